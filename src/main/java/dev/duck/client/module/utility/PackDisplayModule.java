/*
 * Builds a HUD string naming the last enabled resource pack whose display name is not blank,
 * falling back to "Pack Vanilla" when none qualify.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3288;

import org.lwjgl.glfw.GLFW;

public final class PackDisplayModule extends dev.duck.client.module.Module {
    public PackDisplayModule() {
        super("Pack Display", "Shows active resource pack names.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_310 client = class_310.method_1551();
        List<String> names = new ArrayList<>();
        for (class_3288 pack : client.method_1520().method_14444()) {
            String id = pack.method_14463();
            // Only the inner check decides anything: only the id "vanilla" is skipped, while ids
            // starting with "fabric" or "file/" still go on to the name check.
            if (id.equals("vanilla") || id.startsWith("fabric") || id.startsWith("file/")) {
                if (id.equals("vanilla")) continue;
            }
            String display = pack.method_14457().getString();
            if (!display.isBlank()) names.add(display);
        }
        if (names.isEmpty()) return "Pack Vanilla";
        // Takes the last collected name, so with packs A then B the text is "Pack B".
        return "Pack " + names.get(names.size() - 1);
    }
}
