/*
 * Holds the option behind field_1690.method_42475() at field_18199 while enabled. onEnable records
 * the current value in previous before overriding it, and onTick writes field_18199 again each
 * tick so outside changes do not stick. onDisable writes previous back, and every hook is skipped
 * while field_1690 is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;
import net.minecraft.class_4066;

import org.lwjgl.glfw.GLFW;

public final class MinimalParticlesModule extends Module {
    /**
     * Written back on disable; keeps field_18197 if onEnable ran while field_1690 was null.
     */
    private class_4066 previous = class_4066.field_18197;

    public MinimalParticlesModule() {
        super("Minimal Particles", "Sets particles to Minimal while enabled for extra FPS.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        previous = client.field_1690.method_42475().method_41753();
        client.field_1690.method_42475().method_41748(class_4066.field_18199);
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42475().method_41748(previous);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42475().method_41748(class_4066.field_18199);
    }
}
