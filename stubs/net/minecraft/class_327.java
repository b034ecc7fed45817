// Stand-in for Minecraft's TextRenderer: widths measured from the font class_332 draws with.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

public class class_327 {
    /**
     * Widths come from a Java sans-serif font, not Minecraft's own glyphs.
     */
    public static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
    private final FontMetrics metrics;

    public class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        this.metrics = g.getFontMetrics(FONT);
        g.dispose();
    }

    public int method_1727(String text) {
        return metrics.stringWidth(strip(text));
    }

    public static String strip(String text) {
        return text == null ? "" : text.replaceAll("\u00a7.", "");
    }
}
