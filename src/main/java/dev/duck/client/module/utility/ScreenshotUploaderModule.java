/*
 * Declares a utility module with a name, a description and GLFW_KEY_UNKNOWN, adding no behaviour
 * beyond the base module.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class ScreenshotUploaderModule extends dev.duck.client.module.Module {
    public ScreenshotUploaderModule() {
        super("Screenshot Uploader", "Quick screenshot capture helper.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
