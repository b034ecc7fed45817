/*
 * Cancels the HUD's scoreboard drawing while "Scoreboard" is an enabled HideScoreboardModule.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.module.render.HideScoreboardModule;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudScoreboardMixin {

    /**
     * The full descriptor picks the overload that takes exactly these two parameters, and require
     * = 0 keeps a missing target from stopping loading.
     */
    @Inject(method = "method_55803(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V", at = @At("HEAD"), cancellable = true, require = 0)
    private void duck$hideScoreboard(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        DuckClient.getInstance().getModuleManager().findModule("Scoreboard")
                .filter(module -> module instanceof HideScoreboardModule && module.isEnabled())
                .ifPresent(module -> ci.cancel());
    }
}
