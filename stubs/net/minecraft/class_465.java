// Stand-in for Minecraft's HandledScreen (a container screen).
package net.minecraft;

public abstract class class_465 extends class_437 {
    protected class_465(class_2561 title) {
        super(title);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int x = field_22789 / 2 - 88;
        int y = field_22790 / 2 - 83;
        // A plain panel without slots, unlike Minecraft's container screens.
        context.method_25294(x, y, x + 176, y + 166, 0xFFC6C6C6);
        context.method_51439(field_22793, field_22785, x + 8, y + 6, 0xFF404040, false);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
