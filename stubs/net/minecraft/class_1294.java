// Stand-in for Minecraft's StatusEffects: the effects the host can give.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1294 {
    /**
     * Only these four names exist; any other gives null.
     */
    public static final Map<String, class_1291> BY_NAME = new LinkedHashMap<>();

    public static final class_1291 field_5904 = register("speed");
    public static final class_1291 field_5910 = register("strength");
    public static final class_1291 field_5924 = register("regeneration");
    public static final class_1291 field_5918 = register("fire_resistance");

    private class_1294() {
    }

    private static class_1291 register(String name) {
        class_1291 effect = new class_1291("effect.minecraft." + name);
        BY_NAME.put(name, effect);
        return effect;
    }
}
