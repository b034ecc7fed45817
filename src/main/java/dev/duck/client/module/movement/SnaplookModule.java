/*
 * On enable, moves field_1690's class_5498 value one step around the cycle field_26664,
 * field_26665, field_26666 and back to field_26664, then disables itself at once, so each enable
 * is a single step. When field_1690 is null it only disables.
 */
package dev.duck.client.module.movement;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;
import net.minecraft.class_5498;

import org.lwjgl.glfw.GLFW;

public final class SnaplookModule extends Module {

    public SnaplookModule() {
        super("Snaplook", "Cycles camera perspective when enabled.", Category.MOVEMENT, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        class_310 client = class_310.method_1551();
        if (client.field_1690 == null) {
            setEnabled(false);
            return;
        }

        class_5498 current = client.field_1690.method_31044();
        class_5498 next = switch (current) {
            case field_26664 -> class_5498.field_26665;
            case field_26665 -> class_5498.field_26666;
            case field_26666 -> class_5498.field_26664;
        };

        client.field_1690.method_31043(next);
        setEnabled(false);
    }
}
