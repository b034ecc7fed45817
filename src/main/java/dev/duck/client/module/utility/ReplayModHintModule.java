/*
 * Reminder toggle: enabling it posts a notification about placing the replaymod jar in the mods
 * folder, then calls setEnabled(false) so it switches back off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class ReplayModHintModule extends dev.duck.client.module.Module {
    public ReplayModHintModule() {
        super("Replay Mod", "Install Replay Mod separately.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Put replaymod jar in your mods folder");
        setEnabled(false);
    }
}
