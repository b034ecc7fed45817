/*
 * Gives a hint toggle for Fabric users: enabling it posts an info notification pointing to Sodium
 * and Iris, then calls setEnabled(false) so the module never remains switched on.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class OptifineHintModule extends dev.duck.client.module.Module {
    public OptifineHintModule() {
        super("OptiFine", "OptiFine is not for Fabric. Use Sodium/Iris instead.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Use Sodium + Iris on Fabric instead of OptiFine");
        setEnabled(false);
    }
}
