// Stand-in for Minecraft's KeyBinding: held state and press counts by key code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final int code;
    private boolean pressed;
    private int timesPressed;

    /**
     * The translation key, input type and category are ignored, so bindings match on the raw code
     * alone; Minecraft keys them by input type and code.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public static void method_1420(int code) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.timesPressed++;
            }
        }
    }

    public static void method_1416(int code, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.pressed = pressed;
            }
        }
    }

    public enum class_11900 {
        field_62548, field_62556
    }
}
