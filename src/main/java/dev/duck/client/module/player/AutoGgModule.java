package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, PLAYER category and GLFW_KEY_UNKNOWN key, with no added
 * behavior.
 */
public final class AutoGgModule extends Module {

    public AutoGgModule() {
        super("Auto GG", "Sends GG after a match win message.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
