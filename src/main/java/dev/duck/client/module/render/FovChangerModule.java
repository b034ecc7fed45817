/*
 * Holds the option reached through field_1690.method_41808() at the FOV setting while enabled.
 * onEnable saves the current value with method_41753 and then writes the setting, onTick writes it
 * again each tick, and onDisable writes the saved value back. Each hook returns without effect
 * while field_1690 is null.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class FovChangerModule extends Module {

    private final NumberSetting fov = registerSetting(
            new NumberSetting("FOV", "Field of view while enabled.", 90, 30, 110, 1));

    /**
     * Keeps 70 until onEnable gets past its null check, so a disable that follows an
     * early-returning enable writes 70.
     */
    private int previous = 70;

    public FovChangerModule() {
        super("FOV Changer", "Sets a custom FOV while enabled.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Read before the write below, otherwise the saved value would be the module's own FOV
        // rather than the player's.
        previous = client.field_1690.method_41808().method_41753();
        client.field_1690.method_41808().method_41748(fov.getValue().intValue());
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_41808().method_41748(previous);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Rewritten every tick, so a changed FOV setting is applied on the next tick, and an
        // outside change to the option is overwritten.
        client.field_1690.method_41808().method_41748(fov.getValue().intValue());
    }
}
