// Stand-in for Minecraft's PressableWidget: the vanilla button look.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    protected class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        // Plain filled rectangles stand in for Minecraft's textured button sprites.
        context.method_25294(x, y, x + field_22758, y + field_22759, field_22762 ? 0xFFFFFFFF : 0xFF000000);
        context.method_25294(x + 1, y + 1, x + field_22758 - 1, y + field_22759 - 1, field_22763 ? 0xFF6F6F6F : 0xFF2F2F2F);
        drawMessage(context, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
    }
}
