/*
 * Each tick, while comp_3159 of field_1724's input is true and method_5715 is false, calls
 * method_5728(true) and sets field_1867 through method_23481(true). onDisable sets field_1867 back
 * to false.
 */
package dev.duck.client.module.movement;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ToggleSprintModule extends Module {

    public ToggleSprintModule() {
        super("Toggle Sprint", "Keeps sprinting enabled while moving forward.", Category.MOVEMENT, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // Nothing in onTick sets either value to false, so once set they stay that way until
        // onDisable.
        boolean movingForward = client.field_1724.field_3913.field_54155.comp_3159();
        if (movingForward && !client.field_1724.method_5715()) {
            client.field_1724.method_5728(true);
            client.field_1690.field_1867.method_23481(true);
        }
    }

    @Override
    protected void onDisable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            return;
        }

        client.field_1690.field_1867.method_23481(false);
    }
}
