/*
 * Stores the crosshair arm length, the center gap and the color as registered settings and exposes
 * them as ints through getters. It draws nothing itself and overrides no enable or tick hooks.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.ColorSetting;
import dev.duck.client.module.settings.NumberSetting;
import dev.duck.client.util.ColorUtil;

import org.lwjgl.glfw.GLFW;

public final class CrosshairModule extends Module {

    private final NumberSetting size = registerSetting(
            new NumberSetting("Size", "Crosshair arm length.", 3, 1, 12, 1));

    private final NumberSetting gap = registerSetting(
            new NumberSetting("Gap", "Center gap size.", 1, 0, 8, 1));

    private final ColorSetting color = registerSetting(
            new ColorSetting("Color", "Crosshair color.", ColorUtil.fromHex("#FFD54A")));

    public CrosshairModule() {
        super("Crosshair", "Draws a custom Duck-style crosshair.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    public int getSize() {
        // intValue truncates toward zero, so a stored 3.0 returns 3 and any fractional value loses
        // its fraction.
        return size.getValue().intValue();
    }

    public int getGap() {
        // Truncated the same way as getSize, so a gap of 1.0 returns 1.
        return gap.getValue().intValue();
    }

    public int getColor() {
        return color.getValue();
    }
}
