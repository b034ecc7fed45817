/*
 * Times how long the module stays enabled, adding each enabled span to a running total that is
 * kept across toggles and never reset here.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import org.lwjgl.glfw.GLFW;

public final class StopwatchModule extends dev.duck.client.module.Module {
    /**
     * -1 means no span is running; the checks below test startedAt > 0.
     */
    private long startedAt = -1L;
    private long accumulatedMs = 0L;

    public StopwatchModule() {
        super("Stopwatch", "Simple HUD stopwatch you can toggle on and off.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        startedAt = System.currentTimeMillis();
    }

    @Override
    protected void onDisable() {
        // The guard stops a disable without a running span from adding a bogus interval.
        if (startedAt > 0L) {
            accumulatedMs += System.currentTimeMillis() - startedAt;
            startedAt = -1L;
        }
    }

    public String getText() {
        long elapsed = accumulatedMs;
        // The live span counts only while enabled, so a paused stopwatch shows the stored total
        // alone.
        if (isEnabled() && startedAt > 0L) {
            elapsed += System.currentTimeMillis() - startedAt;
        }
        long totalSec = elapsed / 1000L;
        // Minutes are not wrapped into hours: 3725 s shows "Stopwatch 62:05".
        return String.format("Stopwatch %02d:%02d", totalSec / 60, totalSec % 60);
    }
}
