/*
 * Module whose getRamText reads the JVM Runtime figures on every call and formats them; it holds
 * no state of its own.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

/**
 * Reports heap in use against the maximum heap, in whole MB.
 */
public final class RamDisplayModule extends Module {
    /**
     * Bytes per MB, 1024 squared, declared long so the byte divisions stay in long arithmetic.
     */
    private static final long MB = 1024L * 1024L;

    public RamDisplayModule() {
        super("Memory Usage", "Shows how much memory the game is using.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    /**
     * Used memory is total minus free, truncated to MB, for example "RAM 1500/4096 MB".
     */
    public String getRamText() {
        Runtime runtime = Runtime.getRuntime();
        // Integer division floors, so 1,572,863,999 bytes shows as 1499 MB. maxMemory returns
        // Long.MAX_VALUE when the JVM has no limit.
        long used = (runtime.totalMemory() - runtime.freeMemory()) / MB;
        long max = runtime.maxMemory() / MB;
        return "RAM " + used + "/" + max + " MB";
    }
}
