/*
 * Registers a utility module with a name, a description and GLFW_KEY_UNKNOWN as its key, and adds
 * no behaviour beyond the base module.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class PackOrganizerModule extends dev.duck.client.module.Module {
    public PackOrganizerModule() {
        super("Pack Organizer", "Helps manage active resource packs.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }
}
