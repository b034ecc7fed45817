// Stand-in for Minecraft's Mouse: GLFW button, move and scroll callbacks go to the open screen, else to the game.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private final class_310 client;
    private double field_1795;
    private double field_1794;
    private double field_1789;
    private double field_1787;
    private int activeButton = -1;
    private boolean hasPosition;

    public class_312(class_310 client) {
        this.client = client;
    }

    public void method_1607(long window) {
        GLFW.glfwSetMouseButtonCallback(window, (w, button, action, mods) ->
                client.execute(() -> method_1601(w, new class_11910(button, mods), action)));
        GLFW.glfwSetCursorPosCallback(window, (w, x, y) -> client.execute(() -> method_1600(w, x, y)));
        GLFW.glfwSetScrollCallback(window, (w, h, v) -> client.execute(() -> method_1598(w, h, v)));
    }

    private double scaledX(double x) {
        return x * client.method_22683().method_4486() / client.method_22683().method_4480();
    }

    private double scaledY(double y) {
        return y * client.method_22683().method_4502() / client.method_22683().method_4507();
    }

    public void method_1601(long window, class_11910 input, int action) {
        class_437 screen = client.field_1755;
        if (screen != null) {
            class_11909 click = new class_11909(scaledX(field_1795), scaledY(field_1794), input);
            if (action == GLFW.GLFW_PRESS) {
                activeButton = input.comp_4801();
                screen.method_25402(click, false);
            } else {
                activeButton = -1;
                screen.method_25406(click);
            }
            return;
        }
        activeButton = action == GLFW.GLFW_PRESS ? input.comp_4801() : -1;
        if (action == GLFW.GLFW_PRESS && input.comp_4801() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            client.doAttack();
        }
    }

    public void method_1600(long window, double x, double y) {
        double dx = hasPosition ? x - field_1795 : 0;
        double dy = hasPosition ? y - field_1794 : 0;
        hasPosition = true;
        field_1795 = x;
        field_1794 = y;
        class_437 screen = client.field_1755;
        if (screen != null) {
            if (activeButton != -1) {
                screen.method_25403(new class_11909(scaledX(x), scaledY(y), new class_11910(activeButton, 0)),
                        scaledX(dx), scaledY(dy));
            }
            return;
        }
        field_1789 += dx;
        field_1787 += dy;
    }

    public void method_1598(long window, double horizontal, double vertical) {
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25401(scaledX(field_1795), scaledY(field_1794), horizontal, vertical);
        } else if (client.field_1724 != null && vertical != 0) {
            class_1661 inventory = client.field_1724.method_31548();
            inventory.method_61496(Math.floorMod(inventory.method_67532() - (int) Math.signum(vertical), 9));
        }
    }

    // Turns the cursor movement gathered since the last frame into a turn of the player.
    public void method_1606(double timeDelta) {
        double sensitivity = client.field_1690.method_42495().method_41753() * 0.6 + 0.2;
        double factor = sensitivity * sensitivity * sensitivity * 8.0;
        // No camera smoothing or inverted Y is applied here, unlike Minecraft's mouse handling.
        if (client.field_1724 != null && client.field_1755 == null) {
            class_746 player = client.field_1724;
            player.method_36456(player.method_36454() + (float) (field_1789 * factor * 0.15));
            player.method_36457(Math.max(-90.0F, Math.min(90.0F, player.method_36455() + (float) (field_1787 * factor * 0.15))));
        }
        field_1789 = 0;
        field_1787 = 0;
    }

    public double method_1603() {
        return field_1795;
    }

    public double method_1604() {
        return field_1794;
    }
}
