/*
 * Counts the items across the slots of field_1724.method_31548() that match the stack from
 * method_6047, or shows a placeholder when field_1724 is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ItemCounterModule extends Module {
    public ItemCounterModule() {
        super("Item Counter", "Shows how many of the held item you have.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "Items --";
        }

        class_1799 held = client.field_1724.method_6047();
        // An empty held stack short-circuits to zero without scanning.
        if (held.method_7960()) {
            return "Items 0";
        }

        int count = 0;
        // Adds method_7947 of each slot where method_7984 with the held stack is true, e.g.
        // matching stacks of 64 and 10 give Items 74.
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (class_1799.method_7984(stack, held)) {
                count += stack.method_7947();
            }
        }
        return "Items " + count;
    }
}
