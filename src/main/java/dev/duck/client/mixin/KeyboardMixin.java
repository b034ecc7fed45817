/*
 * Posts a KeyPressEvent for every keyboard event before the game handles it. If a listener cancels
 * the event, the game's own key handling is skipped entirely.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.event.events.KeyPressEvent;

import net.minecraft.class_11908;
import net.minecraft.class_309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_309.class)
public abstract class KeyboardMixin {

    @Inject(method = "method_1466", at = @At("HEAD"), cancellable = true)
    private void duck$onKey(long window, int action, class_11908 input, CallbackInfo ci) {
        // The event is built from the client, three fields of the input record and the action
        // code.
        KeyPressEvent event = DuckClient.getInstance().getEventBus().post(
                new KeyPressEvent(class_310.method_1551(), input.comp_4795(), input.comp_4796(), action, input.comp_4797())
        );
        if (event.isCancelled()) {
            ci.cancel();
        }
    }
}
