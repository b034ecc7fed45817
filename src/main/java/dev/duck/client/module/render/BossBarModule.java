/*
 * Registers a Boss Bar module in the RENDER category with no settings, no default key and no hooks
 * of its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class BossBarModule extends Module {

    public BossBarModule() {
        super("Boss Bar", "Hides boss bars for a cleaner screen.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
