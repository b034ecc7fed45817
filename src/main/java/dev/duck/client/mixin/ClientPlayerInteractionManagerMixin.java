/*
 * Forwards two player actions to modules. At the start of an attack on an entity, each of Reach
 * Display, Combo Counter and PvP Info is notified if it is found by name, has the expected type
 * and is enabled. Each lookup is independent, so a missing module does not stop the others. At the
 * start of each block-breaking progress update, an enabled Auto Tool module gets its onTick call.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.module.combat.AutoToolModule;
import dev.duck.client.module.combat.ComboCounterModule;
import dev.duck.client.module.combat.PvpInfoModule;
import dev.duck.client.module.combat.ReachDisplayModule;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {

    /**
     * The HEAD injection runs before the vanilla attack and cancels nothing, so modules see the
     * target before the hit is processed.
     */
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void duck$onAttackEntity(class_1657 player, class_1297 target, CallbackInfo ci) {
        DuckClient duck = DuckClient.getInstance();

        // The name lookup, type check and enabled check combine; a missing, mistyped or disabled
        // module is skipped silently.
        duck.getModuleManager().findModule("Reach Display")
                .filter(m -> m instanceof ReachDisplayModule && m.isEnabled())
                .map(ReachDisplayModule.class::cast)
                .ifPresent(m -> m.onAttack(target));

        duck.getModuleManager().findModule("Combo Counter")
                .filter(m -> m instanceof ComboCounterModule && m.isEnabled())
                .map(ComboCounterModule.class::cast)
                .ifPresent(m -> m.onAttack(target));

        // PvP Info only counts the hit and is not given the target.
        duck.getModuleManager().findModule("PvP Info")
                .filter(m -> m instanceof PvpInfoModule && m.isEnabled())
                .map(PvpInfoModule.class::cast)
                .ifPresent(PvpInfoModule::registerHit);
    }

    /**
     * Runs at HEAD of every breaking-progress update, so onTick fires once per update while
     * mining. The Boolean result is left unchanged.
     */
    @Inject(method = "method_2902", at = @At("HEAD"))
    private void duck$updateBlockBreakingProgress(class_2338 pos, class_2350 direction, CallbackInfoReturnable<Boolean> cir) {
        DuckClient.getInstance().getModuleManager().findModule("Auto Tool")
                .filter(module -> module instanceof AutoToolModule && module.isEnabled())
                .ifPresent(module -> ((AutoToolModule) module).onTick());
    }
}
