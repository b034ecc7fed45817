// Stand-in for Minecraft's ClientPlayerInteractionManager: attacking and block breaking.
package net.minecraft;

public class class_636 {
    private final class_310 client;
    private class_2338 breakingPos;
    private float breakingProgress;

    public class_636(class_310 client) {
        this.client = client;
    }

    public void method_2918(class_1657 player, class_1297 target) {
        // Only resets the attack timer and logs, so no damage is dealt, unlike Minecraft, where
        // the player attacks the target.
        player.resetAttackTimer();
        System.out.println("[GAME] attacked " + target.method_5477().getString() + " (id " + target.method_5628() + ")");
    }

    public boolean method_2902(class_2338 pos, class_2350 direction) {
        class_2680 state = client.field_1687.method_8320(pos);
        if (state.method_26215()) {
            breakingPos = null;
            return false;
        }
        if (!pos.equals(breakingPos)) {
            breakingPos = pos;
            breakingProgress = 0.0F;
        }
        // Stone-like hardness: speed 1 takes 30 ticks, a matching tool breaks it faster.
        breakingProgress += client.field_1724.method_6047().method_7924(state) / 30.0F;
        if (breakingProgress >= 1.0F) {
            client.field_1687.method_8501(pos, class_2246.field_10124.method_9564());
            System.out.println("[GAME] broke " + state.method_26204() + " with slot " + client.field_1724.method_31548().method_67532());
            breakingPos = null;
            client.field_1765 = null;
        }
        return true;
    }

    public boolean method_2923() {
        return breakingPos != null;
    }

    public void method_2925() {
        breakingPos = null;
    }
}
