package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, PLAYER category and GLFW_KEY_UNKNOWN key, adding no
 * behavior.
 */
public final class AutoTextHotkeyModule extends Module {

    public AutoTextHotkeyModule() {
        super("Auto Text Hotkey", "Sends a preset chat message when toggled.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
