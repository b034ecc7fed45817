/*
 * Registers only a name, description, COMBAT category and GLFW_KEY_UNKNOWN key, adding no behavior
 * of its own.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class HitColorModule extends Module {

    public HitColorModule() {
        super("Hit Color", "Visual hit feedback tint settings.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }
}
