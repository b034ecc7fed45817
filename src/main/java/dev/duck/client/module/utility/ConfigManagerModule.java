/*
 * Runs one configuration action each time it is enabled, chosen by the Action mode, then switches
 * itself off again. Save and Load call the config manager's active-profile methods, while Export
 * and Import only post a notification naming the chat command to use.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.ModeSetting;

import org.lwjgl.glfw.GLFW;

public final class ConfigManagerModule extends Module {
    private final ModeSetting profileAction =
            registerSetting(new ModeSetting("Action", "Quick config action executed on enable.",
                    "Save", "Save", "Load", "Export", "Import"));

    public ConfigManagerModule() {
        super("Config Manager", "Save, load, export, and import configuration profiles.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        DuckClient client = DuckClient.getInstance();
        switch (profileAction.getValue()) {
            case "Save" -> client.getConfigManager().saveActiveProfile();
            case "Load" -> client.getConfigManager().loadActiveProfile();
            case "Export" -> client.getNotificationManager().notifyInfo("Use .config export <path>");
            case "Import" -> client.getNotificationManager().notifyInfo("Use .config import <path> [profile]");
            // Any other mode value does nothing, yet the module is still switched off below.
            default -> {
            }
        }
        setEnabled(false);
    }
}
