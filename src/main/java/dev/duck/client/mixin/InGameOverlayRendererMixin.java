/*
 * Adjusts two overlay draws before they happen. For the fire overlay, an enabled Low Fire module
 * translates the matrix stack down by its offset. For the floating item animation, an enabled
 * Small Totem Pop module scales the matrices uniformly, but only when the shadowed floating item
 * is present and is the one item type checked.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.module.render.LowFireModule;
import dev.duck.client.module.render.SmallTotemPopModule;

import net.minecraft.class_1058;
import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {

    /**
     * Shadow of the renderer's floating-item field, read to decide whether the scaling applies.
     */
    @Shadow
    private class_1799 field_59972;

    /**
     * The target is static, so this injector is static too. The translation changes the stack the
     * method then draws with, and require = 0 makes the hook optional.
     */
    @Inject(method = "method_23070", at = @At("HEAD"), require = 0)
    private static void duck$offsetFire(class_4587 matrices, class_4597 vertexConsumers, class_1058 sprite, CallbackInfo ci) {
        DuckClient.getInstance().getModuleManager().findModule("Low Fire")
                .filter(module -> module instanceof LowFireModule && module.isEnabled())
                .map(LowFireModule.class::cast)
                .ifPresent(module -> matrices.method_46416(0.0F, -module.getOffset(), 0.0F));
    }

    @Inject(method = "method_70939", at = @At("HEAD"))
    private void duck$smallTotemPop(class_4587 matrices, float tickProgress, class_11659 queue, CallbackInfo ci) {
        // A null item or any other item returns before the module lookup, leaving the animation at
        // normal size.
        if (this.field_59972 == null || !this.field_59972.method_31574(class_1802.field_8288)) {
            return;
        }

        DuckClient.getInstance().getModuleManager().findModule("Small Totem Pop")
                .filter(module -> module instanceof SmallTotemPopModule && module.isEnabled())
                .map(SmallTotemPopModule.class::cast)
                .ifPresent(module -> {
                    float scale = module.getScale();
                    // Scaling at HEAD resizes everything the method then draws; a scale of 0.5
                    // halves the item on all three axes.
                    matrices.method_22905(scale, scale, scale);
                });
    }
}
