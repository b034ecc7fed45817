/*
 * Toggle-only module whose getText builds "Crystals N" on every call, taking N from
 * ArrowCounterModule.count for field_8301. It keeps no state and defines no hooks.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1802;

import org.lwjgl.glfw.GLFW;

/**
 * Counts end crystals (field_8301).
 */
public final class CrystalCounterModule extends Module {

    public CrystalCounterModule() {
        super("Crystal Counter", "Counts end crystals in your inventory.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        return "Crystals " + ArrowCounterModule.count(class_1802.field_8301);
    }

}
