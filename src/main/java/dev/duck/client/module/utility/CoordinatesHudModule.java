/*
 * Declares the Coordinates utility module, unbound by default, with no settings or overridden
 * hooks.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class CoordinatesHudModule extends Module {
    public CoordinatesHudModule() {
        super("Coordinates", "Displays current world coordinates.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
