/*
 * Reports the horizontal speed of field_1724 from its method_18798 vector, or a placeholder when
 * field_1724 is null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_243;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class MomentumModule extends Module {
    public MomentumModule() {
        super("Momentum", "Shows your current movement speed.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "Speed --";
        }

        class_243 v = client.field_1724.method_18798();
        // Horizontal velocity per tick converted to blocks per second
        double bps = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350) * 20.0;
        // e.g. components 0.3 and 0.4 give 0.5, which times 20 is shown as "Speed 10.00 b/s";
        // field_1351 is not included.
        return String.format("Speed %.2f b/s", bps);
    }
}
