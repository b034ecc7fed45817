/*
 * Counts registerClick calls. On the first onTick at least 1000 ms after the last rollover, it
 * publishes that count as the displayed CPS and starts a new count.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class CpsDisplayModule extends Module {
    private int clicksThisSecond;
    private int displayedCps;
    private long lastSecond = System.currentTimeMillis();

    public CpsDisplayModule() {
        super("CPS", "Displays left-click rate per second.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public void registerClick() {
        clicksThisSecond++;
    }

    public int getDisplayedCps() {
        return displayedCps;
    }

    @Override
    public void onTick() {
        long now = System.currentTimeMillis();
        // e.g. 7 clicks and a tick at 1003 ms show 7; the window restarts at that tick, so a
        // window can run past a second.
        if (now - lastSecond >= 1000L) {
            displayedCps = clicksThisSecond;
            clicksThisSecond = 0;
            lastSecond = now;
        }
    }
}
