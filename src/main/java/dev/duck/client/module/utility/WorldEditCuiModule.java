package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;

public final class WorldEditCuiModule extends dev.duck.client.module.Module {
    public WorldEditCuiModule() {
        super("WorldEdit CUI", "WorldEdit selection overlay. Install CUI separately.", Category.UTILITY, -1);
    }

    @Override
    protected void onEnable() {
        DuckClient.getInstance().getNotificationManager().notifyInfo("Install WorldEdit CUI separately");
        setEnabled(false);
    }
}
