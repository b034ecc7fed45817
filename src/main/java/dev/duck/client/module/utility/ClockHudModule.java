/*
 * Declares the Clock HUD utility module, unbound by default, with only a constructor and no
 * settings.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class ClockHudModule extends Module {
    public ClockHudModule() {
        super("Clock HUD", "Shows the current system time on your HUD.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
