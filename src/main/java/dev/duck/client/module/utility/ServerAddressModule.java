/*
 * Builds a HUD string from the client's method_1558 result, reporting singleplayer when it is
 * null.
 */
package dev.duck.client.module.utility;

import dev.duck.client.module.Category;

import net.minecraft.class_310;
import net.minecraft.class_642;

import org.lwjgl.glfw.GLFW;

public final class ServerAddressModule extends dev.duck.client.module.Module {
    public ServerAddressModule() {
        super("Server Address", "Shows the current multiplayer server address.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    public String getText() {
        class_642 info = class_310.method_1551().method_1558();
        // A null result is shown as "Server Singleplayer"; otherwise field_3761 follows "Server ".
        if (info == null) return "Server Singleplayer";
        return "Server " + info.field_3761;
    }
}
