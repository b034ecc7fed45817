/*
 * Each tick, no sooner than 4000 ms after the previous alert, checks the stacks in slots whose
 * method_5925 is field_6178 and then the method_6047 stack, alerting for the first damageable one
 * at or below threshold. The first alert ends the scan, so one tick alerts for at most one stack.
 */
package dev.duck.client.module.player;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class DurabilityAlertModule extends Module {

    private final NumberSetting threshold = registerSetting(new NumberSetting(
            "Threshold %",
            "Warn when remaining durability is at or below this percent.",
            15.0D,
            1.0D,
            50.0D,
            1.0D));

    private long lastAlertMs;
    private String lastMessage = "";

    public DurabilityAlertModule() {
        super("Durability Alert", "Notifies you when armor or tools are nearly broken.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        long now = System.currentTimeMillis();
        if (now - lastAlertMs < 4000L) {
            return;
        }

        for (class_1304 slot : class_1304.values()) {
            if (slot.method_5925() != class_1304.class_1305.field_6178) {
                continue;
            }
            class_1799 stack = client.field_1724.method_6118(slot);
            if (checkAndAlert(stack, slot.method_5923())) {
                lastAlertMs = now;
                return;
            }
        }

        class_1799 main = client.field_1724.method_6047();
        if (checkAndAlert(main, "held item")) {
            lastAlertMs = now;
        }
    }

    private boolean checkAndAlert(class_1799 stack, String label) {
        if (stack.method_7960() || !stack.method_7963()) {
            return false;
        }

        int max = stack.method_7936();
        int remaining = max - stack.method_7919();
        // For example, method_7936 of 250 and method_7919 of 220 leave 30, which is 12% and alerts
        // at the default 15.
        float percent = (remaining / (float) max) * 100f;
        if (percent > threshold.getValue()) {
            return false;
        }

        String message = label + " at " + (int) percent + "%";
        // The same text is held back for 15000 ms after the last alert; a different slot or
        // percent forms a new message and passes.
        if (message.equals(lastMessage) && System.currentTimeMillis() - lastAlertMs < 15000L) {
            return false;
        }

        lastMessage = message;
        DuckClient.getInstance().getNotificationManager().notifyInfo("Low durability: " + message);
        return true;
    }
}
