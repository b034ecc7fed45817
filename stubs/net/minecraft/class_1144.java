// Stand-in for Minecraft's SoundManager: there is no audio device here, so a played sound is logged.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1113 sound) {
        System.out.println("[SOUND] " + sound.getSound().method_14833());
    }
}
