/*
 * Holds one title-screen button's label, style flag and click action, plus the rectangle and hover
 * state last given to it. isHovered only reports the stored flag, so it is as fresh as the last
 * updateHover call. click and updateHover both test against whatever bounds setBounds stored last.
 */
package dev.duck.client.gui.menu;

import java.util.function.Consumer;

/**
 * One title-screen button. The screen sets its bounds in layout, refreshes hover before drawing
 * and passes clicks in; a click inside the bounds runs the action with this entry.
 */
public final class DuckMenuEntry {
    private final String label;
    /**
     * Primary entries are drawn in the accent style.
     */
    private final boolean primary;
    private final Consumer<DuckMenuEntry> action;
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Cached by updateHover and not recomputed by setBounds, so a moved entry keeps the old flag
     * until the next update.
     */
    private boolean hovered;

    public DuckMenuEntry(String label, boolean primary, Consumer<DuckMenuEntry> action) {
        this.label = label;
        this.primary = primary;
        this.action = action;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void updateHover(int mouseX, int mouseY) {
        hovered = contains(mouseX, mouseY);
    }

    /**
     * Runs the action and returns true when the point is inside the bounds; otherwise returns
     * false and does nothing.
     */
    public boolean click(int mouseX, int mouseY) {
        if (!contains(mouseX, mouseY)) {
            return false;
        }
        // The entry passes itself, so one Consumer can serve several entries and tell them apart,
        // for example by getLabel.
        action.accept(this);
        return true;
    }

    public String getLabel() {
        return label;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isHovered() {
        return hovered;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private boolean contains(int mouseX, int mouseY) {
        // Edges are inclusive, like the other hit tests in the menus.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }
}
