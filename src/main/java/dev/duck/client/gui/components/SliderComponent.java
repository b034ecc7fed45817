/*
 * Edits a NumberSetting with a horizontal track whose fill and knob show where the value sits
 * between min and max. The value is also printed to two decimals at the right. A left click on the
 * track band sets dragging and applies the value under the cursor, and mouseDragged keeps applying
 * it until mouseReleased. Written values are snapped to whole multiples of the increment, counted
 * from min.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.settings.NumberSetting;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Numeric slider that displays a live value chip and supports drag updates.
 */
public final class SliderComponent extends Component {
    private final NumberSetting setting;
    private boolean dragging;

    public SliderComponent(NumberSetting setting, int x, int y, int width) {
        super(x, y, width, 28);
        this.setting = setting;
    }

    @Override
    public void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta) {
        drawLabel(context, theme, setting.getName(), x, y + 2);
        String valueText = String.format("%.2f", setting.getValue());
        context.method_51439(client.field_1772, class_2561.method_43470(valueText), x + width - client.field_1772.method_1727(valueText), y + 2, theme.getHighlightColor(), false);

        int sliderY = y + 16;
        RenderUtil.fillRounded(context, x, sliderY, width, 6, ColorUtil.withAlpha(theme.getBackgroundColor(), 220));
        double range = setting.getMax() - setting.getMin();
        // A zero or negative range draws an empty track instead of dividing by zero.
        double percent = range <= 0.0 ? 0.0 : (setting.getValue() - setting.getMin()) / range;
        int fillWidth = (int) (width * percent);
        // The fill is at least 6 pixels wide, so the minimum value still shows some accent colour.
        RenderUtil.fillRounded(context, x, sliderY, Math.max(6, fillWidth), 6, theme.getAccentColor());

        // The knob is 8 pixels wide and centred on the end of the fill, so it overhangs the track
        // by 4 pixels at either extreme.
        int knobX = x + fillWidth - 4;
        context.method_25294(knobX, sliderY - 2, knobX + 8, sliderY + 8, theme.getHighlightColor());
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // The clickable band spans y+14 to y+28, taller than the 6-pixel track drawn at y+16.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && mouseY >= y + 14 && mouseY <= y + 28 && mouseX >= x && mouseX <= x + width) {
            dragging = true;
            updateValue(mouseX);
        }
    }

    @Override
    public void mouseReleased(double mouseX, double mouseY, int button) {
        dragging = false;
    }

    @Override
    public void mouseDragged(double mouseX, double mouseY, int button) {
        if (dragging) {
            updateValue(mouseX);
        }
    }

    @Override
    public String getTooltip() {
        return setting.getDescription();
    }

    private void updateValue(double mouseX) {
        // Clamping keeps positions left or right of the track mapped to exactly min or max.
        double percent = Math.max(0.0, Math.min(1.0, (mouseX - x) / width));
        double raw = setting.getMin() + percent * (setting.getMax() - setting.getMin());
        // Rounds to the nearest step. For example, with min 0, max 10, increment 0.5, width 100
        // and the mouse 33 pixels in, raw is 3.3, which is 6.6 steps; that rounds to 7, giving
        // 3.5.
        double steps = Math.round((raw - setting.getMin()) / setting.getIncrement());
        setting.setValue(setting.getMin() + steps * setting.getIncrement());
    }
}
