/*
 * Shows a ModeSetting's current value in a right-aligned pill and advances it with setting.cycle
 * on a left click that isHovered accepts. Nothing is cached between frames, and the pill width is
 * recomputed from the value text on each render.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.settings.ModeSetting;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Cycles through mode options using a material-like pill selector.
 */
public final class ModeSelectorComponent extends Component {
    private final ModeSetting setting;

    public ModeSelectorComponent(ModeSetting setting, int x, int y, int width) {
        super(x, y, width, 20);
        this.setting = setting;
    }

    @Override
    public void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta) {
        drawLabel(context, theme, setting.getName(), x, y + 6);
        String value = setting.getValue();
        // A 60-pixel minimum keeps short mode names from producing a tiny pill. Longer text adds 6
        // pixels of padding per side.
        int buttonWidth = Math.max(60, client.field_1772.method_1727(value) + 12);
        int buttonX = x + width - buttonWidth;
        RenderUtil.fillRounded(context, buttonX, y + 2, buttonWidth, 16, ColorUtil.withAlpha(theme.getSecondaryColor(), 200));
        context.method_51439(client.field_1772, class_2561.method_43470(value), buttonX + 6, y + 6, theme.getTextColor(), false);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // The hit test relies on isHovered rather than on the pill's own drawn bounds.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && isHovered(mouseX, mouseY)) {
            setting.cycle();
        }
    }

    @Override
    public String getTooltip() {
        return setting.getDescription();
    }
}
