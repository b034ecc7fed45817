/*
 * Holds the option reached through field_1690.method_42473() at the Gamma setting while enabled.
 * onEnable stores the current value and applies the setting, onTick reapplies it each tick, and
 * onDisable writes the stored value back. Every hook returns early if the object from method_1551
 * or its field_1690 is null.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class FullbrightModule extends Module {

    private final NumberSetting gamma = registerSetting(
            new NumberSetting("Gamma", "Brightness multiplier.", 15.0, 1.0, 15.0, 0.5));

    /**
     * Left at the default 0.0 until an enable gets past its null check, so a disable after an
     * early-returning enable writes 0.0.
     */
    private double previousGamma;

    public FullbrightModule() {
        super("Fullbright", "Maximizes world brightness for easier navigation.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    public double getTargetGamma() {
        // Returns the setting itself, whether or not the module is enabled or the value has been
        // applied yet.
        return gamma.getValue();
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) {
            return;
        }
        // Saved before the overwrite below so that onDisable can restore the player's own value;
        // swapping these two lines would save the module's gamma instead.
        previousGamma = client.field_1690.method_42473().method_41753();
        client.field_1690.method_42473().method_41748(gamma.getValue());
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42473().method_41748(previousGamma);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1690 == null) {
            return;
        }
        // Reapplied every tick, so a changed Gamma setting takes effect on the next tick without a
        // toggle.
        client.field_1690.method_42473().method_41748(gamma.getValue());
    }
}
