/*
 * Formats two float values read from field_1724 into an HP line, or a placeholder when field_1724
 * is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class HealthDisplayModule extends Module {
    public HealthDisplayModule() {
        super("Health Display", "Shows health and absorption on the HUD.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "HP --";
        }
        // Both values are rounded to whole numbers, e.g. 19.6 and 4.0 give "HP 20 +4".
        return String.format("HP %.0f +%.0f", client.field_1724.method_6032(), client.field_1724.method_6067());
    }
}
