/*
 * Formats a day counter from the value in field_1687, or a placeholder when it is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class DayCounterModule extends Module {
    public DayCounterModule() {
        super("Day Counter", "Shows the current Minecraft world day.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1687 == null) {
            return "Day --";
        }
        // Truncating division by 24000, e.g. 50000 gives Day 2.
        long day = client.field_1687.method_8532() / 24000L;
        return "Day " + day;
    }
}
