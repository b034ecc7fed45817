// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_744 field_3913 = new class_744();
    private boolean respawnRequested;

    public class_746(String name) {
        super(name);
    }

    // Sends the respawn request; the server's answer (respawn) comes on a later tick.
    public void method_7331() {
        respawnRequested = true;
    }

    public boolean isRespawnRequested() {
        return respawnRequested;
    }

    public void respawn() {
        respawnRequested = false;
        method_6033(20.0F);
    }
}
