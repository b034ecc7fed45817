/*
 * Serves as a reminder toggle: enabling it posts an info notification asking for a separate
 * install, then calls setEnabled(false) at once so the module turns itself back off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class NeuHintModule extends dev.duck.client.module.Module {
    public NeuHintModule() {
        super("Not Enough Updates", "Install NEU separately for SkyBlock.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Install Not Enough Updates separately");
        setEnabled(false);
    }
}
