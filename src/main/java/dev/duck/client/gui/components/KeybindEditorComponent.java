/*
 * Right-aligned chip that, after a left click, waits for the next key and stores its code in a
 * KeybindSetting. The listening flag drives the chip text and colour in render and decides whether
 * keyPressed acts. Callers can read the flag with isListening or clear it with stopListening.
 * mouseClicked recomputes the chip bounds from the current label, so the clickable area follows
 * the width that was drawn.
 */
package dev.duck.client.gui.components;

import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.settings.KeybindSetting;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.lwjgl.glfw.GLFW;

/**
 * A focused keybind editor. Press once to capture the next keypress, then the chip returns to normal state.
 */
public final class KeybindEditorComponent extends Component {
    private final KeybindSetting setting;
    /**
     * True from the arming click until the next key, Escape, or a second click.
     */
    private boolean listening;

    public KeybindEditorComponent(KeybindSetting setting, int x, int y, int width) {
        super(x, y, width, 20);
        this.setting = setting;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
    }

    @Override
    public void render(class_332 context, Theme theme, int mouseX, int mouseY, float delta) {
        drawLabel(context, theme, setting.getName(), x, y + 6);
        String label = listening ? "Press a key..." : setting.getDisplayName();
        // The chip is at least 48 pixels wide and grows with the label plus 6 pixels of padding on
        // each side.
        int buttonWidth = Math.max(48, client.field_1772.method_1727(label) + 12);
        int buttonX = x + width - buttonWidth;
        int color = listening ? theme.getSecondaryColor() : ColorUtil.withAlpha(theme.getPanelColor(), 230);
        RenderUtil.fillRounded(context, buttonX, y + 2, buttonWidth, 16, color);
        context.method_51439(client.field_1772, class_2561.method_43470(label), buttonX + 6, y + 6, theme.getTextColor(), false);
    }

    @Override
    public void mouseClicked(double mouseX, double mouseY, int button) {
        // The same chip width that render draws.
        String label = listening ? "Press a key..." : setting.getDisplayName();
        int buttonWidth = Math.max(48, client.field_1772.method_1727(label) + 12);
        int buttonX = x + width - buttonWidth;
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && mouseX >= buttonX && mouseX <= buttonX + buttonWidth && mouseY >= y && mouseY <= y + height) {
            // Clicking the chip again while listening cancels capture and leaves the binding
            // unchanged.
            listening = !listening;
        }
    }

    @Override
    public void keyPressed(int keyCode) {
        if (!listening) {
            return;
        }
        // Escape cancels without binding, so Escape itself can never become the bound key.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            listening = false;
            return;
        }
        // Delete or backspace clears the binding
        if (keyCode == GLFW.GLFW_KEY_DELETE || keyCode == GLFW.GLFW_KEY_BACKSPACE) {
            // GLFW_KEY_UNKNOWN is stored as the unbound value.
            setting.setValue(GLFW.GLFW_KEY_UNKNOWN);
        } else {
            setting.setValue(keyCode);
        }
        // Every handled key ends capture, so one capture sets at most one binding.
        listening = false;
    }

    @Override
    public String getTooltip() {
        return setting.getDescription();
    }
}
