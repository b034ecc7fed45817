/*
 * Checks the value rules of the setting types. NumberSetting is clamped for both setValue and
 * fromJson, ModeSetting wraps around and handles unknown names, and booleans, keybinds and numbers
 * survive a toJson to fromJson round trip, each loaded into a setting created with a different
 * value.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonPrimitive;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SettingsTest {
    @Test
    void numberSettingClampsSetAndLoadedValues() {
        NumberSetting setting = new NumberSetting("Opacity", "", 92, 25, 100, 1);
        // 500 is above the limit of 100 and is stored as 100; the saved 3 below is raised to 25,
        // so loading is clamped just like setting.
        setting.setValue(500.0);
        assertEquals(100.0, setting.getValue());
        setting.fromJson(new JsonPrimitive(3));
        assertEquals(25.0, setting.getValue());
    }

    @Test
    void modeSettingCyclesAroundAndIgnoresUnknownSavedNames() {
        ModeSetting setting = new ModeSetting("Mode", "", "B", "A", "B", "C");
        // From the default B, one cycle gives C and the next wraps past the end to A.
        setting.cycle();
        setting.cycle();
        assertEquals("A", setting.getValue());
        // Z is not among A, B and C, so the current A is kept rather than replaced or reset.
        setting.fromJson(new JsonPrimitive("Z"));
        assertEquals("A", setting.getValue());
        setting.fromJson(new JsonPrimitive("C"));
        assertEquals("C", setting.getValue());
    }

    @Test
    void valuesSurviveTheirJsonForm() {
        BooleanSetting bool = new BooleanSetting("On", "", false);
        bool.fromJson(new BooleanSetting("On", "", true).toJson());
        assertEquals(true, bool.getValue());
        KeybindSetting key = new KeybindSetting("Keybind", "", -1);
        key.fromJson(new KeybindSetting("Keybind", "", 75).toJson());
        assertEquals(75, key.getKeyCode());
        NumberSetting number = new NumberSetting("Scale", "", 1, 0.5, 2, 0.1);
        // assertEquals compares the doubles exactly, so 1.7 must come back from its JSON form
        // unchanged.
        number.fromJson(new NumberSetting("Scale", "", 1.7, 0.5, 2, 0.1).toJson());
        assertEquals(1.7, number.getValue());
    }
}
