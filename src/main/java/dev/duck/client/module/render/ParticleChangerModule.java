/*
 * Only registers a Render-category module named Particle Changer through the Module constructor;
 * its sole state is the enabled flag and keybind every module has.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Toggle-only module with no settings or hooks, and no default key.
 */
public final class ParticleChangerModule extends Module {

    public ParticleChangerModule() {
        super("Particle Changer", "Changes how hit particles look.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }
}
