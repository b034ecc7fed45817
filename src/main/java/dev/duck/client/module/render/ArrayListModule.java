/*
 * Registers an Active Modules module in the RENDER category with no settings, no default key and
 * no hooks of its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class ArrayListModule extends Module {

    public ArrayListModule() {
        super("Active Modules", "Lists enabled Duck Client modules on your HUD.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
