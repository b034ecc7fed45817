/*
 * Formats one value read from the client's field_1724 for the HUD, showing a placeholder when that
 * field is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class SaturationModule extends dev.duck.client.module.Module {
    public SaturationModule() {
        super("Saturation", "Shows hunger saturation on the HUD.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        // When client.field_1724 is null the text is "Sat --"; otherwise one decimal place, e.g. 5
        // gives "Sat 5.0".
        if (client.field_1724 == null) return "Sat --";
        return String.format("Sat %.1f", client.field_1724.method_7344().method_7589());
    }
}
