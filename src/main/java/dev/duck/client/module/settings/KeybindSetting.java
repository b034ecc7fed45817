/*
 * Integer setting for a module's toggle key, registered by Module in its constructor. getKeyCode
 * unboxes the value, and getDisplayName turns it into a label through KeyUtil. The code is saved
 * as a plain JSON number and loaded back through setValue.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import dev.duck.client.util.KeyUtil;

/**
 * A GLFW key code, where -1 means unbound.
 */
public final class KeybindSetting extends Setting<Integer> {
    public KeybindSetting(String name, String description, int defaultKey) {
        super(name, description, defaultKey);
    }

    public int getKeyCode() {
        return getValue();
    }

    /**
     * The key's label from KeyUtil, "None" when unbound.
     */
    public String getDisplayName() {
        return KeyUtil.getKeyName(getKeyCode());
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(getValue());
    }

    @Override
    public void fromJson(JsonElement element) {
        // getAsInt throws on an element that is not a number, so a bad entry stops the load
        // instead of defaulting.
        setValue(element.getAsInt());
    }
}
