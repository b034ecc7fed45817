/*
 * On each onTick, while field_1761.method_2923() holds and field_1765 is a class_3965 hit on a
 * state that is not method_26215, selects the hotbar slot with the highest method_7924 for that
 * state. The slot held before the first switch is kept in previousSlot, and once the condition
 * fails it is restored if switchBack is on.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.BooleanSetting;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public final class AutoToolModule extends Module {

    private final BooleanSetting switchBack = registerSetting(new BooleanSetting(
            "Switch Back",
            "Return to the previous slot after breaking.",
            true));

    /**
     * A value of -1 means nothing is stored; it is set only once per stretch of method_2923 ticks,
     * so later switches do not overwrite the first slot.
     */
    private int previousSlot = -1;

    public AutoToolModule() {
        super("Auto Tool", "Selects the best hotbar tool for the targeted block.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        class_746 player = client.field_1724;

        if (player == null || client.field_1761 == null || !client.field_1761.method_2923()) {
            if (switchBack.getValue() && previousSlot >= 0 && player != null) {
                player.method_31548().method_61496(previousSlot);
            }
            // Cleared whether or not a slot was restored, so the next stretch records its own
            // starting slot.
            previousSlot = -1;
            return;
        }

        if (!(client.field_1765 instanceof class_3965 blockHit)) {
            return;
        }

        class_2338 target = blockHit.method_17777();
        class_2680 state = client.field_1687.method_8320(target);
        if (state.method_26215()) {
            return;
        }

        if (previousSlot < 0) {
            previousSlot = player.method_31548().method_67532();
        }

        int bestSlot = findBestToolSlot(player, state);
        if (bestSlot >= 0) {
            player.method_31548().method_61496(bestSlot);
        }
    }

    private int findBestToolSlot(class_746 player, class_2680 state) {
        int bestSlot = -1;
        // A stack must strictly beat 1f; speeds 1.0, 4.0, 4.0 pick the first 4.0 slot, and if none
        // exceeds 1 the result is -1 and the selection stays as it was.
        float bestSpeed = 1f;

        for (int slot = 0; slot < 9; slot++) {
            class_1799 stack = player.method_31548().method_5438(slot);
            if (stack.method_7960()) {
                continue;
            }

            float speed = stack.method_7924(state);
            if (speed > bestSpeed) {
                bestSpeed = speed;
                bestSlot = slot;
            }
        }

        return bestSlot;
    }
}
