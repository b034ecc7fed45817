/*
 * Declares the FPS utility module, unbound by default, adding no settings and overriding no hooks.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class FpsCounterModule extends Module {
    public FpsCounterModule() {
        super("FPS", "Displays current frames per second.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
