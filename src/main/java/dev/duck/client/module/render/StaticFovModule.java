/*
 * Uses the same save, zero and restore steps as No Distortion, but on the option reached through
 * method_42454.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Holds the FOV effect scale at 0.0 while enabled and restores the earlier value on disable. No
 * settings and no default key.
 */
public final class StaticFovModule extends Module {

    /**
     * Used as the restore value of 1.0 when onDisable runs without an enable that got past its
     * null check.
     */
    private double previousScale = 1.0;

    public StaticFovModule() {
        super("Static FOV", "Stops FOV from changing while sprinting or flying.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Must come before the zeroing write, or onDisable would restore 0.0 and the FOV effect
        // would stay off.
        previousScale = client.field_1690.method_42454().method_41753();
        client.field_1690.method_42454().method_41748(0.0);
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42454().method_41748(previousScale);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Reapplied each tick, so the option stays at 0.0 even if something else changes it while
        // the module is on.
        client.field_1690.method_42454().method_41748(0.0);
    }
}
