/*
 * Draws a BooleanSetting as a switch whose track colour and knob position slide between off and on
 * through toggleAnimation. render retargets the animation from the setting every frame, so changes
 * made elsewhere also animate. A left click that isHovered accepts simply flips the setting.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.animation.Animation;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.settings.BooleanSetting;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * Boolean setting represented as a refined Material-style switch.
 */
public final class ToggleSwitchComponent extends Component {
    private final BooleanSetting setting;
    private final Animation toggleAnimation;

    public ToggleSwitchComponent(BooleanSetting setting, int x, int y, int width) {
        super(x, y, width, 20);
        this.setting = setting;
        // The animation starts at the current value, so the switch does not slide in from off on
        // first display.
        this.toggleAnimation = new Animation(setting.getValue() ? 1.0f : 0.0f, 6.0f);
    }

    @Override
    public void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta) {
        toggleAnimation.setTarget(setting.getValue() ? 1.0f : 0.0f);
        toggleAnimation.update();
        float progress = toggleAnimation.getEased();

        drawLabel(context, theme, setting.getName(), x, y + 6);

        int switchX = x + width - 34;
        int switchY = y + 4;
        int trackColor = ColorUtil.blend(theme.getPanelColor(), theme.getAccentColor(), progress);
        RenderUtil.fillRounded(context, switchX, switchY, 28, 12, ColorUtil.withAlpha(trackColor, 220));
        // The knob travels 14 pixels, from switchX+2 when off to switchX+16 when on, passing
        // through positions in between during the transition.
        int knobX = switchX + 2 + (int) (14.0f * progress);
        context.method_25294(knobX, switchY + 2, knobX + 10, switchY + 10, theme.getTextColor());
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && isHovered(mouseX, mouseY)) {
            setting.setValue(!setting.getValue());
        }
    }

    @Override
    public String getTooltip() {
        return setting.getDescription();
    }
}
