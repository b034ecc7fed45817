/*
 * Registers a utility module with a name, description and GLFW_KEY_UNKNOWN key, and defines no
 * behaviour of its own.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class ScrollableTooltipsModule extends dev.duck.client.module.Module {
    public ScrollableTooltipsModule() {
        super("Scrollable Tooltips", "Makes long item tooltips easier to read.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
