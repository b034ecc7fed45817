/*
 * Exposes one Scale setting for the totem pop animation through getScale, and calls
 * loadEnabledState(true) in its constructor. It has no enable or tick hooks of its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import org.lwjgl.glfw.GLFW;

public final class SmallTotemPopModule extends Module {

    private final NumberSetting scale = registerSetting(new NumberSetting("Scale", "Totem pop size (1.0 = vanilla).", 0.45, 0.2, 1, 0.05));

    public SmallTotemPopModule() {
        super("Small Totem Pop", "Makes the totem pop animation smaller.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
        loadEnabledState(true);
    }

    public float getScale() {
        // Narrows the stored double to float, so the default 0.45 becomes the nearest float to
        // 0.45.
        return scale.getValue().floatValue();
    }
}
