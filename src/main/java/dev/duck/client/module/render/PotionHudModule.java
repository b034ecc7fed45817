/*
 * Registers a Potion Effects module in the RENDER category with no settings, no default key and no
 * hooks of its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class PotionHudModule extends Module {

    public PotionHudModule() {
        super("Potion Effects", "Shows active potion effects and remaining time.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
