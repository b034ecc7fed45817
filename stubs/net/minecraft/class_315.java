// Stand-in for Minecraft's GameOptions: the option values and key bindings the mod and host use.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/**
 * Nothing here reads or writes an options file, so every value starts at these defaults and lasts
 * only in memory; Minecraft's GameOptions loads and saves its options file.
 */
public class class_315 {
    public final class_304 field_1894 = key("key.forward", GLFW.GLFW_KEY_W);
    public final class_304 field_1881 = key("key.back", GLFW.GLFW_KEY_S);
    public final class_304 field_1913 = key("key.left", GLFW.GLFW_KEY_A);
    public final class_304 field_1849 = key("key.right", GLFW.GLFW_KEY_D);
    public final class_304 field_1903 = key("key.jump", GLFW.GLFW_KEY_SPACE);
    public final class_304 field_1832 = key("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    public final class_304 field_1867 = key("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL);

    private final class_7172<Double> gamma = new class_7172<>(0.5);
    private final class_7172<Double> distortionEffectScale = new class_7172<>(1.0);
    private final class_7172<Double> fovEffectScale = new class_7172<>(1.0);
    private final class_7172<Boolean> bobView = new class_7172<>(true);
    private final class_7172<Integer> fov = new class_7172<>(70);
    private final class_7172<Double> entityDistanceScaling = new class_7172<>(1.0);
    private final class_7172<class_4066> particles = new class_7172<>(class_4066.field_18197);
    private final class_7172<class_5365> graphicsMode = new class_7172<>(class_5365.field_25428);
    private final class_7172<class_4063> cloudRenderMode = new class_7172<>(class_4063.field_18164);
    private final class_7172<Boolean> entityShadows = new class_7172<>(true);
    private final class_7172<Boolean> enableVsync = new class_7172<>(true);
    private final class_7172<Integer> biomeBlendRadius = new class_7172<>(2);
    private final class_7172<Double> mouseSensitivity = new class_7172<>(0.5);
    private class_5498 perspective = class_5498.field_26664;

    private static class_304 key(String name, int code) {
        return new class_304(name, class_3675.class_307.field_1668, code, class_304.class_11900.field_62548);
    }

    public class_7172<Double> method_42473() {
        return gamma;
    }

    public class_7172<Double> method_42453() {
        return distortionEffectScale;
    }

    public class_7172<Double> method_42454() {
        return fovEffectScale;
    }

    public class_7172<Boolean> method_42448() {
        return bobView;
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }

    public class_7172<Double> method_42517() {
        return entityDistanceScaling;
    }

    public class_7172<class_4066> method_42475() {
        return particles;
    }

    public class_7172<class_5365> method_75329() {
        return graphicsMode;
    }

    public class_7172<class_4063> method_42528() {
        return cloudRenderMode;
    }

    public class_7172<Boolean> method_42435() {
        return entityShadows;
    }

    public class_7172<Boolean> method_42433() {
        return enableVsync;
    }

    public class_7172<Integer> method_41805() {
        return biomeBlendRadius;
    }

    public class_7172<Double> method_42495() {
        return mouseSensitivity;
    }

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }
}
