/*
 * Acts as a one-shot reminder: enabling it shows an F3+B info notification through DuckClient's
 * notification manager and immediately turns the module off again.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class HitboxModule extends Module {
    public HitboxModule() {
        super("Hitbox", "Reminds you to press F3+B for vanilla hitboxes.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Press F3+B to toggle hitboxes");
        setEnabled(false);
    }
}
