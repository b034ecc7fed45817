// Stand-in for Minecraft's Items: the items the mod and the host use.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1802 {
    /**
     * Only the items below exist, keyed by their lowercase names; any other name gives null.
     */
    public static final Map<String, class_1792> BY_NAME = new LinkedHashMap<>();

    public static final class_1792 field_8162 = register(new class_1792("air", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8288 = register(new class_1792("totem_of_undying", 0, 1, 0, null, 1.0F));
    public static final class_1792 field_8634 = register(new class_1792("ender_pearl", 0, 16, 20, null, 1.0F));
    public static final class_1792 field_8107 = register(new class_1792("arrow", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8236 = register(new class_1792("spectral_arrow", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8087 = register(new class_1792("tipped_arrow", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8463 = register(new class_1792("golden_apple", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8367 = register(new class_1792("enchanted_golden_apple", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8301 = register(new class_1792("end_crystal", 0, 64, 0, null, 1.0F));
    public static final class_1792 field_8377 = register(new class_1792("diamond_pickaxe", 1561, 1, 0, "pickaxe", 8.0F));
    public static final class_1792 field_8556 = register(new class_1792("diamond_axe", 1561, 1, 0, "axe", 8.0F));
    public static final class_1792 field_8250 = register(new class_1792("diamond_shovel", 1561, 1, 0, "shovel", 8.0F));
    public static final class_1792 field_8802 = register(new class_1792("diamond_sword", 1561, 1, 0, null, 1.0F));
    public static final class_1792 field_8805 = register(new class_1792("diamond_helmet", 363, 1, 0, null, 1.0F));
    public static final class_1792 field_8058 = register(new class_1792("diamond_chestplate", 528, 1, 0, null, 1.0F));
    public static final class_1792 field_8348 = register(new class_1792("diamond_leggings", 495, 1, 0, null, 1.0F));
    public static final class_1792 field_8285 = register(new class_1792("diamond_boots", 429, 1, 0, null, 1.0F));

    private class_1802() {
    }

    private static class_1792 register(class_1792 item) {
        BY_NAME.put(item.toString(), item);
        return item;
    }
}
