/*
 * Builds a food line from the int method_7586 and float method_7589 of field_1724.method_7344(),
 * or a placeholder when field_1724 is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class HungerHudModule extends Module {
    public HungerHudModule() {
        super("Hunger HUD", "Shows hunger and saturation values on the HUD.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getHungerText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "Food --";
        }

        int food = client.field_1724.method_7344().method_7586();
        float saturation = client.field_1724.method_7344().method_7589();
        // e.g. 17 and 5.0f give "Food 17 | Sat 5.0"; the float is shown to one decimal.
        return String.format("Food %d | Sat %.1f", food, saturation);
    }
}
