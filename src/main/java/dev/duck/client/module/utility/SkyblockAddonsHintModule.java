/*
 * Reminder toggle: enabling it posts an info notification asking for a separate Skyblock Addons
 * install, then calls setEnabled(false) so the module turns back off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class SkyblockAddonsHintModule extends dev.duck.client.module.Module {
    public SkyblockAddonsHintModule() {
        super("Skyblock Addons", "Install Skyblock Addons separately.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Install Skyblock Addons separately");
        setEnabled(false);
    }
}
