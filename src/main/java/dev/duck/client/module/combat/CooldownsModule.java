/*
 * Builds a HUD string for the method_6047 stack: "CD --" with no field_1724, "CD Ready" when the
 * stack is empty or method_7904 is false, otherwise the method_7905 value as a percent.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class CooldownsModule extends Module {

    public CooldownsModule() {
        super("Cooldowns", "Shows held-item cooldown progress.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "CD --";
        }

        class_1799 stack = client.field_1724.method_6047();
        if (stack.method_7960() || !client.field_1724.method_7357().method_7904(stack)) {
            return "CD Ready";
        }

        float progress = client.field_1724.method_7357().method_7905(stack, 0f);
        // The %.0f format rounds, so a progress of 0.375 shows "CD 38%".
        return String.format("CD %.0f%%", progress * 100f);
    }
}
