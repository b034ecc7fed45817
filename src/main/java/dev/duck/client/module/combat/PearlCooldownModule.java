/*
 * Asks field_1724's method_7357 about a new stack from field_8634.method_7854: -1 with no
 * field_1724, 0 when method_7904 is false, otherwise the method_7905 value. isOnCooldown counts
 * only values above zero, so the -1 case reads as not on cooldown.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class PearlCooldownModule extends Module {

    public PearlCooldownModule() {
        super("Pearl Cooldown", "Shows your ender pearl cooldown on the HUD.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public float getCooldownProgress() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return -1f;
        }

        class_1799 pearl = class_1802.field_8634.method_7854();
        if (!client.field_1724.method_7357().method_7904(pearl)) {
            return 0f;
        }

        return client.field_1724.method_7357().method_7905(pearl, 0f);
    }

    public boolean isOnCooldown() {
        return getCooldownProgress() > 0f;
    }
}
