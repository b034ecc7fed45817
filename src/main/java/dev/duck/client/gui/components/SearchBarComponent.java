/*
 * Holds a module search query typed while the bar has focus. It draws the query with a
 * placeholder, a blinking caret, and an underline that fades toward the accent colour. A click
 * sets focus, and Escape or blur clears it. Each change retargets focusAnimation, which render
 * advances once per frame. charTyped appends printable characters and keyPressed handles
 * Backspace; both are ignored while unfocused.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.animation.Animation;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_2561;
import net.minecraft.class_332;

/**
 * Minimal search bar emphasizing the duck mark and animated focus state.
 */
public final class SearchBarComponent extends Component {
    /**
     * Starts at 0 (unfocused). render uses its eased value as the blend factor from panel colour
     * to accent colour.
     */
    private final Animation focusAnimation = new Animation(0.0f, 5.0f);
    private String query = "";
    private boolean focused;

    public SearchBarComponent(int x, int y, int width) {
        super(x, y, width, 22);
    }

    public String getQuery() {
        return query;
    }

    public boolean isFocused() {
        return focused;
    }

    public void blur() {
        focused = false;
        focusAnimation.setTarget(0.0f);
    }

    @Override
    public void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta) {
        focusAnimation.update();
        float focus = focusAnimation.getEased();
        int borderColor = ColorUtil.blend(theme.getPanelColor(), theme.getAccentColor(), focus);
        RenderUtil.drawDropShadow(context, x, y, width, height);
        RenderUtil.fillRounded(context, x, y, width, height, ColorUtil.withAlpha(theme.getPanelColor(), 235));
        // A 1-pixel underline carries the animated focus colour.
        context.method_25294(x + 2, y + height - 2, x + width - 2, y + height - 1, borderColor);
        RenderUtil.drawDuckIcon(context, x + 6, y + 6, theme.getAccentColor());

        // The placeholder shows only when the query is empty and the bar is unfocused. While
        // focused, the caret toggles every 500 ms because the parity of currentTimeMillis/500
        // alternates.
        String display = query.isEmpty() && !focused ? "Search modules..." : query + (focused && System.currentTimeMillis() / 500L % 2L == 0L ? "_" : "");
        int textColor = query.isEmpty() && !focused ? ColorUtil.withAlpha(theme.getTextColor(), 140) : theme.getTextColor();
        context.method_51439(client.field_1772, class_2561.method_43470(display), x + 24, y + 7, textColor, false);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // Every click this component receives updates focus, so a click outside its bounds
        // unfocuses it.
        focused = isHovered(mouseX, mouseY);
        focusAnimation.setTarget(focused ? 1.0f : 0.0f);
    }

    @Override
    public void keyPressed(int keyCode) {
        if (!focused) {
            return;
        }

        // The isEmpty check makes Backspace on an empty query do nothing instead of calling
        // substring(0, -1).
        if (keyCode == org.lwjgl.glfw.GLFW.GLFW_KEY_BACKSPACE && !query.isEmpty()) {
            query = query.substring(0, query.length() - 1);
        } else if (keyCode == org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE) {
            blur();
        }
    }

    @Override
    public void charTyped(char chr) {
        // ISO control characters such as newline or tab are rejected, so only printable characters
        // enter the query.
        if (focused && !Character.isISOControl(chr)) {
            query += chr;
        }
    }
}
