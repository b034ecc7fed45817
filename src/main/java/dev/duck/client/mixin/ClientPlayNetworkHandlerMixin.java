/*
 * Hooks the client network handler in two places. Before a chat message is sent, it posts a
 * ChatMessageEvent and cancels the send if a listener cancelled the event. After the game-join
 * packet is handled, it gives the current server entry to the Auto Reconnect module.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.event.events.ChatMessageEvent;
import dev.duck.client.module.player.AutoReconnectModule;

import net.minecraft.class_2678;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_642;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {

    @Inject(method = "method_45729", at = @At("HEAD"), cancellable = true)
    private void duck$sendChatMessage(String content, CallbackInfo ci) {
        // post returns the event it delivered, so a cancellation set by any listener is read
        // straight off it.
        ChatMessageEvent event = DuckClient.getInstance().getEventBus().post(new ChatMessageEvent(content));
        if (event.isCancelled()) {
            ci.cancel();
        }
    }

    @Inject(method = "method_11120", at = @At("TAIL"))
    private void duck$onGameJoin(class_2678 packet, CallbackInfo ci) {
        // With a null server entry there is nothing to remember, and the module is left untouched.
        class_642 serverInfo = class_310.method_1551().method_1558();
        if (serverInfo != null) {
            // There is no enabled check here, so the server is remembered even while the module is
            // off.
            DuckClient.getInstance().getModuleManager().findModule("Auto Reconnect")
                    .filter(module -> module instanceof AutoReconnectModule)
                    .map(AutoReconnectModule.class::cast)
                    .ifPresent(module -> module.rememberServer(serverInfo));
        }
    }
}
