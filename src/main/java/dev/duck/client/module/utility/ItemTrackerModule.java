/*
 * Declares the Item Tracker utility module, unbound by default, with no settings or overridden
 * hooks.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class ItemTrackerModule extends Module {
    public ItemTrackerModule() {
        super("Item Tracker", "Tracks notable item pickups this session.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
