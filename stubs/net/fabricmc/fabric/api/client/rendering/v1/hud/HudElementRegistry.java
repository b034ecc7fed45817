// Stand-in for Fabric API's HudElementRegistry: layers drawn after the vanilla HUD, in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> LAYERS = new LinkedHashMap<>();

    private HudElementRegistry() {
    }

    public static void addLast(class_2960 id, HudElement element) {
        LAYERS.put(id, element);
    }

    public static void render(class_332 context, class_9779 tickCounter) {
        LAYERS.values().forEach(element -> element.render(context, tickCounter));
    }
}
