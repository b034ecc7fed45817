package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class TotemCounterModule extends Module {

    public TotemCounterModule() {
        super("Totem Counter", "Counts totems of undying in your inventory.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    /**
     * Adds method_7947 of every field_8288 stack over slots 0 to method_5439. Returns 0 while
     * field_1724 is null.
     */
    public int getTotemCount() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return 0;
        }

        int total = 0;
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8288)) {
                total += stack.method_7947();
            }
        }
        return total;
    }
}
