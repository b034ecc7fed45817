/*
 * Stores two Key Strokes options, whether mouse buttons are shown and the color of a pressed key,
 * and exposes them through getters. It draws nothing itself and overrides no enable or tick hooks.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.BooleanSetting;
import dev.duck.client.module.settings.ColorSetting;
import dev.duck.client.util.ColorUtil;

import org.lwjgl.glfw.GLFW;

public final class KeystrokesModule extends Module {

    private final BooleanSetting showMouse = registerSetting(
            new BooleanSetting("Show Mouse", "Display left and right mouse buttons.", true));

    private final ColorSetting pressedColor = registerSetting(
            new ColorSetting("Pressed Color", "Color when a key is pressed.", ColorUtil.fromHex("#FFD54A")));

    public KeystrokesModule() {
        super("Key Strokes", "Shows keyboard and mouse input on the HUD.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    public boolean shouldShowMouse() {
        // Returns the boolean setting as stored, which is true unless the user has changed it.
        return showMouse.getValue();
    }

    public int getPressedColor() {
        // Returns the color setting as an int, as built from the hex string by ColorUtil.fromHex.
        return pressedColor.getValue();
    }
}
