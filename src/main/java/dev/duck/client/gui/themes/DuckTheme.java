/*
 * A fixed colour set in which every getter parses a constant hex string on each call. It reports
 * the same name as CustomizableTheme, so in ThemeManager both would map to the key "duck" and the
 * later registration would replace the earlier one.
 */
package dev.duck.client.gui.themes;

import dev.duck.client.util.ColorUtil;

public final class DuckTheme implements Theme {

    public static final DuckTheme INSTANCE = new DuckTheme();

    private DuckTheme() {
    }

    @Override
    public String getName() {
        return "Duck";
    }

    @Override
    public int getBackgroundColor() {
        return ColorUtil.fromHex("#181818");
    }

    @Override
    public int getPanelColor() {
        return ColorUtil.fromHex("#242424");
    }

    @Override
    public int getAccentColor() {
        return ColorUtil.fromHex("#FFD54A");
    }

    @Override
    public int getSecondaryColor() {
        return ColorUtil.fromHex("#FFB300");
    }

    @Override
    public int getHighlightColor() {
        return ColorUtil.fromHex("#FFF176");
    }

    @Override
    public int getTextColor() {
        return ColorUtil.fromHex("#FFFFFF");
    }
}
