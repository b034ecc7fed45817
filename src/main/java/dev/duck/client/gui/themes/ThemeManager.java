/*
 * Keeps a registry of themes keyed by lower-cased name and tracks the active theme, which starts
 * as CustomizableTheme even before initialize registers it. setActiveTheme lower-cases its
 * argument, so selection ignores case. An unknown name leaves the active theme unchanged and
 * returns false.
 */
package dev.duck.client.gui.themes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ThemeManager {

    private final Map<String, Theme> themes = new LinkedHashMap<>();
    private Theme activeTheme = CustomizableTheme.INSTANCE;

    public void initialize() {
        register(CustomizableTheme.INSTANCE);
    }

    private void register(Theme theme) {
        themes.put(theme.getName().toLowerCase(), theme);
    }

    public Theme getActiveTheme() {
        return activeTheme;
    }

    /**
     * Only CustomizableTheme carries a configurable opacity; any other active theme gets the same
     * 0.92 default.
     */
    public float getGuiOpacity() {
        if (activeTheme instanceof CustomizableTheme customizable) {
            return customizable.getGuiOpacity();
        }
        return 0.92F;
    }

    public boolean setActiveTheme(String name) {
        Theme theme = themes.get(name.toLowerCase());
        if (theme == null) {
            return false;
        }
        this.activeTheme = theme;
        return true;
    }

    /**
     * Read-only view over the live map, so later registrations show through it.
     */
    public Map<String, Theme> getThemes() {
        return Collections.unmodifiableMap(themes);
    }
}
