package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

/**
 * A one-shot hint: enabling it posts a notice, then turns itself off again.
 */
public final class SkyblockAddonsHintModule extends dev.duck.client.module.Module {
    public SkyblockAddonsHintModule() {
        super("Skyblock Addons", "Install Skyblock Addons separately.", Category.UTILITY, -1);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Install Skyblock Addons separately");
        // Disables right away, so the module never remains enabled.
        setEnabled(false);
    }
}
