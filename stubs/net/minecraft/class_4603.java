// Stand-in for Minecraft's InGameOverlayRenderer: the fire overlay and the floating (totem) item.
package net.minecraft;

import org.joml.Matrix4f;

public class class_4603 {
    private class_1799 field_59972;
    private int floatingItemTimeLeft;

    public void method_70936(class_1799 stack) {
        this.field_59972 = stack;
        this.floatingItemTimeLeft = 40;
    }

    public void tick() {
        if (floatingItemTimeLeft > 0 && --floatingItemTimeLeft == 0) {
            field_59972 = null;
        }
    }

    public boolean hasFloatingItem() {
        return field_59972 != null;
    }

    // Draws the flames across the lower part of the view; a translation on y moves them.
    public static void method_23070(class_4587 matrices, class_4597 vertexConsumers, class_1058 sprite) {
        // The sprite is ignored, and flat rectangles stand in for Minecraft's textured flames.
        class_332 context = vertexConsumers.context();
        Matrix4f m = matrices.peek();
        int w = context.method_51421();
        int h = context.method_51443();
        int top = (int) (h * (0.6F - m.m31() * 0.5F));
        context.method_25294(0, top, w, h, 0xB0FF7A00);
        context.method_25294(0, top + (h - top) / 2, w, h, 0xC0FFD040);
    }

    // Draws the floating item at the centre, sized by the matrices' scale.
    public void method_70939(class_4587 matrices, float tickProgress, class_11659 queue) {
        // tickProgress is ignored, so the item does not grow and spin over its 40 ticks as it does
        // in Minecraft.
        class_332 context = queue.context();
        int size = (int) (96 * matrices.peek().m00());
        int cx = context.method_51421() / 2;
        int cy = context.method_51443() / 2;
        context.method_25294(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2, 0xFFE8C547);
        context.method_25294(cx - size / 6, cy - size / 3, cx + size / 6, cy + size / 3, 0xFF3E8E3E);
    }
}
