/*
 * Overrides the value behind field_1690.method_42517() with the Scale setting while enabled.
 * onEnable saves the current value into previous before writing Scale. onTick writes Scale again
 * each tick, so edits to the setting take effect and outside changes are overridden, and onDisable
 * writes previous back. Every hook does nothing while field_1690 is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class EntityDistanceModule extends Module {
    private final NumberSetting scale =
            registerSetting(new NumberSetting("Scale", "Entity render distance multiplier.", 0.5, 0.25, 1.0, 0.05));

    /**
     * Written back on disable; stays 1.0 if onEnable ran while field_1690 was null.
     */
    private double previous = 1.0;

    public EntityDistanceModule() {
        super("Entity Distance", "Lowers entity render distance for better performance.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        previous = client.field_1690.method_42517().method_41753();
        client.field_1690.method_42517().method_41748(scale.getValue());
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42517().method_41748(previous);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42517().method_41748(scale.getValue());
    }
}
