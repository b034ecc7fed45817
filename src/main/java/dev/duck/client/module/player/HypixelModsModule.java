package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, PLAYER category and GLFW_KEY_UNKNOWN key, with no added
 * behavior.
 */
public final class HypixelModsModule extends Module {

    public HypixelModsModule() {
        super("Hypixel Mods", "Hypixel QoL helpers (AutoGG friendly).", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
