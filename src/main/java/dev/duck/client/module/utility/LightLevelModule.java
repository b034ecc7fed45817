/*
 * Declares the Light Level utility module, unbound by default, with only a constructor and no
 * settings.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class LightLevelModule extends Module {
    public LightLevelModule() {
        super("Light Level", "Shows the light level at your feet.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
