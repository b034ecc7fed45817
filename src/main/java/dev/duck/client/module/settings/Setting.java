/*
 * Base for a named, described setting holding one value of type T, with JSON conversion left to
 * each subclass. Each setValue call is reported to the parent module through onSettingChanged, but
 * only once setParent has given it one. The constructor default and any earlier setValue therefore
 * go unreported.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonElement;

import dev.duck.client.module.Module;

public abstract class Setting<T> {
    private final String name;
    private final String description;
    private T value;
    private Module parent;

    protected Setting(String name, String description, T defaultValue) {
        this.name = name;
        this.description = description;
        this.value = defaultValue;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        if (parent != null) {
            parent.onSettingChanged(this);
        }
    }

    public Module getParent() {
        return parent;
    }

    public void setParent(Module parent) {
        this.parent = parent;
    }

    public abstract JsonElement toJson();

    public abstract void fromJson(JsonElement element);
}
