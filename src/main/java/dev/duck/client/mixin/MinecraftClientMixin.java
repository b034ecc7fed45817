/*
 * Intercepts screen changes on the client. Any attempt to open exactly the class_442 screen is
 * redirected to a new DuckTitleScreen, while subclasses pass through unchanged. When the screen
 * being opened is a class_419, the Auto Reconnect module's onDisconnected is called.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.menu.DuckTitleScreen;
import dev.duck.client.module.player.AutoReconnectModule;

import net.minecraft.class_310;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    @ModifyVariable(method = "method_1507", at = @At("HEAD"), argsOnly = true)
    private class_437 duck$replaceTitleScreen(class_437 screen) {
        // The exact class comparison, rather than instanceof, leaves subclasses alone. A null
        // screen is passed through as is.
        if (screen != null && screen.getClass() == class_442.class) {
            return new DuckTitleScreen();
        }
        return screen;
    }

    @Inject(method = "method_1507", at = @At("HEAD"))
    private void duck$onSetScreen(class_437 screen, CallbackInfo ci) {
        if (screen instanceof class_419) {
            // There is no enabled check, so onDisconnected runs whether or not the module is
            // switched on.
            DuckClient.getInstance().getModuleManager().findModule("Auto Reconnect")
                    .filter(module -> module instanceof AutoReconnectModule)
                    .map(AutoReconnectModule.class::cast)
                    .ifPresent(AutoReconnectModule::onDisconnected);
        }
    }
}
