package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Declares the label and adds count, which totals the three items passed in from getText.
 */
public final class ArrowCounterModule extends Module {

    public ArrowCounterModule() {
        super("Arrow Counter", "Counts arrows in your inventory.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        return "Arrows " + count(class_1802.field_8107, class_1802.field_8236, class_1802.field_8087);
    }

    /**
     * Adds method_7947 of every stack whose item matches any argument, over slots 0 to
     * method_5439. Returns 0 while field_1724 is null. The other counters in this package use it too.
     */
    static int count(class_1792... items) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return 0;
        }

        int total = 0;
        for (int i = 0; i < client.field_1724.method_31548().method_5439(); i++) {
            class_1799 stack = client.field_1724.method_31548().method_5438(i);
            for (class_1792 item : items) {
                if (stack.method_31574(item)) {
                    total += stack.method_7947();
                }
            }
        }
        return total;
    }
}
