/*
 * Registers a 2D Items module in the RENDER category with no settings, no default key and no hooks
 * of its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class TwoDItemsModule extends Module {

    public TwoDItemsModule() {
        super("2D Items", "Renders inventory items in a flatter style.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
