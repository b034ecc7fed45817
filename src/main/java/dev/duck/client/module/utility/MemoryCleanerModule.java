/*
 * One-shot action: enabling it asks the JVM for a garbage collection, which the JVM may skip,
 * reports the heap in use and turns itself off.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class MemoryCleanerModule extends Module {
    public MemoryCleanerModule() {
        super("Memory Cleaner", "Runs a garbage collection pass to free unused memory.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        System.gc();
        Runtime runtime = Runtime.getRuntime();
        // Whole mebibytes, truncated, e.g. 1,610,612,736 bytes gives 1536.
        long used = (runtime.totalMemory() - runtime.freeMemory()) / (1024L * 1024L);
        DuckClient.getInstance().getNotificationManager().notifyInfo("GC requested · ~" + used + " MB used");
        setEnabled(false);
    }
}
