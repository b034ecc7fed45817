/*
 * Reports, through one info notification on enable, which of seven fixed mod ids Fabric Loader
 * says are loaded, then switches the module back off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

import net.fabricmc.loader.api.FabricLoader;

import org.lwjgl.glfw.GLFW;

public final class OptimizerStatusModule extends dev.duck.client.module.Module {
    public OptimizerStatusModule() {
        super("Optimizer Pack", "Checks for Sodium, Lithium, EntityCulling, and other FPS mods in your mods folder.",
                Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        String status = "Loaded: " + flag("sodium") + flag("lithium") + flag("entityculling") + flag("ferritecore")
                + flag("immediatelyfast") + flag("badoptimizations") + flag("krypton");
        // Each flag adds the id plus a trailing space or nothing, so with none loaded the text is
        // "Loaded: " and trims to "Loaded:"; with only sodium it reads "Loaded: sodium ".
        if (status.trim().equals("Loaded:")) status = "No common optimizers found — install Sodium/Lithium in mods/";
        DuckClient.getInstance().getNotificationManager().notifyInfo(status.trim());
        setEnabled(false);
    }

    /**
     * Returns the id with a trailing space as a separator when loaded, or an empty string so
     * absent mods add nothing.
     */
    private static String flag(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId) ? modId + " " : "";
    }
}
