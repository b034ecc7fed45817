/*
 * Narrows a field-of-view value by a zoom factor while the Zoom Key is held, and scrolling moves
 * the target factor between Min Zoom and Max Zoom. Each applyFov call polls the key in
 * updateHoldState. It then eases currentFactor toward targetFactor, or back to 1.0 after release,
 * in advanceSmooth, and divides the incoming fov by the result. isZooming and getMouseScale only
 * read currentFactor, so they reflect the last applyFov call.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.BooleanSetting;
import dev.duck.client.module.settings.KeybindSetting;
import dev.duck.client.module.settings.NumberSetting;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ZoomModule extends Module {
    /**
     * Rate of the exponential easing per second: a 16 ms step gives alpha = 1 - e^(-14 × 0.016) ≈
     * 0.20, a fifth of the remaining gap.
     */
    private static final double SMOOTH_SPEED = 14.0;

    private final KeybindSetting zoomKey =
            registerSetting(new KeybindSetting("Zoom Key", "Hold to zoom (like Zoomify).", GLFW.GLFW_KEY_C));
    private final NumberSetting defaultZoom =
            registerSetting(new NumberSetting("Default Zoom", "How strong zoom starts (higher = closer).", 3.0, 1.5, 10.0, 0.5));
    private final NumberSetting minZoom =
            registerSetting(new NumberSetting("Min Zoom", "Least zoom when scrolling out.", 1.2, 1.1, 5.0, 0.1));
    private final NumberSetting maxZoom =
            registerSetting(new NumberSetting("Max Zoom", "Most zoom when scrolling in.", 8.0, 2.0, 20.0, 0.5));
    private final NumberSetting scrollStep =
            registerSetting(new NumberSetting("Scroll Step", "How much scroll changes zoom.", 0.35, 0.1, 1.5, 0.05));
    private final BooleanSetting smooth =
            registerSetting(new BooleanSetting("Smooth", "Smoothly animate zoom in and out.", true));
    private final BooleanSetting reduceSensitivity =
            registerSetting(new BooleanSetting("Zoom Sensitivity", "Slow mouse look while zoomed.", true));

    private boolean holding;
    /**
     * Each new press overwrites this with Default Zoom, so scroll changes last only for that hold.
     */
    private double targetFactor = 3.0;
    private double currentFactor = 1.0;
    private long lastFrameNs = 0L;

    public ZoomModule() {
        super("Zoom", "Hold-to-zoom with scroll (built-in Zoomify-style).", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
        loadEnabledState(true);
    }

    public boolean isZooming() {
        // Stays true after release while the factor eases back down, until it reaches 1.02 or
        // less.
        return isEnabled() && (holding || currentFactor > 1.02);
    }

    public double getMouseScale() {
        if (!isEnabled() || !reduceSensitivity.getValue() || currentFactor <= 1.02) {
            return 1.0;
        }
        // Mouse movement is scaled by the reciprocal, e.g. factor 4 gives 0.25.
        return 1.0 / currentFactor;
    }

    public float applyFov(float fov) {
        if (!isEnabled()) {
            currentFactor = 1.0;
            return fov;
        }
        updateHoldState();
        advanceSmooth();
        if (currentFactor <= 1.001) {
            return fov;
        }
        // e.g. fov 70 and factor 3.5 give 20.
        return (float) (fov / currentFactor);
    }

    public void onScroll(double vertical) {
        // Scroll only adjusts zoom during a hold; a zero vertical amount changes nothing.
        if (!holding) {
            return;
        }
        double step = scrollStep.getValue();
        if (vertical > 0.0) {
            // e.g. target 7.8 plus step 0.35 would be 8.15, but it is clamped to a Max Zoom of
            // 8.0.
            targetFactor = Math.min(maxZoom.getValue(), targetFactor + step);
        } else if (vertical < 0.0) {
            targetFactor = Math.max(minZoom.getValue(), targetFactor - step);
        }
        if (!smooth.getValue()) {
            currentFactor = targetFactor;
        }
    }

    @Override
    protected void onDisable() {
        holding = false;
        targetFactor = defaultZoom.getValue();
        currentFactor = 1.0;
        lastFrameNs = 0L;
    }

    private void updateHoldState() {
        class_310 client = class_310.method_1551();
        // With no client, a null method_22683() or field_1755 set, the key counts as released, so
        // a hold cannot stick.
        if (client == null || client.method_22683() == null || client.field_1755 != null) {
            if (holding) {
                holding = false;
            }
            return;
        }

        int key = zoomKey.getKeyCode();
        // GLFW_KEY_UNKNOWN means unbound, and glfwGetKey is then skipped.
        boolean pressed = key != GLFW.GLFW_KEY_UNKNOWN && GLFW.glfwGetKey(client.method_22683().method_4490(), key) == GLFW.GLFW_PRESS;

        // Only the press edge resets targetFactor to Default Zoom; later calls in the same hold
        // keep the scrolled value.
        if (pressed) {
            if (!holding) {
                holding = true;
                targetFactor = defaultZoom.getValue();
                if (!smooth.getValue()) {
                    currentFactor = targetFactor;
                }
            }
        } else if (holding) {
            // Without smoothing, zoom drops to 1.0 at once; with smoothing, advanceSmooth eases it
            // out.
            holding = false;
            if (!smooth.getValue()) {
                currentFactor = 1.0;
            }
        }
    }

    private void advanceSmooth() {
        double goal = holding ? targetFactor : 1.0;
        if (!smooth.getValue()) {
            currentFactor = goal;
            lastFrameNs = System.nanoTime();
            return;
        }

        long now = System.nanoTime();
        double delta = lastFrameNs == 0L ? 0.016 : (now - lastFrameNs) / 1_000_000_000.0;
        lastFrameNs = now;
        // Clamping to 0..0.05 s means a long stall moves at most 1 - e^(-0.7) ≈ 50% of the gap,
        // and a negative interval moves nothing.
        delta = Math.min(0.05, Math.max(0.0, delta));
        // Frame-rate independent exponential easing toward the goal
        double alpha = 1.0 - Math.exp(-SMOOTH_SPEED * delta);
        currentFactor += (goal - currentFactor) * alpha;
        // Snap to the goal once within 0.002, since easing alone only approaches it.
        if (Math.abs(currentFactor - goal) < 0.002) {
            currentFactor = goal;
        }
    }
}
