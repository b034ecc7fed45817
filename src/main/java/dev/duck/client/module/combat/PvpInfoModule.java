/*
 * Keeps a hit count raised by registerHit and a start time, both reset in onEnable; getText shows
 * the hits over whole elapsed minutes.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import org.lwjgl.glfw.GLFW;

public final class PvpInfoModule extends Module {

    private int hits;
    private long sessionStart = System.currentTimeMillis();

    public PvpInfoModule() {
        super("PvP Info", "Basic PvP session stats on the HUD.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        hits = 0;
        sessionStart = System.currentTimeMillis();
    }

    public void registerHit() {
        hits++;
    }

    public String getText() {
        // Integer division floors and the max keeps at least 1, so anything under two minutes
        // shows 1m.
        long mins = Math.max(1L, (System.currentTimeMillis() - sessionStart) / 60000L);
        return "PvP hits " + hits + " / " + mins + "m";
    }
}
