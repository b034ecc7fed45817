/*
 * Declares a utility module with a name, description and GLFW_KEY_UNKNOWN key, adding no behaviour
 * of its own.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class PingDisplayModule extends dev.duck.client.module.Module {
    public PingDisplayModule() {
        super("Ping Display", "Displays current server latency.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
