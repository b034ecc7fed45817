/*
 * Turns a list of settings into a vertical stack of widgets, picking each widget class by the
 * setting's runtime type. Each widget is placed below the previous one. Heights differ per widget
 * type, so each y position is known only after the widget above it is built.
 */
package dev.duck.client.gui.components;

import dev.duck.client.module.settings.BooleanSetting;
import dev.duck.client.module.settings.ColorSetting;
import dev.duck.client.module.settings.KeybindSetting;
import dev.duck.client.module.settings.ModeSetting;
import dev.duck.client.module.settings.NumberSetting;
import dev.duck.client.module.settings.Setting;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates UI widgets for module settings without coupling the screen to concrete setting classes.
 */
public final class SettingComponentFactory {
    private SettingComponentFactory() {
    }

    public static List<Component> create(List<Setting<?>> settings, int x, int startY, int width) {
        List<Component> components = new ArrayList<>();
        int y = startY;

        // Each component starts at the previous y plus its height plus a 6-pixel gap. For example,
        // startY 0 with a toggle (20) then a slider (28) places them at 0 and 26, and the next one
        // at 60.
        for (Setting<?> setting : settings) {
            Component component = createComponent(setting, x, y, width);
            // Setting types with no widget are skipped and leave no gap in the stack.
            if (component == null) {
                continue;
            }

            components.add(component);
            y += component.getHeight() + 6;
        }

        return components;
    }

    private static Component createComponent(Setting<?> setting, int x, int y, int width) {
        // The checks run in order, so a subclass matching more than one of them gets the first
        // matching widget.
        if (setting instanceof BooleanSetting booleanSetting) {
            return new ToggleSwitchComponent(booleanSetting, x, y, width);
        }
        if (setting instanceof NumberSetting numberSetting) {
            return new SliderComponent(numberSetting, x, y, width);
        }
        if (setting instanceof ModeSetting modeSetting) {
            return new ModeSelectorComponent(modeSetting, x, y, width);
        }
        if (setting instanceof ColorSetting colorSetting) {
            return new ColorPickerComponent(colorSetting, x, y, width);
        }
        if (setting instanceof KeybindSetting keybindSetting) {
            return new KeybindEditorComponent(keybindSetting, x, y, width);
        }
        // Null tells create to skip this setting.
        return null;
    }
}
