/*
 * Cubic easing curves for t in 0..1, plus linear interpolation; no function clamps its input.
 */
package dev.duck.client.gui.animation;

public final class Easing {
    private Easing() {
    }

    public static float easeOutCubic(float t) {
        float inverted = 1.0f - t;
        return 1.0f - inverted * inverted * inverted;
    }

    public static float easeInCubic(float t) {
        return t * t * t;
    }

    public static float easeInOutCubic(float t) {
        if (t < 0.5f) {
            return 4.0f * t * t * t;
        }
        // Example: t = 0.75 gives adjusted = 0.5 and a result of 0.9375; at t = 0.5 both branches
        // give 0.5.
        float adjusted = -2.0f * t + 2.0f;
        return 1.0f - (adjusted * adjusted * adjusted) / 2.0f;
    }

    public static float lerp(float start, float end, float t) {
        return start + (end - start) * t;
    }
}
