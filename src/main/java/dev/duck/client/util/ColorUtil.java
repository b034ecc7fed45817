/*
 * Static helpers for ARGB colours. The private getters split an int into four 0..255 channels, and
 * argb packs them back with clamping. blend, darken and lighten therefore work channel by channel,
 * and a result can never carry from one channel into the next.
 */
package dev.duck.client.util;

/**
 * Helpers for colours packed as ARGB ints (alpha in the top byte).
 */
public final class ColorUtil {
    private ColorUtil() {
    }

    /**
     * Each channel is clamped to 0..255. Example: argb(128, 255, 0, 0) gives 0x80FF0000.
     */
    public static int argb(int alpha, int red, int green, int blue) {
        // Clamping before the shift keeps an out-of-range channel from spilling into its
        // neighbour: red 300 becomes 255 instead of setting a bit in the alpha byte.
        return (clamp(alpha) << 24) | (clamp(red) << 16) | (clamp(green) << 8) | clamp(blue);
    }

    /**
     * Parses "#RRGGBB" as a fully opaque colour, so "#FFD54A" gives 0xFFFFD54A.
     */
    public static int fromHex(String hex) {
        String digits = hex.startsWith("#") ? hex.substring(1) : hex;
        // A leading # is dropped, and the rest must parse as a non-negative int in base 16 or
        // NumberFormatException is thrown. Full alpha is then OR-ed on top.
        return 0xFF000000 | Integer.parseInt(digits, 16);
    }

    /**
     * Replaces the alpha byte, clamped to 0..255, and keeps the RGB.
     */
    public static int withAlpha(int color, int alpha) {
        // Masking with 0x00FFFFFF clears the old alpha before the new one is OR-ed in.
        return (clamp(alpha) << 24) | (color & 0x00FFFFFF);
    }

    /**
     * Mixes every channel, alpha included, from one colour to the other. progress is clamped to
     * 0..1: 0 gives from, 1 gives to.
     */
    public static int blend(int from, int to, float progress) {
        float t = Math.max(0.0f, Math.min(1.0f, progress));
        // From 0xFF000000 to 0xFFFFFFFF at 0.5, each RGB channel becomes round(127.5) = 128, which
        // gives 0xFF808080.
        return argb(
                mix(alpha(from), alpha(to), t),
                mix(red(from), red(to), t),
                mix(green(from), green(to), t),
                mix(blue(from), blue(to), t));
    }

    /**
     * Scales RGB toward black by amount (0..1) and keeps alpha. darken(c, 0.18F) keeps 82%.
     */
    public static int darken(int color, float amount) {
        float keep = 1.0f - amount;
        // Each channel is truncated, so red 255 darkened by 0.18 gives (int) 209.1 = 209. An
        // amount above 1 goes negative and argb clamps it to 0.
        return argb(alpha(color), (int) (red(color) * keep), (int) (green(color) * keep), (int) (blue(color) * keep));
    }

    /**
     * Moves RGB toward white by amount (0..1) and keeps alpha. lighten(c, 0.35F) covers 35% of the
     * gap to 255.
     */
    public static int lighten(int color, float amount) {
        // The added part is truncated, so red 100 lightened by 0.35 adds (int) 54.25 = 54 and
        // gives 154. An amount above 1 overshoots, and argb clamps it to 255.
        return argb(
                alpha(color),
                red(color) + (int) ((255 - red(color)) * amount),
                green(color) + (int) ((255 - green(color)) * amount),
                blue(color) + (int) ((255 - blue(color)) * amount));
    }

    private static int alpha(int color) {
        return (color >>> 24) & 0xFF;
    }

    private static int red(int color) {
        return (color >>> 16) & 0xFF;
    }

    private static int green(int color) {
        return (color >>> 8) & 0xFF;
    }

    private static int blue(int color) {
        return color & 0xFF;
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }
}
