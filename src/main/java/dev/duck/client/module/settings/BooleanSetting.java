/*
 * Setting that holds a Boolean. toJson writes the current value, and fromJson reads it back
 * through setValue, so a load reaches the parent module like any other change.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * An on/off value, saved as a JSON boolean.
 */
public final class BooleanSetting extends Setting<Boolean> {
    public BooleanSetting(String name, String description, boolean defaultValue) {
        super(name, description, defaultValue);
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(getValue());
    }

    @Override
    public void fromJson(JsonElement element) {
        setValue(element.getAsBoolean());
    }
}
