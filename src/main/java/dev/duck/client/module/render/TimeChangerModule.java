/*
 * Each tick, writes a fixed tick count picked by the Time mode through method_165 on the object
 * from the world's method_28104. It acts only when both type checks pass and has no enable or
 * disable hooks, so nothing is restored when it is switched off.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.ModeSetting;

import net.minecraft.class_310;
import net.minecraft.class_638;

import org.lwjgl.glfw.GLFW;

public final class TimeChangerModule extends Module {

    private final ModeSetting time = registerSetting(
            new ModeSetting("Time", "Client-side time of day.", "Day", "Day", "Noon", "Night", "Midnight"));

    public TimeChangerModule() {
        super("Time Changer", "Overrides the sky time on your client only.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        // The pattern match fails on null as well as on other types, so this covers a missing
        // world with no separate null check.
        if (!(client.field_1687 instanceof class_638 world)) {
            return;
        }
        if (!(world.method_28104() instanceof class_638.class_5271 props)) {
            return;
        }

        // Day and any unmatched mode fall to the default of 1000; for example, Noon gives 6000 and
        // Midnight gives 18000.
        long ticks = switch (time.getValue()) {
            case "Noon" -> 6000L;
            case "Night" -> 13000L;
            case "Midnight" -> 18000L;
            default -> 1000L;
        };
        // Written every tick, so the chosen time holds even when something else advances or resets
        // the value between ticks.
        props.method_165(ticks);
    }
}
