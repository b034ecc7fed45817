/*
 * Maps the yaw from field_1724.method_36454() to one of four compass labels, or a placeholder when
 * field_1724 is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class DirectionHudModule extends Module {
    public DirectionHudModule() {
        super("Direction HUD", "Shows the cardinal direction you face.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "Facing --";
        }

        // Normalises yaw into 0..360, e.g. -90 becomes 270 and so East; 90° sectors centred on 0,
        // 90, 180 and 270 give South, West, North and East.
        float yaw = (client.field_1724.method_36454() % 360.0F + 360.0F) % 360.0F;
        if (yaw >= 315.0F || yaw < 45.0F) {
            return "Facing South";
        }
        if (yaw < 135.0F) {
            return "Facing West";
        }
        if (yaw < 225.0F) {
            return "Facing North";
        }
        return "Facing East";
    }
}
