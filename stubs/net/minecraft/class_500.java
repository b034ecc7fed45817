// Stand-in for Minecraft's MultiplayerScreen: a titled page with Back.
package net.minecraft;

public class class_500 extends PageScreen {
    public class_500(class_437 parent) {
        super(parent, class_2561.method_43470("Play Multiplayer"), "Back");
    }
}
