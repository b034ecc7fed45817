/*
 * Skips the HUD's boss bar drawing while "Boss Bar" is an enabled BossBarModule.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.module.render.BossBarModule;

import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudBossBarMixin {

    /**
     * With require = 0, a target method that cannot be found does not stop loading; the hook then
     * simply never runs.
     */
    @Inject(method = "method_70837", at = @At("HEAD"), cancellable = true, require = 0)
    private void duck$hideBossBar(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        DuckClient.getInstance().getModuleManager().findModule("Boss Bar")
                .filter(module -> module instanceof BossBarModule && module.isEnabled())
                .ifPresent(module -> ci.cancel());
    }
}
