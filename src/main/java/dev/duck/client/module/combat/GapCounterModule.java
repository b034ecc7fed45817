/*
 * Keeps no state. getText builds "Gaps N" on every call from a single ArrowCounterModule.count
 * call given both item types, so the figure is recomputed each time it is read and never cached.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1802;

import org.lwjgl.glfw.GLFW;

/**
 * Counts golden apples (field_8463) and enchanted golden apples (field_8367) together.
 */
public final class GapCounterModule extends Module {

    public GapCounterModule() {
        super("Gap Counter", "Counts golden apples in your inventory.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        return "Gaps " + ArrowCounterModule.count(class_1802.field_8463, class_1802.field_8367);
    }

}
