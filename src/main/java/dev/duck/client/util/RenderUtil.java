/*
 * Static drawing helpers built on one primitive, method_25294, called with corner coordinates from
 * x to x + width and from y to y + height. The icon colours come from ColorUtil.fromHex, and
 * translucent colours are built with ColorUtil, so callers pass packed ARGB ints throughout.
 */
package dev.duck.client.util;

import net.minecraft.class_332;

/**
 * Shape helpers built only from method_25294 rectangle fills. The fills of a rounded box or a
 * shadow never overlap, so translucent colours come out even.
 */
public final class RenderUtil {
    /**
     * Number of frames drawDropShadow adds, so the shadow reaches this many pixels beyond the
     * shape.
     */
    private static final int SHADOW_LAYERS = 4;
    private static final int BEAK = ColorUtil.fromHex("#FF8F00");
    private static final int EYE = ColorUtil.fromHex("#1A1A1A");

    private RenderUtil() {
    }

    /**
     * Fills the rectangle with its corners cut by a 2 px step. Sizes under 4 px get plain corners;
     * a width or height of 0 or less draws nothing.
     */
    public static void fillRounded(class_332 context, int x, int y, int width, int height, int color) {
        if (width <= 0 || height <= 0) {
            return;
        }
        // Below 4 px the middle fill and the side columns would cross, so the corner cut is
        // skipped.
        if (width < 4 || height < 4) {
            context.method_25294(x, y, x + width, y + height, color);
            return;
        }
        // Full-height middle, then two columns per side, each one pixel shorter at both ends.
        context.method_25294(x + 2, y, x + width - 2, y + height, color);
        context.method_25294(x + 1, y + 1, x + 2, y + height - 1, color);
        context.method_25294(x + width - 2, y + 1, x + width - 1, y + height - 1, color);
        // The outermost columns start and end 2 px in, so each corner loses a two-step diagonal:
        // on a 10 x 10 box, the column at x spans y + 2 to y + 8.
        context.method_25294(x, y + 2, x + 1, y + height - 2, color);
        context.method_25294(x + width - 1, y + 2, x + width, y + height - 2, color);
    }

    /**
     * Draws four one-pixel black frames just outside the rectangle, fading outward (alpha 56, 40,
     * 24, 8). The inside is left untouched, so draw this before the shape it belongs to.
     */
    public static void drawDropShadow(class_332 context, int x, int y, int width, int height) {
        for (int i = 1; i <= SHADOW_LAYERS; i++) {
            // Alpha falls by 16 per layer, from 72 - 16 = 56 at i = 1 down to 72 - 64 = 8 at i =
            // 4.
            int color = ColorUtil.argb(72 - 16 * i, 0, 0, 0);
            int left = x - i;
            int top = y - i;
            int right = x + width + i;
            int bottom = y + height + i;
            context.method_25294(left, top, right, top + 1, color);
            context.method_25294(left, bottom - 1, right, bottom, color);
            // The top and bottom rows span the full frame width, and the side columns stop one
            // pixel short at each end, so no corner pixel is filled twice.
            context.method_25294(left, top + 1, left + 1, bottom - 1, color);
            context.method_25294(right - 1, top + 1, right, bottom - 1, color);
        }
    }

    /**
     * Draws a duck facing right that fits a 12 x 10 px box with its top-left corner at (x, y).
     * Head, body and tail take color; beak and eye use fixed colours with color's alpha.
     */
    public static void drawDuckIcon(class_332 context, int x, int y, int color) {
        // The unsigned shift plus mask gives 255 for an opaque colour, which withAlpha then
        // applies to BEAK and EYE.
        int alpha = (color >>> 24) & 0xFF;
        // Tail, head and body do not overlap; the eye is drawn over the head.
        context.method_25294(x, y + 3, x + 2, y + 5, color);
        context.method_25294(x + 6, y + 1, x + 10, y + 5, color);
        context.method_25294(x + 1, y + 5, x + 10, y + 9, color);
        // The beak spans x + 10 to x + 12 and the body reaches y + 9, so the drawing stays inside
        // 12 x 10 from its corner.
        context.method_25294(x + 10, y + 2, x + 12, y + 4, ColorUtil.withAlpha(BEAK, alpha));
        context.method_25294(x + 8, y + 2, x + 9, y + 3, ColorUtil.withAlpha(EYE, alpha));
    }
}
