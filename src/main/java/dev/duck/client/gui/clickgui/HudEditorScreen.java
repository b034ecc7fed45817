/*
 * Lets the user reposition and restyle HUD elements. Each frame it draws a translucent backdrop
 * and a grid, then each element whose showInEditor is true inside a padded box with its live
 * preview. Over those it draws a top bar, a style panel and a Done button. Left presses go in
 * order to the Done button, the style panel, then the topmost element under the cursor, which
 * becomes both selected and dragged. Drag events move either the held slider or the dragged
 * element, snapping the element to the 20-unit grid, and release or closing ends the drag. Every
 * style change marks the client config dirty.
 */
package dev.duck.client.gui.clickgui;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.hud.HudElement;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class HudEditorScreen extends class_437 {
    /**
     * Spacing of grid lines and the snap step; with MAJOR_EVERY at 5, the lines at 0, 100 and 200
     * are drawn stronger.
     */
    private static final int GRID_SIZE = 20;
    private static final int MAJOR_EVERY = 5;
    private static final int PANEL_W = 168;

    /**
     * Eight swatches laid out four per row; a swatch counts as chosen only when the element's
     * accent color equals the preset int exactly.
     */
    private static final int[] COLOR_PRESETS = {
            ColorUtil.fromHex("#FFD54A"), ColorUtil.fromHex("#FF5252"),
            ColorUtil.fromHex("#69F0AE"), ColorUtil.fromHex("#448AFF"),
            ColorUtil.fromHex("#EA80FC"), ColorUtil.fromHex("#FFFFFF"),
            ColorUtil.fromHex("#FF8A65"), ColorUtil.fromHex("#00E5FF")
    };

    private final class_437 parent;
    /**
     * Set on a press over an element and cleared on release or close; while it is non-null, each
     * drag event moves this element.
     */
    private HudElement draggingElement;
    /**
     * Stays set after release so the style panel keeps editing it; it is cleared only by a left
     * press that hits nothing else.
     */
    private HudElement selectedElement;
    /**
     * -1 means no slider is held, and every release resets it to -1.
     */
    private int draggingSlider = -1; // 0=size 1=opacity

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("Edit HUD"));
        this.parent = parent;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        context.method_25294(0, 0, this.field_22789, this.field_22790, ColorUtil.withAlpha(theme.getBackgroundColor(), 210));
        renderGrid(context, theme);

        List<HudElement> editable = getEditableElements();
        HudElement hovered = findHovered(editable, mouseX, mouseY);

        for (HudElement element : editable) {
            // Hovered, dragged and selected elements all get the stronger box and a name tag.
            boolean highlight = element == hovered || element == this.draggingElement || element == this.selectedElement;
            // The box is drawn before the preview so the preview sits on top of it.
            drawElementChrome(context, theme, element, highlight);
            element.renderPreview(context, delta);
            if (highlight) {
                drawNameTag(context, theme, element);
            }
        }

        // Drawn after the elements so the bar, panel and button cover any element placed beneath
        // them.
        drawTopBar(context, theme);
        drawStylePanel(context, theme, mouseX, mouseY);
        drawDoneButton(context, theme, mouseX, mouseY);
    }

    /**
     * The translucent fill at the start of method_25394 is the only backdrop this class draws.
     */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // intentionally empty
    }

    private void renderGrid(class_332 context, Theme theme) {
        int minor = ColorUtil.withAlpha(theme.getAccentColor(), 28);
        int major = ColorUtil.withAlpha(theme.getAccentColor(), 70);
        for (int x = 0; x <= this.field_22789; x += GRID_SIZE) {
            // Integer division gives the line index, so every fifth line, starting with the one at
            // 0, uses the stronger alpha.
            boolean isMajor = (x / GRID_SIZE) % MAJOR_EVERY == 0;
            context.method_25294(x, 0, x + 1, this.field_22790, isMajor ? major : minor);
        }
        for (int y = 0; y <= this.field_22790; y += GRID_SIZE) {
            boolean isMajor = (y / GRID_SIZE) % MAJOR_EVERY == 0;
            context.method_25294(0, y, this.field_22789, y + 1, isMajor ? major : minor);
        }
    }

    private void drawElementChrome(class_332 context, Theme theme, HudElement element, boolean highlight) {
        // Pads the element by 3 on each side with a 24 by 12 minimum, so an element reporting
        // width 10 still gets a 30-wide box; findHovered computes the same box, so change both
        // together.
        int x = element.getX() - 3;
        int y = element.getY() - 3;
        int w = Math.max(24, element.getScaledWidth()) + 6;
        int h = Math.max(12, element.getScaledHeight()) + 6;
        int fill = ColorUtil.withAlpha(theme.getPanelColor(), highlight ? 210 : 170);
        int border = ColorUtil.withAlpha(theme.getAccentColor(), highlight ? 230 : 110);
        RenderUtil.fillRounded(context, x, y, w, h, fill);
        // The left accent stripe is always drawn, the other three edges only when highlighted.
        context.method_25294(x, y + 2, x + 2, y + h - 2, border);
        if (highlight) {
            context.method_25294(x, y, x + w, y + 1, border);
            context.method_25294(x, y + h - 1, x + w, y + h, border);
            context.method_25294(x + w - 1, y, x + w, y + h, border);
        }
    }

    private void drawNameTag(class_332 context, Theme theme, HudElement element) {
        String label = element.getName();
        int labelWidth = this.field_22793.method_1727(label) + 10;
        int tagX = element.getX();
        // Places the tag 14 above the element but never above y 40, so elements near the top still
        // show their tag.
        int tagY = Math.max(40, element.getY() - 14);
        RenderUtil.fillRounded(context, tagX, tagY, labelWidth, 12,
                ColorUtil.withAlpha(theme.getAccentColor(), 230));
        context.method_51439(this.field_22793, class_2561.method_43470(label), tagX + 5, tagY + 2,
                theme.getBackgroundColor(), false);
    }

    private void drawTopBar(class_332 context, Theme theme) {
        String title = "Edit HUD";
        String hint = "Click a module · Drag to move · Style panel on the right";
        // The width fits the longer of the two strings plus 28 of padding, and the box is centred
        // on field_22789.
        int boxWidth = Math.max(this.field_22793.method_1727(title), this.field_22793.method_1727(hint)) + 28;
        int boxX = (this.field_22789 - boxWidth) / 2;
        int boxY = 10;
        RenderUtil.fillRounded(context, boxX, boxY, boxWidth, 32, ColorUtil.withAlpha(theme.getPanelColor(), 240));
        context.method_25294(boxX, boxY + 4, boxX + 3, boxY + 28, theme.getAccentColor());
        context.method_27534(this.field_22793, class_2561.method_43470(title),
                this.field_22789 / 2, boxY + 6, theme.getAccentColor());
        context.method_27534(this.field_22793, class_2561.method_43470(hint),
                this.field_22789 / 2, boxY + 18, ColorUtil.withAlpha(theme.getTextColor(), 200));
    }

    private void drawStylePanel(class_332 context, Theme theme, int mouseX, int mouseY) {
        // The panel sits 12 in from the right end of field_22789; handleStylePanelClick and both
        // update methods recompute px the same way, so layout numbers must match across them.
        int px = this.field_22789 - PANEL_W - 12;
        int py = 52;
        int ph = 210;
        RenderUtil.fillRounded(context, px, py, PANEL_W, ph, ColorUtil.withAlpha(theme.getPanelColor(), 245));
        context.method_25294(px, py + 4, px + 3, py + ph - 4, theme.getAccentColor());
        context.method_51439(this.field_22793, class_2561.method_43470("Module Style"), px + 10, py + 8,
                theme.getAccentColor(), false);

        // With nothing selected only the hint is drawn, and handleStylePanelClick ignores presses
        // here.
        if (this.selectedElement == null) {
            context.method_51439(this.field_22793, class_2561.method_43470("Select a HUD module"), px + 10, py + 28,
                    ColorUtil.withAlpha(theme.getTextColor(), 160), false);
            return;
        }

        context.method_51439(this.field_22793, class_2561.method_43470(this.selectedElement.getName()), px + 10, py + 26,
                theme.getTextColor(), false);

        // Maps scale 0.5 to 2.0 onto 0 to 1, the inverse of updateScaleFromMouse; scale 1.0 gives
        // 0.333 and a 49-wide fill on the 148-wide bar.
        drawLabeledSlider(context, theme, px + 10, py + 48, PANEL_W - 20, "Size",
                (this.selectedElement.getScale() - 0.5F) / 1.5F,
                String.format("%.0f%%", this.selectedElement.getScale() * 100.0F));

        // Maps opacity 15 to 100 onto 0 to 1, the inverse of updateOpacityFromMouse.
        drawLabeledSlider(context, theme, px + 10, py + 84, PANEL_W - 20, "Transparent",
                (this.selectedElement.getOpacity() - 15) / 85.0F,
                this.selectedElement.getOpacity() + "%");

        context.method_51439(this.field_22793, class_2561.method_43470("Color"), px + 10, py + 120,
                theme.getTextColor(), false);
        for (int i = 0; i < COLOR_PRESETS.length; i++) {
            // Four columns 36 apart and rows 28 apart; index 5 lands in column 1, row 1, at px+46,
            // py+164.
            int cx = px + 10 + (i % 4) * 36;
            int cy = py + 136 + (i / 4) * 28;
            RenderUtil.fillRounded(context, cx, cy, 28, 22, COLOR_PRESETS[i]);
            if (this.selectedElement.getAccentColor() == COLOR_PRESETS[i]) {
                context.method_25294(cx, cy, cx + 28, cy + 2, theme.getTextColor());
            }
        }

        // Same rectangle as the reset hit test in handleStylePanelClick.
        boolean resetHover = mouseX >= px + 10 && mouseX <= px + PANEL_W - 10
                && mouseY >= py + 196 && mouseY <= py + 214;
        RenderUtil.fillRounded(context, px + 10, py + 196, PANEL_W - 20, 18,
                resetHover ? theme.getHighlightColor() : ColorUtil.withAlpha(theme.getBackgroundColor(), 220));
        context.method_27534(this.field_22793, class_2561.method_43470("Reset style"),
                px + PANEL_W / 2, py + 201, theme.getTextColor());
    }

    private void drawLabeledSlider(class_332 context, Theme theme, int x, int y, int w, String label,
                                   float percent, String value) {
        context.method_51439(this.field_22793, class_2561.method_43470(label), x, y, theme.getTextColor(), false);
        context.method_51439(this.field_22793, class_2561.method_43470(value),
                x + w - this.field_22793.method_1727(value), y, theme.getHighlightColor(), false);
        int sy = y + 12;
        RenderUtil.fillRounded(context, x, sy, w, 6, ColorUtil.withAlpha(theme.getBackgroundColor(), 220));
        // Percent is clamped to 0..1 and the fill kept at least 4 wide, so an empty slider still
        // shows a stub.
        int fill = Math.max(4, (int) (w * Math.max(0.0F, Math.min(1.0F, percent))));
        RenderUtil.fillRounded(context, x, sy, fill, 6, theme.getAccentColor());
    }

    private void drawDoneButton(class_332 context, Theme theme, int mouseX, int mouseY) {
        int x = this.field_22789 - 78;
        int y = this.field_22790 - 30;
        // This hit box matches the Done test in method_25402: 68 by 22, placed 78 from the right
        // and 30 from the bottom.
        boolean hovered = mouseX >= x && mouseX <= x + 68 && mouseY >= y && mouseY <= y + 22;
        RenderUtil.fillRounded(context, x, y, 68, 22, hovered ? theme.getHighlightColor() : theme.getAccentColor());
        context.method_51439(this.field_22793, class_2561.method_43470("Done"), x + (68 - this.field_22793.method_1727("Done")) / 2,
                y + 7, theme.getBackgroundColor(), false);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        int mouseX = (int) click.comp_4798();
        int mouseY = (int) click.comp_4799();

        // Only the left button is handled here; other buttons go straight to the superclass
        // without changing the selection.
        if (click.method_74245() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return super.method_25402(click, doubled);
        }

        // Done button
        if (mouseX >= this.field_22789 - 78 && mouseX <= this.field_22789 - 10 && mouseY >= this.field_22790 - 30 && mouseY <= this.field_22790 - 8) {
            method_25419();
            return true;
        }

        // Checked before elements so a press on the panel never selects or drags an element lying
        // under it.
        if (handleStylePanelClick(mouseX, mouseY)) {
            return true;
        }

        // The element under the cursor becomes selected and dragged; beginDrag receives the press
        // point that later drag calls continue from.
        HudElement hovered = findHovered(getEditableElements(), mouseX, mouseY);
        if (hovered != null) {
            this.selectedElement = hovered;
            this.draggingElement = hovered;
            hovered.beginDrag(mouseX, mouseY);
            return true;
        }

        // A left press on empty space clears the selection, which empties the style panel.
        this.selectedElement = null;
        return super.method_25402(click, doubled);
    }

    /**
     * Returns true when the press was used or landed anywhere inside the panel, even between
     * controls.
     */
    private boolean handleStylePanelClick(int mouseX, int mouseY) {
        if (this.selectedElement == null) {
            return false;
        }
        int px = this.field_22789 - PANEL_W - 12;
        int py = 52;

        // Size slider
        if (mouseY >= py + 58 && mouseY <= py + 70 && mouseX >= px + 10 && mouseX <= px + PANEL_W - 10) {
            // Remembering the slider lets method_25403 keep updating it while the button is held.
            this.draggingSlider = 0;
            updateScaleFromMouse(mouseX);
            return true;
        }
        // Opacity slider
        if (mouseY >= py + 94 && mouseY <= py + 106 && mouseX >= px + 10 && mouseX <= px + PANEL_W - 10) {
            this.draggingSlider = 1;
            updateOpacityFromMouse(mouseX);
            return true;
        }

        // Color swatches
        for (int i = 0; i < COLOR_PRESETS.length; i++) {
            int cx = px + 10 + (i % 4) * 36;
            int cy = py + 136 + (i / 4) * 28;
            if (mouseX >= cx && mouseX <= cx + 28 && mouseY >= cy && mouseY <= cy + 22) {
                this.selectedElement.setAccentColor(COLOR_PRESETS[i]);
                DuckClient.getInstance().getConfigManager().markDirty();
                return true;
            }
        }

        // Reset
        if (mouseX >= px + 10 && mouseX <= px + PANEL_W - 10 && mouseY >= py + 196 && mouseY <= py + 214) {
            // Restores scale 1.0, opacity 100 and accent 0 in one click.
            this.selectedElement.setScale(1.0F);
            this.selectedElement.setOpacity(100);
            this.selectedElement.setAccentColor(0);
            DuckClient.getInstance().getConfigManager().markDirty();
            return true;
        }

        // Swallows presses on the panel background so they do not reach elements or clear the
        // selection.
        return mouseX >= px && mouseX <= px + PANEL_W && mouseY >= py && mouseY <= py + 210;
    }

    private void updateScaleFromMouse(int mouseX) {
        int px = this.field_22789 - PANEL_W - 12;
        // Converts the cursor's offset along the 148-wide track to 0..1; a cursor at px+84 gives
        // 0.5 and scale 1.25, and positions past either end clamp to 0.5 or 2.0.
        float percent = Math.max(0.0F, Math.min(1.0F, (mouseX - (px + 10)) / (float) (PANEL_W - 20)));
        this.selectedElement.setScale(0.5F + percent * 1.5F);
        DuckClient.getInstance().getConfigManager().markDirty();
    }

    private void updateOpacityFromMouse(int mouseX) {
        int px = this.field_22789 - PANEL_W - 12;
        float percent = Math.max(0.0F, Math.min(1.0F, (mouseX - (px + 10)) / (float) (PANEL_W - 20)));
        // Math.round keeps opacity whole: percent 0.5 gives 15 + 43 = 58.
        this.selectedElement.setOpacity(15 + Math.round(percent * 85.0F));
        DuckClient.getInstance().getConfigManager().markDirty();
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        // A held slider takes priority over element dragging and does not check which button is
        // reported.
        if (this.draggingSlider == 0 && this.selectedElement != null) {
            updateScaleFromMouse((int) click.comp_4798());
            return true;
        }
        if (this.draggingSlider == 1 && this.selectedElement != null) {
            updateOpacityFromMouse((int) click.comp_4798());
            return true;
        }
        if (this.draggingElement != null && click.method_74245() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            this.draggingElement.drag((int) click.comp_4798(), (int) click.comp_4799());
            // Snapping on each move makes the element jump in 20-unit steps as it follows the
            // cursor.
            snapElement(this.draggingElement);
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Any release ends slider dragging, even when the release is not consumed here.
        this.draggingSlider = -1;
        if (this.draggingElement != null) {
            // Snaps once more before endDrag so the final position is on the grid and clamped.
            snapElement(this.draggingElement);
            this.draggingElement.endDrag();
            this.draggingElement = null;
            return true;
        }
        return super.method_25406(click);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // The GLFW escape key closes through method_25419, so an active drag is finished first.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Finishes an active drag so the element is not left mid-drag before parent is passed to
        // method_1507.
        if (this.draggingElement != null) {
            snapElement(this.draggingElement);
            this.draggingElement.endDrag();
            this.draggingElement = null;
        }
        this.field_22787.method_1507(this.parent);
    }

    public boolean method_25421() {
        return false;
    }

    private void snapElement(HudElement element) {
        // Rounds to the nearest multiple of 20: x 47 becomes 40 and x 53 becomes 60.
        int snappedX = Math.round(element.getX() / (float) GRID_SIZE) * GRID_SIZE;
        int snappedY = Math.round(element.getY() / (float) GRID_SIZE) * GRID_SIZE;
        // Clamps using at least 20 as the width; with field_22789 at 400 and width 90 the limit is
        // 310, so a snapped 320 becomes 310, which is off the grid.
        snappedX = Math.max(0, Math.min(Math.max(0, this.field_22789 - Math.max(GRID_SIZE, element.getScaledWidth())), snappedX));
        snappedY = Math.max(0, Math.min(Math.max(0, this.field_22790 - Math.max(GRID_SIZE, element.getScaledHeight())), snappedY));
        element.setPosition(snappedX, snappedY);
    }

    /**
     * Builds a fresh list on every call in the hud manager's order, so showInEditor is re-read
     * each frame and each click.
     */
    private List<HudElement> getEditableElements() {
        List<HudElement> editable = new ArrayList<>();
        for (HudElement element : DuckClient.getInstance().getHudManager().getElements()) {
            if (element.showInEditor()) {
                editable.add(element);
            }
        }
        return editable;
    }

    private HudElement findHovered(List<HudElement> elements, int mouseX, int mouseY) {
        // Scans from the end because later elements are drawn on top, so overlaps resolve to the
        // topmost one.
        for (int index = elements.size() - 1; index >= 0; index--) {
            HudElement element = elements.get(index);
            int x = element.getX() - 3;
            int y = element.getY() - 3;
            int w = Math.max(24, element.getScaledWidth()) + 6;
            int h = Math.max(12, element.getScaledHeight()) + 6;
            if (mouseX >= x && mouseY >= y && mouseX <= x + w && mouseY <= y + h) {
                return element;
            }
        }
        return null;
    }
}
