// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_744 field_3913 = new class_744();
    private boolean respawnRequested;

    public class_746(String name) {
        super(name);
    }

    public void method_7331() {
        respawnRequested = true;
        method_6033(20.0F);
    }

    public boolean isRespawnRequested() {
        return respawnRequested;
    }
}
