/*
 * Abstract base for ClickGUI widgets, each holding its rectangle in x, y, width and height. A
 * container can move that rectangle with setBounds, and input reaches the widget through handlers
 * that do nothing unless overridden. Subclasses must only draw themselves in render with the Theme
 * they are given. drawLabel gives them text in the theme's colour, and isHovered tests a point
 * against the current rectangle.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.themes.Theme;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Base of the ClickGUI widgets: bounds, hover testing and no-op input handlers that subclasses
 * override as needed. Only render is required.
 */
public abstract class Component {
    /**
     * Fetched once when the widget is built; drawLabel takes its font from it.
     */
    protected final class_310 client = class_310.method_1551();
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    protected Component(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public abstract void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta);

    public void mouseClicked(double mouseX, double mouseY, int button) {
    }

    public void mouseReleased(double mouseX, double mouseY, int button) {
    }

    public void mouseDragged(double mouseX, double mouseY, int button) {
    }

    public void keyPressed(int keyCode) {
    }

    public void charTyped(char chr) {
    }

    /**
     * Null means no tooltip.
     */
    public String getTooltip() {
        return null;
    }

    /**
     * Edges are inclusive.
     */
    public boolean isHovered(double mouseX, double mouseY) {
        // Because both edges count, a widget at x 10 with width 20 answers true for mouseX 10
        // through 30, one pixel past its last column.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    public void setBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Draws text in the theme's text colour without a shadow.
     */
    protected void drawLabel(class_332 context, Theme theme, String text, int x, int y) {
        context.method_51439(client.field_1772, class_2561.method_43470(text), x, y, theme.getTextColor(), false);
    }
}
