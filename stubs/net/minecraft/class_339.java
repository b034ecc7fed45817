// Stand-in for Minecraft's ClickableWidget: position, size, message, hover and clicks.
package net.minecraft;

public abstract class class_339 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    private class_2561 message;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected boolean field_22762;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return field_22758;
    }

    public int method_25364() {
        return field_22759;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_49606() {
        return field_22762;
    }

    protected boolean contains(double mouseX, double mouseY) {
        return field_22764 && mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) {
            return;
        }
        field_22762 = contains(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    public boolean method_25402(class_11909 click, boolean doubled) {
        if (field_22763 && click.method_74245() == 0 && contains(click.comp_4798(), click.comp_4799())) {
            // No click sound plays here; Minecraft's widget plays one before calling its click
            // handler.
            method_25348(click, doubled);
            return true;
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        return false;
    }

    public void method_25348(class_11909 click, boolean doubled) {
    }

    protected void drawMessage(class_332 context, int color) {
        class_327 font = class_310.method_1551().field_1772;
        String text = message.getString();
        // Overlong text is drawn past the widget's edges here, where Minecraft scrolls it within
        // the widget.
        context.method_51433(font, text, x + (field_22758 - font.method_1727(text)) / 2, y + (field_22759 - 8) / 2, color, true);
    }
}
