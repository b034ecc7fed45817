/*
 * Exposes one fractional setting that sets how far the fire overlay is pushed down. It does
 * nothing of its own and leaves the use of the value to its callers.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import org.lwjgl.glfw.GLFW;

/**
 * One setting, Offset, read through getOffset, and no default key.
 */
public final class LowFireModule extends Module {

    private final NumberSetting offset = registerSetting(
            new NumberSetting("Offset", "How far down the fire overlay is pushed.", 0.55, 0.0, 1.0, 0.05));

    public LowFireModule() {
        super("Low Fire", "Pushes the fire overlay down so it blocks less of your view.", Category.RENDER,
                GLFW.GLFW_KEY_UNKNOWN);
    }

    public float getOffset() {
        // floatValue narrows the stored double, so 0.55 becomes the nearest float to 0.55.
        return offset.getValue().floatValue();
    }
}
