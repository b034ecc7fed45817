/*
 * Records the distance to each attacked entity and formats it as text. onAttack is the write side
 * and stores the result in lastReach; getText is the read side and shows a placeholder until the
 * first measured hit. Nothing resets lastReach, so the last value stays shown until the next
 * recorded hit.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ReachDisplayModule extends Module {

    /**
     * Distance of the last hit in blocks. -1 means no hit has been measured yet.
     */
    private double lastReach = -1.0;

    public ReachDisplayModule() {
        super("Reach Display", "Shows how far away your last hit landed.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    /**
     * Stores the straight-line distance between the field_1724 position and the target position.
     * A null target or a missing field_1724 leaves the last value as it was.
     */
    public void onAttack(class_1297 target) {
        class_310 client = class_310.method_1551();
        if (target == null || client.field_1724 == null) {
            return;
        }

        double dx = target.method_23317() - client.field_1724.method_23317();
        double dy = target.method_23318() - client.field_1724.method_23318();
        double dz = target.method_23321() - client.field_1724.method_23321();
        // Straight-line distance in three dimensions, so height difference counts: differences of
        // 3, 0 and 4 give 5.0.
        lastReach = Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Two decimals, for example 2.954 shows "Reach 2.95"; "Reach --" before the first hit.
     */
    public String getText() {
        if (lastReach < 0.0) {
            return "Reach --";
        }
        // %.2f rounds half up and uses the default locale, so the decimal separator may be a
        // comma.
        return String.format("Reach %.2f", lastReach);
    }
}
