/*
 * Registers a 1.7 Visuals module with no settings or hooks of its own; it calls
 * loadEnabledState(true) in its constructor, where Click GUI calls setEnabled.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class OldAnimationsModule extends Module {

    public OldAnimationsModule() {
        super("1.7 Visuals", "Removes the attack-cooldown re-equip dip on fists and weapons (visual only).", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
        loadEnabledState(true);
    }
}
