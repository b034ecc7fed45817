/*
 * Supplies GUI colours where the background, panel and text are fixed, while the accent, and the
 * secondary and highlight colours derived from it, come from the module registered as "Click GUI"
 * when it exists and is a ClickGuiModule. Otherwise the accent falls back to a fixed hex colour.
 * GUI opacity uses the same lookup with a 0.92 fallback. The module is looked up again on every
 * call, so changes to its settings show up on the next read.
 */
package dev.duck.client.gui.themes;

import dev.duck.client.DuckClient;
import dev.duck.client.module.render.ClickGuiModule;
import dev.duck.client.util.ColorUtil;

import java.util.Optional;

public final class CustomizableTheme implements Theme {

    public static final CustomizableTheme INSTANCE = new CustomizableTheme();

    private CustomizableTheme() {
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
        return resolveAccent();
    }

    @Override
    public int getSecondaryColor() {
        // The secondary colour is the current accent darkened by 0.18, and the highlight below is
        // the accent lightened by 0.35, so both follow any accent change.
        return ColorUtil.darken(resolveAccent(), 0.18F);
    }

    @Override
    public int getHighlightColor() {
        return ColorUtil.lighten(resolveAccent(), 0.35F);
    }

    @Override
    public int getTextColor() {
        return ColorUtil.fromHex("#FFFFFF");
    }

    public float getGuiOpacity() {
        return findModule()
                .map(ClickGuiModule::getOpacityFactor)
                .orElse(0.92F);
    }

    private int resolveAccent() {
        return findModule()
                .map(ClickGuiModule::getAccentColor)
                .orElse(ColorUtil.fromHex("#FFD54A"));
    }

    /**
     * Any exception thrown while reaching or searching the module manager is swallowed and treated
     * as no module, so callers get the fixed defaults instead of an error.
     */
    private Optional<ClickGuiModule> findModule() {
        try {
            return DuckClient.getInstance().getModuleManager().findModule("Click GUI")
                    .filter(ClickGuiModule.class::isInstance)
                    .map(ClickGuiModule.class::cast);
        } catch (Exception ignored) {
            return Optional.empty();
        }
    }
}
