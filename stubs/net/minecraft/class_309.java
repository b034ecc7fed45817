// Stand-in for Minecraft's Keyboard: GLFW key and char callbacks go to the open screen, else to key bindings.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_309 {
    private final class_310 client;

    public class_309(class_310 client) {
        this.client = client;
    }

    public void method_1472(long window) {
        GLFW.glfwSetKeyCallback(window, (w, key, scancode, action, mods) ->
                client.execute(() -> method_1466(w, action, new class_11908(key, scancode, mods))));
        // Modifiers are always 0 here because only the plain char callback is set; Minecraft takes
        // them from GLFW's char-mods callback.
        GLFW.glfwSetCharCallback(window, (w, codepoint) ->
                client.execute(() -> method_1457(w, new class_11905(codepoint, 0))));
    }

    public void method_1466(long window, int action, class_11908 input) {
        class_437 screen = client.field_1755;
        if (screen != null && action != GLFW.GLFW_RELEASE && screen.method_25404(input)) {
            return;
        }
        if (action == GLFW.GLFW_RELEASE) {
            class_304.method_1416(input.comp_4795(), false);
            return;
        }
        if (action == GLFW.GLFW_PRESS) {
            class_304.method_1416(input.comp_4795(), true);
            class_304.method_1420(input.comp_4795());
            if (screen == null && input.comp_4795() == GLFW.GLFW_KEY_ESCAPE && client.field_1687 != null) {
                client.method_20539(false);
            }
        }
    }

    public void method_1457(long window, class_11905 input) {
        if (client.field_1755 != null) {
            client.field_1755.method_25400(input);
        }
    }
}
