/*
 * Toggle-only module exposing getTotemCount, which returns the current count for field_8288 from
 * ArrowCounterModule.count as a plain int, computed fresh on every call and never stored.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1802;

import org.lwjgl.glfw.GLFW;

public final class TotemCounterModule extends Module {

    public TotemCounterModule() {
        super("Totem Counter", "Counts totems of undying in your inventory.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public int getTotemCount() {
        return ArrowCounterModule.count(class_1802.field_8288);
    }
}
