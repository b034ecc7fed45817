/*
 * Reconnects to the class_642 last given to rememberServer: onDisconnected stamps the time while
 * the module is enabled, and onTick waits out delaySeconds while field_1755 stays a class_419,
 * then calls class_412.method_36877. Leaving class_419 before the delay ends cancels the attempt,
 * and nothing happens unless rememberServer ran before the disconnect.
 */
package dev.duck.client.module.player;

import dev.duck.client.gui.menu.DuckTitleScreen;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;
import dev.duck.client.module.settings.NumberSetting;

import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_500;
import net.minecraft.class_639;
import net.minecraft.class_642;

import org.lwjgl.glfw.GLFW;

public final class AutoReconnectModule extends Module {

    private final NumberSetting delaySeconds = registerSetting(new NumberSetting(
            "Delay",
            "Seconds before reconnecting.",
            5.0D,
            1.0D,
            60.0D,
            1.0D));

    private class_642 lastServer;
    /**
     * A value of -1 means no pending reconnect; it is reset before connecting, so one disconnect
     * gives at most one attempt.
     */
    private long disconnectTime = -1L;

    public AutoReconnectModule() {
        super("Auto Reconnect", "Reconnects to the last server after disconnecting.", Category.PLAYER, GLFW.GLFW_KEY_UNKNOWN);
    }

    public void rememberServer(class_642 server) {
        lastServer = server;
    }

    public void onDisconnected() {
        if (!isEnabled()) {
            disconnectTime = -1L;
            return;
        }
        disconnectTime = System.currentTimeMillis();
    }

    @Override
    public void onTick() {
        class_310 client = class_310.method_1551();
        if (lastServer == null || disconnectTime < 0L) {
            return;
        }

        if (!(client.field_1755 instanceof class_419)) {
            disconnectTime = -1L;
            return;
        }

        long elapsed = System.currentTimeMillis() - disconnectTime;
        // At the default of 5 the wait is 5000 ms; the setting ranges from 1 to 60 in steps of 1.
        if (elapsed >= delaySeconds.getValue() * 1000D) {
            disconnectTime = -1L;
            connectToLastServer(client);
        }
    }

    private void connectToLastServer(class_310 client) {
        class_639 address = class_639.method_2950(lastServer.field_3761);
        // The parent screen is a class_500 over a new DuckTitleScreen, and the last two arguments
        // are false and null.
        class_412.method_36877(
                new class_500(new DuckTitleScreen()),
                client,
                address,
                lastServer,
                false,
                null);
    }
}
