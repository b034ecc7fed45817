package dev.duck.client.module.utility;

import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

/**
 * Declares only its name, description and category, with no default keybind.
 */
public final class ItemTrackerModule extends Module {
    public ItemTrackerModule() {
        super("Item Tracker", "Tracks notable item pickups this session.", Category.UTILITY, -1);
    }
}
