/*
 * Acts as a placeholder toggle for an external bridge: enabling it only posts an info
 * notification, then switches the module straight back off so it does not stay enabled.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class MumbleLinkModule extends dev.duck.client.module.Module {
    public MumbleLinkModule() {
        super("Mumble Link", "External Mumble bridge. Install separately.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Mumble Link is an external mod");
        setEnabled(false);
    }
}
