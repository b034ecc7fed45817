// Stand-in for Minecraft's Screen: size, children, input handlers and drawing order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public final void method_25423(int width, int height) {
        this.field_22787 = class_310.method_1551();
        this.field_22793 = field_22787.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public List<class_339> children() {
        return children;
    }

    public void method_25393() {
    }

    public void method_47413(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // A flat fill, where Minecraft draws the panorama or a blurred view of the world.
        context.method_25294(0, 0, field_22789, field_22790, field_22787.field_1687 == null ? 0xFF2B2B2B : 0x90101010);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : children) {
            if (child.method_25402(click, doubled)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false without reaching the children, whereas Minecraft forwards releases, scrolling
     * and typed characters to the child widgets.
     */
    public boolean method_25406(class_11909 click) {
        return false;
    }

    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        for (class_339 child : children) {
            if (child.method_25403(click, offsetX, offsetY)) {
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25404(class_11908 input) {
        // 256 is GLFW's Escape key; Minecraft's screens also move focus with Tab and the arrow
        // keys, which this stub leaves out.
        if (input.comp_4795() == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return false;
    }

    public boolean method_25400(class_11905 input) {
        return false;
    }

    public boolean method_25422() {
        return true;
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25432() {
    }
}
