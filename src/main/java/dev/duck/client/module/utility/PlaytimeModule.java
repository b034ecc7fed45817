/*
 * Tracks elapsed time since the module was last enabled and formats it for display, switching
 * format once an hour has passed.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class PlaytimeModule extends dev.duck.client.module.Module {
    /**
     * Set at construction too, so getText gives a sensible value even before the first enable.
     */
    private long sessionStartMs = System.currentTimeMillis();

    public PlaytimeModule() {
        super("Playtime", "Tracks how long this session has been running.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        // Each enable restarts the count from zero.
        sessionStartMs = System.currentTimeMillis();
    }

    public String getText() {
        // Math.max keeps the value from going negative if the clock moves back; e.g. 3725 s gives
        // "Playtime 1h 02m", 125 s gives "Playtime 02:05".
        long seconds = Math.max(0L, (System.currentTimeMillis() - sessionStartMs) / 1000L);
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        return h > 0
                ? String.format("Playtime %dh %02dm", h, m)
                : String.format("Playtime %02d:%02d", m, s);
    }
}
