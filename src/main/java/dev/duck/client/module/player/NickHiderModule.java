package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, PLAYER category and GLFW_KEY_UNKNOWN key, with no logic
 * beyond Module.
 */
public final class NickHiderModule extends Module {

    public NickHiderModule() {
        super("Nick Hider", "Hides your username in the HUD and chat labels.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
