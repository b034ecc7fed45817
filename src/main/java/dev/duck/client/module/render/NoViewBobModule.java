/*
 * Holds the boolean option reached through field_1690.method_42448() at false while enabled.
 * onEnable saves the current value, onTick keeps writing false, and onDisable restores the saved
 * value. Each hook does nothing while field_1690 is null.
 */
package dev.duck.client.module.render;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class NoViewBobModule extends Module {

    /**
     * Defaults to true, so a disable with nothing saved turns the option back on.
     */
    private boolean previousBob = true;

    public NoViewBobModule() {
        super("No View Bob", "Disables camera bobbing while moving.", Category.RENDER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Saved before the write below, otherwise onDisable would restore false.
        previousBob = client.field_1690.method_42448().method_41753();
        client.field_1690.method_42448().method_41748(false);
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        client.field_1690.method_42448().method_41748(previousBob);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }
        // Forced every tick, so a toggle of the option made elsewhere is reverted on the next
        // tick.
        client.field_1690.method_42448().method_41748(false);
    }
}
