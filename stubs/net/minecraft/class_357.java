// Stand-in for Minecraft's SliderWidget: a value from 0 to 1 set by clicking and dragging.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    protected class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    private void setValueFromMouse(double mouseX) {
        field_22753 = Math.max(0.0, Math.min(1.0, (mouseX - (method_46426() + 4)) / (field_22758 - 8)));
        // Both hooks run on every update here, while Minecraft's slider applies the value only
        // when it changed.
        method_25344();
        method_25346();
    }

    @Override
    public void method_25348(class_11909 click, boolean doubled) {
        setValueFromMouse(click.comp_4798());
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        // Dragging stops updating once the pointer leaves the widget here, while Minecraft's
        // slider keeps following a drag that started on it.
        if (!contains(click.comp_4798(), click.comp_4799())) {
            return false;
        }
        setValueFromMouse(click.comp_4798());
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        context.method_25294(x + 1, y + 1, x + field_22758 - 1, y + field_22759 - 1, 0xFF3F3F3F);
        int handleX = x + (int) (field_22753 * (field_22758 - 8));
        context.method_25294(handleX, y, handleX + 8, y + field_22759, field_22762 ? 0xFFFFFFFF : 0xFFA0A0A0);
        drawMessage(context, 0xFFFFFFFF);
    }
}
