/*
 * Registers a Chat module in the RENDER category with no settings, no default key and no hooks of
 * its own.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class ChatModModule extends Module {

    public ChatModModule() {
        super("Chat", "Chat quality-of-life options.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
