/*
 * Keeps field_1832 pressed while the module is enabled. onTick sets it down again on every tick
 * rather than once, and onDisable releases it a single time when the module turns off.
 */
package dev.duck.client.module.movement;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ToggleSneakModule extends Module {

    public ToggleSneakModule() {
        super("Toggle Sneak", "Keeps sneaking enabled without holding the key.", Category.MOVEMENT, GLFW.GLFW_KEY_UNKNOWN);
    }

    /**
     * Holds field_1832 down on every tick while field_1724 is present.
     */
    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        client.field_1690.field_1832.method_23481(true);
    }

    /**
     * Releases field_1832 so it does not stay held after the module turns off.
     */
    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        // This checks field_1690 instead of field_1724, so the key is still released when
        // field_1724 is already gone.
        if (client.field_1690 == null) {
            return;
        }

        client.field_1690.field_1832.method_23481(false);
    }
}
