/*
 * Takes the smallest method_6969 among class_1541 entities inside field_1724's box grown by 12 and
 * shows it divided by 20, or "TNT None" when the box holds none, and "TNT --" when field_1724 or
 * field_1687 is null.
 */
package dev.duck.client.module.combat;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_1541;
import net.minecraft.class_238;
import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class TntCountdownModule extends Module {

    public TntCountdownModule() {
        super("TNT Countdown", "Shows fuse time for nearby TNT.", Category.COMBAT, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null) {
            return "TNT --";
        }

        class_238 box = client.field_1724.method_5829().method_1014(12.0D);
        int minFuse = Integer.MAX_VALUE;

        for (class_1541 tnt : client.field_1687.method_8390(class_1541.class, box, e -> true)) {
            minFuse = Math.min(minFuse, tnt.method_6969());
        }

        // Integer.MAX_VALUE as a start means the minimum stays unchanged only when the loop saw no
        // entity.
        if (minFuse == Integer.MAX_VALUE) {
            return "TNT None";
        }

        // For example, a minimum of 50 shows "TNT 2.5s".
        return String.format("TNT %.1fs", minFuse / 20f);
    }
}
