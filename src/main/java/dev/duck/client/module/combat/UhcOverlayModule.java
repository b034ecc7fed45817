package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Registers only a name, description, COMBAT category and GLFW_KEY_UNKNOWN key, with no logic of
 * its own.
 */
public final class UhcOverlayModule extends Module {

    public UhcOverlayModule() {
        super("UHC Overlay", "Highlights gold and apples for UHC-style play.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }
}
