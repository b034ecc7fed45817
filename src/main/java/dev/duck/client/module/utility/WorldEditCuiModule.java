/*
 * Placeholder toggle for a selection overlay: enabling it posts an info notification asking for a
 * separate install, then calls setEnabled(false) so it turns off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class WorldEditCuiModule extends dev.duck.client.module.Module {
    public WorldEditCuiModule() {
        super("WorldEdit CUI", "WorldEdit selection overlay. Install CUI separately.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Install WorldEdit CUI separately");
        setEnabled(false);
    }
}
