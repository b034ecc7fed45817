/*
 * Forces a set of field_1690 options to low-cost values while enabled and puts the old values back
 * afterwards. onEnable records the seven options in the prev fields before the first apply. onTick
 * reapplies the preset every tick, so Preset changes take effect and changes made elsewhere are
 * overridden. onDisable restores what was recorded, and each step is skipped while field_1690 is
 * null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.BooleanSetting;
import dev.duck.client.module.settings.ModeSetting;

import net.minecraft.class_310;
import net.minecraft.class_4063;
import net.minecraft.class_4066;
import net.minecraft.class_5365;

import org.lwjgl.glfw.GLFW;

public final class FastGraphicsModule extends Module {
    private final ModeSetting preset =
            registerSetting(new ModeSetting("Preset", "How aggressive the FPS settings are.",
                    "Balanced", "Balanced", "Max FPS", "Potato"));
    private final BooleanSetting forceMinimalParticles =
            registerSetting(new BooleanSetting("Minimal Particles", "Force particles to Minimal.", true));

    /**
     * Fallbacks that restore writes when capture was skipped because field_1690 was null.
     */
    private class_5365 prevGraphics = class_5365.field_25428;
    private class_4063 prevClouds = class_4063.field_18164;
    private class_4066 prevParticles = class_4066.field_18197;
    private boolean prevEntityShadows = true;
    private boolean prevVsync;
    private double prevEntityDist = 1.0;
    private int prevBiomeBlend = 2;

    public FastGraphicsModule() {
        super("Fast Graphics", "Tunes vanilla graphics options for better FPS.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        // Capture must come first; applying first would record the preset's own values, and
        // disabling would then not undo them.
        capture();
        apply();
    }

    @Override
    protected void onDisable() {
        restore();
    }

    @Override
    public void onTick() {
        apply();
    }

    private void capture() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        prevGraphics = client.field_1690.method_75329().method_41753();
        prevClouds = client.field_1690.method_42528().method_41753();
        prevParticles = client.field_1690.method_42475().method_41753();
        prevEntityShadows = client.field_1690.method_42435().method_41753();
        prevVsync = client.field_1690.method_42433().method_41753();
        prevEntityDist = client.field_1690.method_42517().method_41753();
        prevBiomeBlend = client.field_1690.method_41805().method_41753();
    }

    private void apply() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }

        String mode = preset.getValue();
        // Written for every preset: field_25427, field_18162, and false for the option saved as
        // prevEntityShadows.
        client.field_1690.method_75329().method_41748(class_5365.field_25427);
        client.field_1690.method_42528().method_41748(class_4063.field_18162);
        client.field_1690.method_42435().method_41748(false);

        // With this off, particles are left alone, except in a preset other than Balanced and Max
        // FPS, which sets field_18199 anyway.
        if (forceMinimalParticles.getValue()) {
            client.field_1690.method_42475().method_41748(class_4066.field_18199);
        }

        // Balanced writes 0.75 and 1 to the method_42517 and method_41805 options and leaves
        // method_42433 as it was.
        if ("Balanced".equals(mode)) {
            client.field_1690.method_42517().method_41748(0.75);
            client.field_1690.method_41805().method_41748(1);
        } else if ("Max FPS".equals(mode)) {
            client.field_1690.method_42517().method_41748(0.5);
            client.field_1690.method_41805().method_41748(0);
            client.field_1690.method_42433().method_41748(false);
        } else {
            // Any mode other than the two above, including Potato, matches Max FPS and also forces
            // particles to field_18199.
            client.field_1690.method_42517().method_41748(0.5);
            client.field_1690.method_41805().method_41748(0);
            client.field_1690.method_42433().method_41748(false);
            client.field_1690.method_42475().method_41748(class_4066.field_18199);
        }
    }

    private void restore() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // All seven recorded values are written back, including particles even when apply never
        // changed them.
        client.field_1690.method_75329().method_41748(prevGraphics);
        client.field_1690.method_42528().method_41748(prevClouds);
        client.field_1690.method_42475().method_41748(prevParticles);
        client.field_1690.method_42435().method_41748(prevEntityShadows);
        client.field_1690.method_42433().method_41748(prevVsync);
        client.field_1690.method_42517().method_41748(prevEntityDist);
        client.field_1690.method_41805().method_41748(prevBiomeBlend);
    }
}
