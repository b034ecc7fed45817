/*
 * Holds a colour packed into one ARGB int, with alpha in bits 24–31 down to blue in bits 0–7, and
 * saves it as a JSON object with an "argb" field.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ColorSetting extends Setting<Integer> {
    public ColorSetting(String name, String description, int defaultArgb) {
        super(name, description, defaultArgb);
    }

    public int getAlpha() {
        return (getValue() >>> 24) & 0xFF;
    }

    public int getRed() {
        return (getValue() >>> 16) & 0xFF;
    }

    public int getGreen() {
        return (getValue() >>> 8) & 0xFF;
    }

    public int getBlue() {
        return getValue() & 0xFF;
    }

    @Override
    public JsonElement toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("argb", getValue());
        return object;
    }

    @Override
    public void fromJson(JsonElement element) {
        // Reads either the object toJson writes or a bare number; e.g. 0xFF00FF00 gives alpha 255,
        // red 0, green 255, blue 0.
        if (element.isJsonObject()) {
            setValue(element.getAsJsonObject().get("argb").getAsInt());
        } else {
            setValue(element.getAsInt());
        }
    }
}
