/*
 * Draws a custom title menu: a scrolling panorama backdrop under dark overlays, a brand block with
 * a blocky duck, title, tagline and a randomly chosen splash, five menu buttons and a footer. Two
 * animations aimed at 1 in the constructor supply a fade and a slide factor each frame, and every
 * draw step scales its alpha by the fade, so the whole screen eases in together. method_25426
 * fills and positions the entries list; each frame then reads it for hover state and drawing, and
 * a mouse press scans it for the entry that takes the click. Every render helper asks for the
 * active theme on each call rather than caching it.
 */
package dev.duck.client.gui.menu;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.animation.Animation;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_10799;
import net.minecraft.class_1109;
import net.minecraft.class_11909;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_429;
import net.minecraft.class_4325;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.joml.Matrix3x2fStack;

public final class DuckTitleScreen extends class_437 {

    private static final class_2960 DUCK_PANORAMA = class_2960.method_60655("duckclient", "textures/gui/duck_panorama.png");
    /**
     * Source texture size, passed both as the sampled region and as the full texture size, so each
     * strip samples the whole image once.
     */
    private static final int PANORAMA_W = 1024;
    private static final int PANORAMA_H = 256;

    /**
     * One splash is picked in the constructor and stays fixed for the life of this screen
     * instance.
     */
    private static final String[] DUCK_SPLASHES = {
            "Quack attack!",
            "No cheats. Just ducks.",
            "Right Shift opens ClickGUI.",
            "Feed the duck. Win the fight.",
            "Too yellow? Perfect.",
            "Quack."
    };

    /**
     * Both animations start at 0 and are aimed at 1 in the constructor; their eased values become
     * the fade and slide factors read in the render method.
     */
    private final Animation fadeIn = new Animation(0f, 4.2f);
    private final Animation brandSlide = new Animation(0f, 3.6f);
    /**
     * Time at construction, the zero point for the panorama scroll, so each new instance of the
     * screen starts the scroll from the beginning.
     */
    private final long openedAt;
    private final List<DuckMenuEntry> entries = new ArrayList<>();
    private final String splash;

    public DuckTitleScreen() {
        super(class_2561.method_43470("Duck Client"));
        this.openedAt = class_156.method_658();
        fadeIn.setTarget(1f);
        brandSlide.setTarget(1f);
        // Math.random() is below 1, so the index stays within 0 to 5; 0.99 * 6 = 5.94 truncates to
        // 5.
        splash = DUCK_SPLASHES[(int) (Math.random() * DUCK_SPLASHES.length)];
    }

    @Override
    protected void method_25426() {
        // Clearing first keeps repeated calls from stacking a second set of five; layoutEntries
        // indexes 0 to 4 and relies on exactly this order.
        entries.clear();
        // The true flag marks the first two entries as primary, which renderEntries paints in
        // accent colors with dark text; each screen opened here is handed this screen.
        entries.add(new DuckMenuEntry("Singleplayer", true, e ->
                field_22787.method_1507(new class_526(this))));
        entries.add(new DuckMenuEntry("Multiplayer", true, e ->
                field_22787.method_1507(new class_500(this))));
        entries.add(new DuckMenuEntry("Options", false, e ->
                field_22787.method_1507(new class_429(this, field_22787.field_1690))));
        entries.add(new DuckMenuEntry("Realms", false, e ->
                field_22787.method_1507(new class_4325(this))));
        entries.add(new DuckMenuEntry("Quit Game", false, e -> field_22787.method_1592()));
        layoutEntries();
    }

    /**
     * Rows are full width, full width, a split pair, then full width. On an 854 by 480 screen, cx
     * = 327 and startY = 230, so rows sit at 230, 266, 302 and 338; halfW = 96 puts Realms at 431,
     * and its right edge of 527 lines up with cx + 200.
     */
    private void layoutEntries() {
        int bw = 200;
        int bh = 28;
        int gap = 8;
        int startY = field_22790 / 2 - 10;
        int cx = field_22789 / 2 - bw / 2;
        entries.get(0).setBounds(cx, startY, bw, bh);
        entries.get(1).setBounds(cx, startY + bh + gap, bw, bh);
        int halfW = (bw - gap) / 2;
        int row2Y = startY + (bh + gap) * 2;
        entries.get(2).setBounds(cx, row2Y, halfW, bh);
        entries.get(3).setBounds(cx + halfW + gap, row2Y, halfW, bh);
        entries.get(4).setBounds(cx, row2Y + bh + gap, bw, bh);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        fadeIn.update();
        brandSlide.update();
        float fade = fadeIn.getEased();
        float slide = brandSlide.getEased();

        // Hover is refreshed before drawing so renderEntries reads this frame's mouse position;
        // backdrop, brand, entries and footer are then painted back to front.
        for (DuckMenuEntry entry : entries) {
            entry.updateHover(mouseX, mouseY);
        }

        renderAtmosphere(context, fade, mouseX, mouseY);
        renderBrand(context, fade, slide);
        renderEntries(context, fade);
        renderFooter(context, fade);
    }

    /**
     * Left empty; renderAtmosphere paints the full-screen backdrop inside the render method
     * instead.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Coordinates are truncated to int to compare against the integer entry bounds.
        int mouseX = (int) click.comp_4798();
        int mouseY = (int) click.comp_4799();
        for (DuckMenuEntry entry : entries) {
            // The 8-pixel gaps keep entry bounds apart, so at most one can match; a hit plays the
            // sound and consumes the click, and a miss falls through to the superclass.
            if (entry.click(mouseX, mouseY)) {
                field_22787.method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f));
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    private void renderAtmosphere(class_332 context, float fade, int mouseX, int mouseY) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        long elapsed = class_156.method_658() - openedAt;
        // Each strip is the screen width plus 1024 wide, and the scroll wraps at that width so the
        // strips loop seamlessly. One pixel per 40 units of elapsed time: on a 640 wide screen,
        // 67000 elapsed gives 1675 % 1664 = 11.
        int drawW = field_22789 + PANORAMA_W;
        float scroll = (elapsed / 40f) % drawW;
        // The strip is at least screen height, or a quarter of the width if that is taller; at 854
        // by 480, 213 loses to 480, and drawY centers any extra height so it crops equally top and
        // bottom.
        int drawH = Math.max(field_22790, (int) (field_22789 * 0.25f));
        int drawY = (field_22790 - drawH) / 2;

        // Two adjacent strips so the scrolling panorama wraps without a gap
        try {
            drawPanoramaStrip(context, (int) -scroll, drawY, drawW, drawH);
            drawPanoramaStrip(context, (int) -scroll + drawW, drawY, drawW, drawH);
        } catch (Exception ignored) {
            context.method_25294(0, 0, field_22789, field_22790, ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (255 * fade)));
        }

        // A global dim at 90, then 48-pixel side bands at 110 and a 56-pixel bottom band at 130
        // behind the footer, all scaled by the fade.
        context.method_25294(0, 0, field_22789, field_22790, ColorUtil.argb((int) (90 * fade), 0, 0, 0));

        context.method_25294(0, 0, 48, field_22790, ColorUtil.argb((int) (110 * fade), 0, 0, 0));
        context.method_25294(field_22789 - 48, 0, field_22789, field_22790, ColorUtil.argb((int) (110 * fade), 0, 0, 0));
        context.method_25294(0, field_22790 - 56, field_22789, field_22790, ColorUtil.argb((int) (130 * fade), 0, 0, 0));

        // The faint accent column drifts with the mouse at 3 percent of its x position: mouseX 400
        // shifts it 12 pixels right.
        int px = (int) (mouseX * 0.03f);
        context.method_25294(field_22789 / 3 + px, 0, field_22789 / 3 + 100 + px, field_22790,
                ColorUtil.withAlpha(theme.getAccentColor(), (int) (8 * fade)));
    }

    private void drawPanoramaStrip(class_332 context, int x, int y, int drawW, int drawH) {
        context.method_25302(
                class_10799.field_56883,
                DUCK_PANORAMA,
                x, y,
                0f, 0f,
                drawW, drawH,
                PANORAMA_W, PANORAMA_H,
                PANORAMA_W, PANORAMA_H
        );
    }

    /**
     * The matrix push and pop bracket the slide offset so it moves only the brand block, not the
     * entries or footer drawn later.
     */
    private void renderBrand(class_332 context, float fade, float slide) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        int alpha = (int) (255 * fade);
        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();
        // At slide 0 the block sits 24 pixels lower; as the eased value reaches 1 the offset falls
        // to 0.
        matrices.translate(0f, (1f - slide) * 24f);

        int brandX = field_22789 / 2;
        int brandY = field_22790 / 2 - 108;

        drawLargeDuck(context, brandX - 28, brandY - 8, 4, ColorUtil.withAlpha(theme.getAccentColor(), alpha));

        String title = "Duck Client";
        int titleWidth = field_22793.method_1727(title);
        int titleX = brandX - titleWidth / 2;
        // The duck starts at brandY - 8 and is 11 cells of 4 pixels tall, so its feet end at
        // brandY + 36 and the title sits 6 pixels below them.
        int titleY = brandY + 42;
        // A copy offset by one pixel in the secondary color is drawn first, so the full-alpha
        // title on top gets a soft shadow.
        context.method_51439(field_22793, class_2561.method_43470(title), titleX + 1, titleY + 1,
                ColorUtil.withAlpha(theme.getSecondaryColor(), (int) (120 * fade)), false);
        context.method_51439(field_22793, class_2561.method_43470(title), titleX, titleY,
                ColorUtil.withAlpha(theme.getTextColor(), alpha), false);

        String tagline = "Just ducks and QoL. No cheats.";
        int tagWidth = field_22793.method_1727(tagline);
        context.method_51439(field_22793, class_2561.method_43470(tagline), brandX - tagWidth / 2, titleY + 14,
                ColorUtil.withAlpha(theme.getHighlightColor(), (int) (210 * fade)), false);

        // The underline is 40 pixels wider than the title, capped at 180, and 2 pixels tall.
        int lineW = Math.min(180, titleWidth + 40);
        context.method_25294(brandX - lineW / 2, titleY + 28, brandX + lineW / 2, titleY + 30,
                ColorUtil.withAlpha(theme.getAccentColor(), (int) (200 * fade)));

        int splashWidth = field_22793.method_1727(splash);
        context.method_51439(field_22793, class_2561.method_43470(splash), brandX - splashWidth / 2, titleY + 36,
                ColorUtil.withAlpha(theme.getSecondaryColor(), (int) (180 * fade)), false);

        matrices.popMatrix();
    }

    private void renderEntries(class_332 context, float fade) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        for (DuckMenuEntry entry : entries) {
            boolean hovered = entry.isHovered();
            // Primary entries fill with accent, switching to secondary on hover; the rest use the
            // panel color, or a fixed dark grey on hover.
            int fill = entry.isPrimary()
                    ? ColorUtil.withAlpha(hovered ? theme.getSecondaryColor() : theme.getAccentColor(), (int) (230 * fade))
                    : ColorUtil.withAlpha(hovered ? ColorUtil.fromHex("#2E2E2E") : theme.getPanelColor(), (int) (230 * fade));
            int border = ColorUtil.withAlpha(theme.getAccentColor(), (int) ((hovered ? 220 : 90) * fade));
            int textColor = entry.isPrimary()
                    ? ColorUtil.withAlpha(ColorUtil.fromHex("#1A1408"), (int) (255 * fade))
                    : ColorUtil.withAlpha(theme.getTextColor(), (int) (255 * fade));

            RenderUtil.drawDropShadow(context, entry.getX(), entry.getY(), entry.getWidth(), entry.getHeight());
            RenderUtil.fillRounded(context, entry.getX(), entry.getY(), entry.getWidth(), entry.getHeight(), fill);
            // A 3-pixel bar on the left edge, inset 4 pixels top and bottom, whose alpha rises
            // from 90 to 220 on hover.
            context.method_25294(entry.getX(), entry.getY() + 4, entry.getX() + 3, entry.getY() + entry.getHeight() - 4, border);
            if (hovered) {
                context.method_25294(entry.getX(), entry.getY() + entry.getHeight() - 2,
                        entry.getX() + entry.getWidth(), entry.getY() + entry.getHeight(),
                        ColorUtil.withAlpha(theme.getHighlightColor(), (int) (180 * fade)));
            }

            int textWidth = field_22793.method_1727(entry.getLabel());
            int textX = entry.getX() + (entry.getWidth() - textWidth) / 2;
            // Centering assumes an 8-pixel glyph height: a 28-pixel entry gives a top offset of
            // 10.
            int textY = entry.getY() + (entry.getHeight() - 8) / 2;
            context.method_51439(field_22793, class_2561.method_43470(entry.getLabel()), textX, textY, textColor, false);
        }
    }

    /**
     * Paints a 14 by 11 grid of scale-sized cells: body, head, beak, eye, wing and two feet. Beak,
     * eye and wing come after the body and head so they land on top of them.
     */
    private void drawLargeDuck(class_332 context, int x, int y, int scale, int color) {
        context.method_25294(x + 2 * scale, y + 3 * scale, x + 10 * scale, y + 9 * scale, color);
        context.method_25294(x + 7 * scale, y + 1 * scale, x + 12 * scale, y + 5 * scale, color);
        context.method_25294(x + 11 * scale, y + 2 * scale, x + 14 * scale, y + 4 * scale, ColorUtil.fromHex("#FF8F00"));
        context.method_25294(x + 9 * scale, y + 2 * scale, x + 10 * scale, y + 3 * scale, ColorUtil.fromHex("#1A1A1A"));
        context.method_25294(x + 4 * scale, y + 5 * scale, x + 8 * scale, y + 7 * scale,
                ColorUtil.withAlpha(ColorUtil.fromHex("#FFECB3"), 180));
        context.method_25294(x + 3 * scale, y + 9 * scale, x + 5 * scale, y + 11 * scale, ColorUtil.fromHex("#FF8F00"));
        context.method_25294(x + 7 * scale, y + 9 * scale, x + 9 * scale, y + 11 * scale, ColorUtil.fromHex("#FF8F00"));
    }

    /**
     * Both text lines sit 18 pixels above the bottom with 12-pixel side margins; the right one is
     * right-aligned by its measured width, and the icon and shortcut hint share a row above them.
     */
    private void renderFooter(class_332 context, float fade) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        int alpha = (int) (200 * fade);
        String left = "Duck Client 1.0.0";
        String right = "Minecraft " + field_22787.method_1515();
        context.method_51439(field_22793, class_2561.method_43470(left), 12, field_22790 - 18,
                ColorUtil.withAlpha(theme.getHighlightColor(), alpha), false);
        int rightWidth = field_22793.method_1727(right);
        context.method_51439(field_22793, class_2561.method_43470(right), field_22789 - rightWidth - 12, field_22790 - 18,
                ColorUtil.withAlpha(theme.getTextColor(), alpha), false);
        RenderUtil.drawDuckIcon(context, 12, field_22790 - 34, ColorUtil.withAlpha(theme.getAccentColor(), alpha));
        context.method_51439(field_22793, class_2561.method_43470("Right Shift · ClickGUI"), 30, field_22790 - 32,
                ColorUtil.withAlpha(theme.getSecondaryColor(), (int) (160 * fade)), false);
    }
}
