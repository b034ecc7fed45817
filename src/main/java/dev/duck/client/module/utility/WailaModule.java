/*
 * Describes the client's current hit result for the HUD as a block name, an entity name or "Air",
 * with a placeholder when data is missing.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.lwjgl.glfw.GLFW;

public final class WailaModule extends dev.duck.client.module.Module {
    public WailaModule() {
        super("WAILA", "Shows what you are looking at.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        // Either field_1765 or field_1687 being null gives "Looking --", since both are needed
        // below.
        if (client.field_1765 == null || client.field_1687 == null) return "Looking --";
        class_239 hit = client.field_1765;

        // Both the method_17783 kind and the class_3965 type must match before reading the block
        // state at the hit position and taking its name.
        if (hit.method_17783() == class_239.class_240.field_1332 && hit instanceof class_3965 blockHit) {
            return "Looking " + client.field_1687.method_8320(blockHit.method_17777())
                    .method_26204().method_9518().getString();
        }
        // Needs the field_1331 kind plus a class_3966 instance; the name is then read from
        // method_17782().
        if (hit.method_17783() == class_239.class_240.field_1331 && hit instanceof class_3966 entityHit) {
            return "Looking " + entityHit.method_17782().method_5477().getString();
        }
        // Any other kind of hit falls through to "Looking Air".
        return "Looking Air";
    }
}
