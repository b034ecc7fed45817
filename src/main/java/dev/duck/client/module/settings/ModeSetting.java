/*
 * String setting limited to the names given at construction. cycle steps through them in the given
 * order, and fromJson accepts only a listed name. The value is saved as the plain name string.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * One choice out of a fixed list of mode names, saved as the chosen name.
 */
public final class ModeSetting extends Setting<String> {
    private final List<String> modes;

    public ModeSetting(String name, String description, String defaultMode, String... modes) {
        super(name, description, defaultMode);
        // List.of copies the varargs array into an immutable list and throws if any mode name is
        // null.
        this.modes = List.of(modes);
    }

    /**
     * Moves to the next mode, wrapping from the last back to the first.
     */
    public void cycle() {
        // indexOf gives -1 for a value not in the list, and (-1 + 1) % size is 0, so such a value
        // cycles to the first mode. With modes A, B, C and value C, (2 + 1) % 3 is 0, so it wraps
        // to A.
        int index = modes.indexOf(getValue());
        setValue(modes.get((index + 1) % modes.size()));
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(getValue());
    }

    /**
     * A saved name that is not one of the modes is ignored and the current value kept.
     */
    @Override
    public void fromJson(JsonElement element) {
        String mode = element.getAsString();
        if (modes.contains(mode)) {
            setValue(mode);
        }
    }
}
