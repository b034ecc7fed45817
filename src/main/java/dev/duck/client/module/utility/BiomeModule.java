/*
 * Declares the Biome utility module with no default key and no behaviour or settings beyond the
 * Module base.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class BiomeModule extends Module {
    public BiomeModule() {
        super("Biome", "Shows the biome you are standing in.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
