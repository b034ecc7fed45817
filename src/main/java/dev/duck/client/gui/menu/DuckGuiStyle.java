/*
 * Static styling helpers for the client's menus: a predicate that picks which screens get
 * restyled, plus draw routines for an animated menu backdrop, buttons and sliders. Each draw
 * routine reads the active theme from the client singleton at call time, so a theme switch shows
 * on the next frame. Buttons and sliders share the same inactive treatment, multiplying every
 * alpha by 0.45, and the same drop shadow and rounded fill. drawSoftGlow is used only by the
 * backdrop.
 */
package dev.duck.client.gui.menu;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_429;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_4667;

public final class DuckGuiStyle {
    private DuckGuiStyle() {
    }

    /**
     * Decides by elimination, and the order matters. Null, the custom title screen and class_465
     * instances are never styled. With no field_1687 on the client, every other screen is styled.
     * Otherwise only the three listed screen types, or classes whose names match the keyword
     * lists, are styled.
     */
    public static boolean shouldStyle(class_437 screen) {
        if (screen == null || screen instanceof DuckTitleScreen) {
            return false;
        }

        if (screen instanceof class_465) {
            return false;
        }

        class_310 client = class_310.method_1551();

        if (client.field_1687 == null) {
            return true;
        }

        if (screen instanceof class_433 || screen instanceof class_429 || screen instanceof class_4667) {
            return true;
        }

        // The fully qualified name lets package paths match the first list, and the simple name
        // lets class names such as FooSettingsScreen match the second.
        String name = screen.getClass().getName();
        String simple = screen.getClass().getSimpleName();

        return containsIgnoreCase(name, "option", "sodium", "iris", "reeses", "modmenu", "clothconfig", "yacl")
                || containsIgnoreCase(simple, "Options", "Settings", "Config", "Video");
    }

    /**
     * Lowercases both sides so matching ignores case. Returns true on the first needle found, and
     * false when none match or no needles are given.
     */
    private static boolean containsIgnoreCase(String haystack, String... needles) {
        String lower = haystack.toLowerCase();
        for (String needle : needles) {
            if (lower.contains(needle.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    public static void renderMenuBackground(class_332 context, int width, int height) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        long now = class_156.method_658();
        // pulse swings between 0 and 1 with a period of about 8.8 seconds (2π × 1400 ms) and
        // drives the alpha of the top tint and the main glow.
        float pulse = (float) (0.5 + 0.5 * Math.sin(now / 1400.0));

        context.method_25294(0, 0, width, height, theme.getBackgroundColor());

        // The top-half tint alpha ranges from 40 to 58 as pulse moves from 0 to 1.
        context.method_25294(0, 0, width, height / 2,
                ColorUtil.withAlpha(ColorUtil.fromHex("#2A220F"), (int) (40 + pulse * 18)));

        // The main glow drifts up to 24 px horizontally and 16 px vertically around a point at 18%
        // and 22% of the screen, with different periods so x and y move out of step.
        int glowX = (int) (width * 0.18F + Math.sin(now / 2200.0) * 24.0);
        int glowY = (int) (height * 0.22F + Math.cos(now / 2600.0) * 16.0);
        drawSoftGlow(context, glowX, glowY, 140, ColorUtil.withAlpha(theme.getAccentColor(), (int) (26 + pulse * 14)));
        drawSoftGlow(context, width - 70, height - 50, 110, ColorUtil.withAlpha(theme.getSecondaryColor(), 16));

        // Darkened 40 px side bands and a 48 px bottom band frame the content.
        context.method_25294(0, 0, 40, height, ColorUtil.argb(80, 0, 0, 0));
        context.method_25294(width - 40, 0, width, height, ColorUtil.argb(80, 0, 0, 0));
        context.method_25294(0, height - 48, width, height, ColorUtil.argb(100, 0, 0, 0));

        RenderUtil.drawDuckIcon(context, 14, 12, theme.getAccentColor());
        context.method_51433(class_310.method_1551().field_1772, "Duck Client", 32, 14, theme.getTextColor(), false);
        context.method_51433(class_310.method_1551().field_1772, "Just ducks", 32, 24,
                ColorUtil.withAlpha(theme.getHighlightColor(), 200), false);
        // A 2 px accent underline spanning x 14 to 140 beneath the title lines.
        context.method_25294(14, 38, 140, 40, ColorUtil.withAlpha(theme.getAccentColor(), 180));
    }

    public static void renderButton(class_332 context, int x, int y, int width, int height, boolean hovered,
                                    boolean active, boolean primary) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        // Inactive controls scale each alpha by 0.45, so the 230 fill becomes 103.
        float alphaMul = active ? 1.0F : 0.45F;

        int fill = primary
                ? ColorUtil.withAlpha(hovered ? theme.getSecondaryColor() : theme.getAccentColor(),
                (int) (230 * alphaMul))
                : ColorUtil.withAlpha(hovered ? ColorUtil.fromHex("#2E2E2E") : theme.getPanelColor(),
                (int) (230 * alphaMul));
        int border = ColorUtil.withAlpha(theme.getAccentColor(), (int) ((hovered ? 220 : 90) * alphaMul));

        RenderUtil.drawDropShadow(context, x, y, width, height);
        RenderUtil.fillRounded(context, x, y, width, height, fill);
        // A 2 px accent stripe on the left edge, inset 2 px top and bottom. Its alpha is 220 when
        // hovered and 90 otherwise, before the inactive scaling.
        context.method_25294(x + 1, y + 2, x + 3, y + height - 2, border);

        // The bottom highlight line appears only when the button is both hovered and active.
        if (hovered && active) {
            context.method_25294(x + 1, y + height - 2, x + width - 1, y + height - 1,
                    ColorUtil.withAlpha(theme.getHighlightColor(), 180));
        }
    }

    public static int buttonTextColor(boolean hovered, boolean active, boolean primary) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        float alphaMul = active ? 1.0F : 0.45F;

        // Primary buttons get a fixed dark text colour whatever the theme, at alpha 255 or 114
        // when inactive.
        if (primary) {
            return ColorUtil.withAlpha(ColorUtil.fromHex("#1A1408"), (int) (255 * alphaMul));
        }

        return ColorUtil.withAlpha(theme.getTextColor(), (int) (255 * alphaMul));
    }

    public static void renderSlider(class_332 context, int x, int y, int width, int height, double value,
                                    boolean hovered, boolean active) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        float alphaMul = active ? 1.0F : 0.45F;

        int track = ColorUtil.withAlpha(hovered ? ColorUtil.fromHex("#2E2E2E") : theme.getPanelColor(),
                (int) (230 * alphaMul));
        int fill = ColorUtil.withAlpha(theme.getAccentColor(), (int) ((hovered ? 200 : 140) * alphaMul));
        int border = ColorUtil.withAlpha(theme.getAccentColor(), (int) ((hovered ? 220 : 90) * alphaMul));

        RenderUtil.drawDropShadow(context, x, y, width, height);
        RenderUtil.fillRounded(context, x, y, width, height, track);
        context.method_25294(x, y + 3, x + 3, y + height - 3, border);

        // The value is clamped to 0..1 and scaled over the inner width, which leaves 4 px padding
        // each side. For example, width 100 and value 0.5 give 46.
        int filledWidth = Math.max(0, (int) Math.round((width - 8) * Math.max(0.0, Math.min(1.0, value))));

        if (filledWidth > 0) {
            context.method_25294(x + 4, y + 4, x + 4 + filledWidth, y + height - 4, fill);
        }

        int handleW = 6;
        // The handle is centred on the end of the fill but clamped inside the inner area. With
        // width 100 and value 0.5, handleX is x + 47. At value 1 the clamp holds it at x + 90, so
        // it ends at x + 96.
        int handleX = x + 4 + Math.max(0, Math.min(width - 8 - handleW, filledWidth - handleW / 2));
        int handleColor = ColorUtil.withAlpha(hovered ? theme.getHighlightColor() : theme.getAccentColor(),
                (int) (255 * alphaMul));
        context.method_25294(handleX, y + 2, handleX + handleW, y + height - 2, handleColor);
    }

    /**
     * Approximates a radial glow with 6 concentric rectangles, each half as tall as it is wide,
     * drawn largest first. Layer i gets the colour's alpha × i / 36, so for alpha 40 the layers
     * run 6, 5, 4, 3, 2, 1, and the overlap builds density toward the centre.
     */
    private static void drawSoftGlow(class_332 context, int cx, int cy, int radius, int color) {
        int layers = 6;

        for (int i = layers; i >= 1; i--) {
            int r = radius * i / layers;
            int alpha = ((color >>> 24) & 0xFF) * i / (layers * layers);
            context.method_25294(cx - r, cy - r / 2, cx + r, cy + r / 2, ColorUtil.withAlpha(color, alpha));
        }
    }
}
