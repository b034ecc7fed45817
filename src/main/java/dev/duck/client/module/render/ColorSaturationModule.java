/*
 * Registers a Color Saturation module in the RENDER category with no settings, no default key and
 * no hooks of its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class ColorSaturationModule extends Module {

    public ColorSaturationModule() {
        super("Color Saturation", "Boosts or softens on-screen color saturation.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
