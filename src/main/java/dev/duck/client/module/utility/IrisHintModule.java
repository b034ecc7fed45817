/*
 * One-shot notice: enabling it posts an info notification about the mods folder, then sets the
 * module disabled again, so enabling only shows the message.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class IrisHintModule extends Module {
    public IrisHintModule() {
        super("Iris", "Install Iris separately for shaders.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Put iris-*.jar in your mods folder");
        setEnabled(false);
    }
}
