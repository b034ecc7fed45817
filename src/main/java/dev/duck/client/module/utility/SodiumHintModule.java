/*
 * On enable, asks Fabric Loader whether the "sodium" mod id is loaded, posts a matching
 * notification, then switches the module back off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

public final class SodiumHintModule extends dev.duck.client.module.Module {
    public SodiumHintModule() {
        super("Sodium", "Install Sodium separately for faster rendering.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        boolean loaded = FabricLoader.getInstance().isModLoaded("sodium");
        DuckClient.getInstance().getNotificationManager().notifyInfo(
                loaded ? "Sodium is loaded" : "Put sodium-*.jar in your mods folder");
        setEnabled(false);
    }
}
