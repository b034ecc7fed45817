// Stand-in for Minecraft's ItemCooldownManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    /**
     * Keyed by item, not by the game's cooldown group.
     */
    private final Map<class_1792, int[]> cooldowns = new HashMap<>();
    private int tick;

    public boolean method_7904(class_1799 stack) {
        return method_7905(stack, 0.0F) > 0.0F;
    }

    public float method_7905(class_1799 stack, float tickDelta) {
        int[] entry = cooldowns.get(stack.method_7909());
        if (entry == null) {
            return 0.0F;
        }
        float remaining = entry[1] - (tick + tickDelta);
        return Math.max(0.0F, remaining / (entry[1] - entry[0]));
    }

    public void method_62835(class_1799 stack, int duration) {
        cooldowns.put(stack.method_7909(), new int[] {tick, tick + duration});
    }

    public void tick() {
        tick++;
        cooldowns.values().removeIf(entry -> entry[1] <= tick);
    }
}
