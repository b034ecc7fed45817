/*
 * Declares the Better Sounds utility module with no default key; it overrides nothing and adds no
 * settings.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class BetterSoundsModule extends Module {
    public BetterSoundsModule() {
        super("Better Sounds", "Quick sound category tweaks.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
