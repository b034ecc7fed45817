/*
 * Follows the same save, hold and restore pattern as Fullbright on the option from method_42473,
 * but with a fixed target in place of a setting.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Holds gamma at 12.0 while enabled and restores the earlier value on disable. No settings and
 * no default key.
 */
public final class LightingModule extends Module {

    /**
     * Stays at 1.0 until onEnable gets past its null check, so a disable without a recorded value
     * writes 1.0.
     */
    private double previous = 1.0;

    public LightingModule() {
        super("Lighting", "Brightens dark areas for visibility.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Read before writing 12.0, otherwise onDisable would restore 12.0 and leave the
        // brightness raised.
        previous = client.field_1690.method_42473().method_41753();
        client.field_1690.method_42473().method_41748(12.0);
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42473().method_41748(previous);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        // Guarded with != instead of an early return, but it behaves like the other hooks: nothing
        // is written while field_1690 is null.
        if (client.field_1690 != null) {
            client.field_1690.method_42473().method_41748(12.0);
        }
    }
}
