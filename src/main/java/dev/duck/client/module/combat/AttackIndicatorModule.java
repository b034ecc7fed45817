/*
 * Returns field_1724's method_7261 value for argument 0f, or 1f when field_1724 is null, so a
 * caller always gets a number even before field_1724 exists.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class AttackIndicatorModule extends Module {

    public AttackIndicatorModule() {
        super("Attack Indicator", "Shows your attack cooldown percentage on the HUD.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public float getProgress() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return 1f;
        }
        return client.field_1724.method_7261(0f);
    }
}
