package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

/**
 * Adds no behaviour beyond the base Module and has no default keybind.
 */
public final class BetterSoundsModule extends Module {
    public BetterSoundsModule() {
        super("Better Sounds", "Quick sound category tweaks.", Category.UTILITY, -1);
    }
}
