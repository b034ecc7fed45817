// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public final class class_3417 {
    /**
     * A plain SoundEvent here, where Minecraft holds this one as a registry entry.
     */
    public static final class_3414 field_15015 = new class_3414(class_2960.method_60655("minecraft", "ui.button.click"));

    private class_3417() {
    }
}
