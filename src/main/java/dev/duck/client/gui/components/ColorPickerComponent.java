/*
 * Edits a ColorSetting through a row of preset swatches and three channel tracks for red, green
 * and blue, in a block 78 pixels high. render and the hit tests share the same fixed offsets from
 * y (swatches at y+18, channel rows at y+36, y+50 and y+64), so a layout change must be made in
 * both places. A left click either applies a swatch or starts a drag on one channel. mouseDragged
 * keeps rewriting that channel until mouseReleased clears draggingChannel, and each channel write
 * rebuilds the colour with alpha 255.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.settings.ColorSetting;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Color picker showing R/G/B channel sliders and preset swatches.
 */
public final class ColorPickerComponent extends Component {
    /**
     * Swatches are drawn left to right, 16 pixels apart. The click test steps by index*16 with no
     * wrap, so these 12 entries form a single row.
     */
    private static final int[] PRESET_COLORS = {
        ColorUtil.fromHex("#FFD54A"),
        ColorUtil.fromHex("#FFB300"),
        ColorUtil.fromHex("#FFF176"),
        ColorUtil.fromHex("#FFFFFF"),
        ColorUtil.fromHex("#FF5252"),
        ColorUtil.fromHex("#FF8A65"),
        ColorUtil.fromHex("#69F0AE"),
        ColorUtil.fromHex("#448AFF"),
        ColorUtil.fromHex("#7C4DFF"),
        ColorUtil.fromHex("#EA80FC"),
        ColorUtil.fromHex("#00E5FF"),
        ColorUtil.fromHex("#B0BEC5")
    };

    private final ColorSetting setting;
    /**
     * Index of the channel being dragged: 0 red, 1 green, 2 blue, or -1 when no drag is active.
     */
    private int draggingChannel = -1;

    public ColorPickerComponent(ColorSetting setting, int x, int y, int width) {
        // A height of 78 covers the swatch row and the three channel bands, the last of which ends
        // at y+74.
        super(x, y, width, 78);
        this.setting = setting;
    }

    @Override
    public void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta) {
        drawLabel(context, theme, setting.getName(), x, y + 2);
        // Preview square of the current colour, placed 24 pixels in from the right edge.
        RenderUtil.fillRounded(context, x + width - 24, y + 2, 18, 18, setting.getValue());

        int presetY = y + 18;
        for (int index = 0; index < PRESET_COLORS.length; index++) {
            int colorX = x + (index % 12) * 16;
            RenderUtil.fillRounded(context, colorX, presetY, 12, 12, PRESET_COLORS[index]);
        }

        drawChannel(context, theme, 0, "R", setting.getRed(), y + 36);
        drawChannel(context, theme, 1, "G", setting.getGreen(), y + 50);
        drawChannel(context, theme, 2, "B", setting.getBlue(), y + 64);
    }

    private void drawChannel(class_332 context, Theme theme, int channel, String label, int value, int rowY) {
        context.method_51439(client.field_1772, class_2561.method_43470(label), x, rowY, theme.getTextColor(), false);
        int trackX = x + 12;
        int trackW = width - 12;
        RenderUtil.fillRounded(context, trackX, rowY + 2, trackW, 6, ColorUtil.withAlpha(theme.getBackgroundColor(), 220));
        // Scales the 0..255 channel value to the track width. For example, trackW 100 and value
        // 128 give (int)(100*0.502)=50 pixels.
        int fill = (int) (trackW * (value / 255.0));
        int fillColor = switch (channel) {
            case 0 -> ColorUtil.fromHex("#FF5252");
            case 1 -> ColorUtil.fromHex("#69F0AE");
            default -> ColorUtil.fromHex("#448AFF");
        };
        // Math.max keeps a 4-pixel stub visible when a channel is zero.
        RenderUtil.fillRounded(context, trackX, rowY + 2, Math.max(4, fill), 6, fillColor);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return;
        }

        int presetY = y + 18;
        // Swatch hits take priority, because a click on a swatch returns before any channel drag
        // can begin.
        if (mouseY >= presetY && mouseY <= presetY + 12) {
            for (int index = 0; index < PRESET_COLORS.length; index++) {
                int colorX = x + index * 16;
                if (mouseX >= colorX && mouseX <= colorX + 12) {
                    setting.setValue(PRESET_COLORS[index]);
                    return;
                }
            }
        }

        // A click outside every band sets -1 here, so later drags do nothing.
        draggingChannel = hitChannel(mouseX, mouseY);
        if (draggingChannel >= 0) {
            updateChannel(mouseX, draggingChannel);
        }
    }

    @Override
    public void mouseDragged(double mouseX, double mouseY, int button) {
        if (draggingChannel >= 0) {
            updateChannel(mouseX, draggingChannel);
        }
    }

    @Override
    public void mouseReleased(double mouseX, double mouseY, int button) {
        draggingChannel = -1;
    }

    @Override
    public String getTooltip() {
        return setting.getDescription();
    }

    private int hitChannel(double mouseX, double mouseY) {
        // The horizontal range matches the track, which starts 12 pixels in, past the channel
        // letter.
        if (mouseX < x + 12 || mouseX > x + width) {
            return -1;
        }
        // Each band is 10 pixels tall from its row's y. Clicks in the gaps between bands return
        // -1.
        if (mouseY >= y + 36 && mouseY <= y + 46) {
            return 0;
        }
        if (mouseY >= y + 50 && mouseY <= y + 60) {
            return 1;
        }
        if (mouseY >= y + 64 && mouseY <= y + 74) {
            return 2;
        }
        return -1;
    }

    private void updateChannel(double mouseX, int channel) {
        int trackX = x + 12;
        int trackW = width - 12;
        // Clamping to 0..1 pins the channel at 0 or 255 when dragging beyond either end. For
        // example, with trackW 100 and the mouse 50 pixels into the track, percent is 0.5 and
        // round(127.5)=128.
        double percent = Math.max(0.0, Math.min(1.0, (mouseX - trackX) / trackW));
        int value = (int) Math.round(percent * 255.0);
        int r = setting.getRed();
        int g = setting.getGreen();
        int b = setting.getBlue();
        if (channel == 0) {
            r = value;
        } else if (channel == 1) {
            g = value;
        } else {
            b = value;
        }
        // The other two channels are read back from the setting, so only the dragged one changes.
        setting.setValue(ColorUtil.argb(255, r, g, b));
    }
}
