/*
 * Holds at most one tooltip string that callers set or clear, and draws it in a rounded, shadowed
 * box below and to the right of the cursor; null or blank text draws nothing.
 */
package dev.duck.client.gui.clickgui;

import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class TooltipManager {
    private String currentTooltip;

    public void setTooltip(String tooltip) {
        this.currentTooltip = tooltip;
    }

    public void render(class_332 context, Theme theme, int mouseX, int mouseY) {
        if (this.currentTooltip == null || this.currentTooltip.isBlank()) {
            return;
        }

        // The width is the text width plus 6 of padding on each side.
        int width = class_310.method_1551().field_1772.method_1727(this.currentTooltip) + 12;
        int height = 18;
        // Shifts the box left near the edge: mouse 300, width 100 and method_51421 at 400 give
        // min(312, 296) = 296.
        int x = Math.min(mouseX + 12, context.method_51421() - width - 4);
        int y = mouseY + 14;

        RenderUtil.drawDropShadow(context, x, y, width, height);
        RenderUtil.fillRounded(context, x, y, width, height, ColorUtil.withAlpha(theme.getPanelColor(), 240));
        context.method_51439(class_310.method_1551().field_1772,
                class_2561.method_43470(this.currentTooltip),
                x + 6, y + 5, theme.getHighlightColor(), false);
    }

    public void clear() {
        this.currentTooltip = null;
    }
}
