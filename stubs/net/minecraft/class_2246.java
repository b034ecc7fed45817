// Stand-in for Minecraft's Blocks: the blocks the host can place.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2246 {
    public static final Map<String, class_2248> BY_NAME = new LinkedHashMap<>();

    public static final class_2248 field_10124 = register(new class_2248("Air", null));
    public static final class_2248 field_10340 = register(new class_2248("Stone", "pickaxe"));
    public static final class_2248 field_10566 = register(new class_2248("Dirt", "shovel"));
    public static final class_2248 field_10431 = register(new class_2248("Oak Log", "axe"));

    private class_2246() {
    }

    private static class_2248 register(class_2248 block) {
        // "Oak Log" is stored as oak_log; only these four blocks exist.
        BY_NAME.put(block.toString().toLowerCase().replace(' ', '_'), block);
        return block;
    }
}
