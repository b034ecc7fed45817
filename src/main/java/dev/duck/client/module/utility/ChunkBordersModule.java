/*
 * Works as a one-shot action: enabling it posts an info notification about F3+G through
 * DuckClient's notification manager, then switches the module straight back off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class ChunkBordersModule extends Module {
    public ChunkBordersModule() {
        super("Chunk Borders", "Reminder: press F3+G for chunk borders.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Press F3+G to toggle chunk borders");
        setEnabled(false);
    }
}
