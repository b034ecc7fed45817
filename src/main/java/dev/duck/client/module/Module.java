/*
 * Abstract module base that owns the enabled state and the settings list, and routes every change
 * into the config manager's dirty flag. setEnabled is the one path that runs onEnable and
 * onDisable and retargets the animation. toggle adds a notification on top, and loadEnabledState
 * bypasses both to restore saved state. Settings join through registerSetting, which makes this
 * module their parent so that their changes come back through onSettingChanged.
 */
package dev.duck.client.module;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.animation.Animation;
import dev.duck.client.module.settings.KeybindSetting;
import dev.duck.client.module.settings.Setting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_310;

/**
 * Base of every module: name, description, category, keybind, settings and enabled state, plus
 * the toggle animation the ClickGUI draws.
 */
public abstract class Module {
    private final String name;
    private final String description;
    private final Category category;
    /**
     * Registration order, which is also the order the settings panel shows and the config saves.
     */
    private final List<Setting<?>> settings = new ArrayList<>();
    private final KeybindSetting keybind;
    /**
     * Runs toward 1 while enabled and toward 0 while disabled.
     */
    private final Animation animation = new Animation(0.0f, 6.0f);
    /**
     * Starts false, matching the animation's start value of 0.
     */
    private boolean enabled;

    /**
     * A defaultKey of -1 (GLFW_KEY_UNKNOWN) leaves the module unbound.
     */
    protected Module(String name, String description, Category category, int defaultKey) {
        this.name = name;
        this.description = description;
        this.category = category;
        // Registered before any subclass setting, so it is saved with the others and listed first.
        this.keybind = registerSetting(new KeybindSetting("Keybind", "Key that toggles this module.", defaultKey));
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public KeybindSetting getKeybind() {
        return keybind;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it runs onEnable or onDisable and marks
     * the config dirty. onEnable may call setEnabled(false) to make a one-shot module.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        // Retargeted before the hook runs, so if onEnable switches the module straight back off,
        // the nested setEnabled call sets the target back to 0.
        animation.setTarget(enabled ? 1.0f : 0.0f);
        if (enabled) {
            onEnable();
        } else {
            onDisable();
        }
        // For a one-shot module this line is reached twice, once inside the nested
        // setEnabled(false) and once here after onEnable returns.
        DuckClient.getInstance().getConfigManager().markDirty();
    }

    /**
     * A toggle by the player (Click GUI, command or key) shows a notification first.
     */
    public void toggle() {
        if (enabled) {
            DuckClient.getInstance().getNotificationManager().notifyModuleDisabled(name);
        } else {
            DuckClient.getInstance().getNotificationManager().notifyModuleEnabled(name);
        }
        // The notice is chosen from the state before the flip, so an enabled module announces that
        // it is being disabled.
        setEnabled(!enabled);
    }

    /**
     * Sets the state without notifying, without onEnable or onDisable and without dirtying the
     * config. The animation jumps straight to the matching end.
     */
    public void loadEnabledState(boolean enabled) {
        this.enabled = enabled;
        animation.snap(enabled ? 1.0f : 0.0f);
    }

    /**
     * Advances the toggle animation one step on every call and returns its eased value, 0 to 1.
     */
    public float getAnimationProgress() {
        // Since update runs here, reading the progress twice in one frame advances the animation
        // two steps.
        animation.update();
        return animation.getEased();
    }

    /**
     * Returns a read-only view.
     */
    public List<Setting<?>> getSettings() {
        return Collections.unmodifiableList(settings);
    }

    /**
     * Adopts the setting and returns it, so subclasses can register from a field initializer.
     */
    protected <S extends Setting<?>> S registerSetting(S setting) {
        // Setting the parent first means any later setValue on the setting reaches this module's
        // onSettingChanged.
        setting.setParent(this);
        settings.add(setting);
        return setting;
    }

    /**
     * Called by a setting on every setValue.
     */
    public void onSettingChanged(Setting<?> setting) {
        DuckClient.getInstance().getConfigManager().markDirty();
    }

    /**
     * Called when this module's key is pressed; toggles the module.
     */
    public void onKeyPressed(class_310 client) {
        toggle();
    }

    /**
     * Called once per client tick, only while enabled.
     */
    public void onTick() {
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }
}
