/*
 * Each tick, writes 0.0f through method_8519 and method_8496 on field_1687 while it is non-null.
 * It has no settings and no enable or disable hooks.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class WeatherChangerModule extends Module {

    public WeatherChangerModule() {
        super("Weather Changer", "Hides rain and snow on your client.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return;
        }
        // Repeated every tick instead of once, so any value set between ticks is zeroed again on
        // the next one.
        client.field_1687.method_8519(0.0f);
        client.field_1687.method_8496(0.0f);
    }
}
