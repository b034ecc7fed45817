/*
 * Counts onAttack hits on the same method_5628 id, each less than 1500 ms after the last; a hit on
 * another id or after a longer gap restarts at 1. onTick zeroes combo and forgets the id once 1500
 * ms pass with no hit, and getText shows the current value.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1297;

import org.lwjgl.glfw.GLFW;

public final class ComboCounterModule extends Module {

    private int combo;
    private int lastEntityId = -1;
    private long lastHitMs;

    public ComboCounterModule() {
        super("Combo Counter", "Counts consecutive hits you land.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public void onAttack(class_1297 target) {
        if (target == null) {
            return;
        }

        long now = System.currentTimeMillis();
        if (target.method_5628() == lastEntityId && now - lastHitMs < 1500L) {
            combo++;
        } else {
            combo = 1;
            lastEntityId = target.method_5628();
        }
        lastHitMs = now;
    }

    @Override
    public void onTick() {
        if (combo <= 0) {
            return;
        }

        if (System.currentTimeMillis() - lastHitMs > 1500L) {
            combo = 0;
            lastEntityId = -1;
        }
    }

    public String getText() {
        return "Combo " + combo;
    }
}
