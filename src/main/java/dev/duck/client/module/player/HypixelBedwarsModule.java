package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, PLAYER category and GLFW_KEY_UNKNOWN key, with no logic of
 * its own.
 */
public final class HypixelBedwarsModule extends Module {

    public HypixelBedwarsModule() {
        super("Hypixel Bedwars", "Bedwars QoL helpers for Hypixel.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
