/*
 * After the HUD finishes drawing, posts a RenderHudEvent that carries the draw context and the
 * tick counter's value, so listeners draw after the vanilla HUD.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.event.events.RenderHudEvent;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void duck$render(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        DuckClient.getInstance().getEventBus().post(new RenderHudEvent(context, tickCounter.method_60637(false)));
    }
}
