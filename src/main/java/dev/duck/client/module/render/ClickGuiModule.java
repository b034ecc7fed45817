/*
 * Holds two ClickGUI settings, an accent color and a panel opacity percentage, and hands them to
 * callers as a color int and a scale factor. It overrides no enable or tick hooks and starts
 * switched on.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.ColorSetting;
import dev.duck.client.module.settings.NumberSetting;
import dev.duck.client.util.ColorUtil;

import org.lwjgl.glfw.GLFW;

public final class ClickGuiModule extends Module {

    private final ColorSetting accentColor = registerSetting(
            new ColorSetting("Accent Color", "Main ClickGUI accent (replaces yellow).", ColorUtil.fromHex("#FFD54A")));

    private final NumberSetting opacity = registerSetting(
            new NumberSetting("Opacity", "How solid the ClickGUI panels are (lower = more transparent).", 92, 25, 100, 1));

    public ClickGuiModule() {
        super("Click GUI", "Change ClickGUI colors and transparency.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
        // Called after super so that the base Module is fully set up before the state changes,
        // which makes every new instance start enabled.
        setEnabled(true);
    }

    public int getAccentColor() {
        return accentColor.getValue();
    }

    public float getOpacityFactor() {
        // Divides the percentage by 100, so the default of 92 becomes 0.92 and 25 becomes 0.25.
        return opacity.getValue().floatValue() / 100f;
    }
}
