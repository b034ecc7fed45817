/*
 * Draws one frame of the egg-hatching animation for a given progress. render clamps its inputs,
 * paints the backdrop, lets drawStage pick and draw the current stage, then overlays caption text.
 * drawStage builds the pixel-art egg, shell halves and duck from axis-aligned rectangles sized in
 * units of a scale factor, so the whole figure grows with the screen. Nothing is stored between
 * calls; the caller supplies progress and overall alpha each frame.
 */
package dev.duck.client.gui.menu;

import dev.duck.client.util.ColorUtil;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class DuckHatchRenderer {
    private DuckHatchRenderer() {
    }

    public static void render(class_332 context, int width, int height, float progress, float alpha,
                              class_327 textRenderer) {
        // Progress and alpha are clamped so out-of-range input still draws a valid frame; alpha
        // becomes 0..255.
        float t = Math.max(0.0F, Math.min(1.0F, progress));
        int a = Math.max(0, Math.min(255, (int) (255 * alpha)));

        context.method_25294(0, 0, width, height, ColorUtil.withAlpha(ColorUtil.fromHex("#1A1408"), a));
        // The lower third gets a lighter floor band.
        context.method_25294(0, height * 2 / 3, width, height, ColorUtil.withAlpha(ColorUtil.fromHex("#2A220F"), a));

        int cx = width / 2;
        int cy = height / 2 + 10;
        // One art unit is the shorter screen side divided by 48, with a minimum of 4: 1920x1080
        // gives 22 and 480x270 gives 5.
        int scale = Math.max(4, Math.min(width, height) / 48);

        drawStage(context, cx, cy, scale, t);

        // The caption is skipped when there is no text renderer or alpha is 40 or less. It sits 18
        // units below centre, clear of the egg's bottom at 8 units.
        if (textRenderer != null && a > 40) {
            // Switches to the final caption once progress reaches 0.95.
            String tip = t < 0.95F ? "Hatching..." : "Quack!";
            int tipW = textRenderer.method_1727(tip);
            context.method_51439(textRenderer, class_2561.method_43470(tip), cx - tipW / 2, cy + scale * 18,
                    ColorUtil.withAlpha(ColorUtil.fromHex("#FFD54A"), a), false);

            int pct = Math.round(t * 100.0F);
            String pctText = pct + "%";
            int pctW = textRenderer.method_1727(pctText);
            // The percent line sits 12 px lower, with alpha capped at 200 so it reads dimmer than
            // the caption.
            context.method_51439(textRenderer, class_2561.method_43470(pctText), cx - pctW / 2, cy + scale * 18 + 12,
                    ColorUtil.withAlpha(ColorUtil.fromHex("#FFFFFF"), Math.min(200, a)), false);
        }
    }

    private static void drawStage(class_332 context, int cx, int cy, int s, float t) {
        // The egg wobbles ±2 px along a sine with three cycles over full progress, but only while
        // t < 0.25; later frames sit still at cy.
        float bounce = (float) Math.sin(t * Math.PI * 6.0) * (t < 0.25F ? 2.0F : 0.0F);
        int eggY = cy + (int) bounce;

        // The thresholds split progress into five stages: intact egg, first cracks, full cracks,
        // split shell with the duck emerging, and spread shell with a standing duck. With the
        // splash's 2400 ms, the stages switch at about 672, 1152, 1488 and 1872 ms.
        if (t < 0.28F) {
            drawEgg(context, cx, eggY, s, 0);
        } else if (t < 0.48F) {
            drawEgg(context, cx, eggY, s, 1);
        } else if (t < 0.62F) {
            drawEgg(context, cx, eggY, s, 2);
        } else if (t < 0.78F) {
            drawEggHalf(context, cx - s * 7, eggY + s, s, true);
            drawEggHalf(context, cx + s * 2, eggY + s * 2, s, false);
            drawDuck(context, cx - s * 5, eggY - s * 2, s, false);
        } else {
            // The final stage spreads the halves further apart and raises the duck, now drawn with
            // feet.
            drawEggHalf(context, cx - s * 10, cy + s * 8, s, true);
            drawEggHalf(context, cx + s * 6, cy + s * 9, s, false);
            drawDuck(context, cx - s * 6, cy - s * 4, s, true);
        }
    }

    /**
     * The silhouette comes from four overlapping shell rectangles, widest (14 units) across the
     * middle and 17 units tall including the top cap, followed by shade and spots. crackStage is
     * cumulative, so stage 2 draws both crack sets.
     */
    private static void drawEgg(class_332 context, int cx, int cy, int s, int crackStage) {
        int shell = ColorUtil.fromHex("#F5E6C8");
        int shade = ColorUtil.fromHex("#E0C89A");
        int spot = ColorUtil.fromHex("#D4B87A");

        context.method_25294(cx - 5 * s, cy - 8 * s, cx + 5 * s, cy + 8 * s, shell);
        context.method_25294(cx - 6 * s, cy - 6 * s, cx + 6 * s, cy + 6 * s, shell);
        context.method_25294(cx - 7 * s, cy - 3 * s, cx + 7 * s, cy + 4 * s, shell);
        context.method_25294(cx - 4 * s, cy - 9 * s, cx + 4 * s, cy - 7 * s, shell);

        context.method_25294(cx + 3 * s, cy - 4 * s, cx + 6 * s, cy + 5 * s, shade);
        context.method_25294(cx - 4 * s, cy, cx - 2 * s, cy + 2 * s, spot);
        context.method_25294(cx + 1 * s, cy + 3 * s, cx + 3 * s, cy + 5 * s, spot);

        int crack = ColorUtil.fromHex("#5A4030");

        if (crackStage >= 1) {
            context.method_25294(cx - s, cy - 4 * s, cx, cy + 2 * s, crack);
            context.method_25294(cx, cy - 2 * s, cx + 2 * s, cy - s, crack);
        }

        if (crackStage >= 2) {
            context.method_25294(cx - 3 * s, cy - s, cx + 3 * s, cy, crack);
            context.method_25294(cx + s, cy, cx + 2 * s, cy + 4 * s, crack);
            context.method_25294(cx - 2 * s, cy + 2 * s, cx - s, cy + 5 * s, crack);
        }
    }

    private static void drawEggHalf(class_332 context, int x, int y, int s, boolean left) {
        int shell = ColorUtil.fromHex("#F5E6C8");
        int shade = ColorUtil.fromHex("#E0C89A");

        // Both halves share one cup shape with a 2-unit rim above. Only the shaded side differs:
        // the right edge for the left half and the left edge for the right half.
        if (left) {
            context.method_25294(x, y, x + 6 * s, y + 7 * s, shell);
            context.method_25294(x + s, y - 2 * s, x + 5 * s, y, shell);
            context.method_25294(x + 4 * s, y + s, x + 6 * s, y + 6 * s, shade);
        } else {
            context.method_25294(x, y, x + 6 * s, y + 7 * s, shell);
            context.method_25294(x + s, y - 2 * s, x + 5 * s, y, shell);
            context.method_25294(x, y + s, x + 2 * s, y + 6 * s, shade);
        }
    }

    /**
     * The duck faces right: the head overlaps the body's upper right, the beak reaches 14 units
     * out, and the wing is drawn at alpha 200 over the body.
     */
    private static void drawDuck(class_332 context, int x, int y, int s, boolean full) {
        int body = ColorUtil.fromHex("#FFD54A");
        int beak = ColorUtil.fromHex("#FF8F00");
        int eye = ColorUtil.fromHex("#1A1A1A");
        int wing = ColorUtil.withAlpha(ColorUtil.fromHex("#FFECB3"), 200);

        context.method_25294(x + 2 * s, y + 3 * s, x + 10 * s, y + 9 * s, body);
        context.method_25294(x + 7 * s, y + s, x + 12 * s, y + 5 * s, body);
        context.method_25294(x + 11 * s, y + 2 * s, x + 14 * s, y + 4 * s, beak);
        context.method_25294(x + 9 * s, y + 2 * s, x + 10 * s, y + 3 * s, eye);
        context.method_25294(x + 4 * s, y + 5 * s, x + 8 * s, y + 7 * s, wing);

        // full adds two feet below the body; only the last stage passes true.
        if (full) {
            context.method_25294(x + 3 * s, y + 9 * s, x + 5 * s, y + 11 * s, beak);
            context.method_25294(x + 7 * s, y + 9 * s, x + 9 * s, y + 11 * s, beak);
        }
    }
}
