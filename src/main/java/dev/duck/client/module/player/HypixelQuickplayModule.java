package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, PLAYER category and GLFW_KEY_UNKNOWN key, and adds no
 * behavior of its own.
 */
public final class HypixelQuickplayModule extends Module {

    public HypixelQuickplayModule() {
        super("Hypixel Quickplay", "Quickplay shortcuts for Hypixel lobbies.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
