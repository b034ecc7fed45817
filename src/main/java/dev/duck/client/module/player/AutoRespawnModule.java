/*
 * Each tick, while field_1724 exists and field_1755 is a class_418, calls method_7331 on
 * field_1724 and then passes null to method_1507.
 */
package dev.duck.client.module.player;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import net.minecraft.class_310;
import net.minecraft.class_418;

import org.lwjgl.glfw.GLFW;

public final class AutoRespawnModule extends Module {

    public AutoRespawnModule() {
        super("Auto Respawn", "Skips the death screen and respawns automatically.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        if (client.field_1755 instanceof class_418) {
            client.field_1724.method_7331();
            client.method_1507(null);
        }
    }
}
