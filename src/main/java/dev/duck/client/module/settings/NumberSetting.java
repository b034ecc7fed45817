/*
 * Double setting with bounds and a step size. Every setValue call, a JSON load included, passes
 * through the override, so the stored value lands within min..max whenever min is not above max.
 * getMin, getMax and getIncrement expose the bounds and step to the slider.
 */
package dev.duck.client.module.settings;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/**
 * A number kept within min..max. The increment is the slider step; SliderComponent snaps to it,
 * this class only clamps.
 */
public final class NumberSetting extends Setting<Double> {
    private final double min;
    private final double max;
    private final double increment;

    public NumberSetting(String name, String description, double defaultValue, double min, double max, double increment) {
        super(name, description, defaultValue);
        this.min = min;
        this.max = max;
        this.increment = increment;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public double getIncrement() {
        return increment;
    }

    /**
     * Clamps to min..max, so loaded or dragged values past either end are pinned there.
     */
    @Override
    public void setValue(Double value) {
        // The inner min applies first, then max. With min 0 and max 10, 12 gives max(0, 10) = 10
        // and -3 gives max(0, -3) = 0. A null value throws when unboxed.
        super.setValue(Math.max(min, Math.min(max, value)));
    }

    @Override
    public JsonElement toJson() {
        return new JsonPrimitive(getValue());
    }

    @Override
    public void fromJson(JsonElement element) {
        setValue(element.getAsDouble());
    }
}
