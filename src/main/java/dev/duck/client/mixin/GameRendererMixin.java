/*
 * Two hooks into the game renderer. The hurt-camera step is cancelled outright while "Hurt Cam" is
 * an enabled NoHurtCamModule. The field-of-view result is passed through the enabled Zoom module's
 * applyFov and replaced, which leaves the vanilla field of view when Zoom is off.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.module.render.NoHurtCamModule;
import dev.duck.client.module.render.ZoomModule;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

    /**
     * Cancelling at HEAD skips the whole method, so none of the hurt tilt is applied.
     */
    @Inject(method = "method_3198", at = @At("HEAD"), cancellable = true)
    private void duck$cancelHurtCam(class_4587 matrices, float tickProgress, CallbackInfo ci) {
        DuckClient.getInstance().getModuleManager().findModule("Hurt Cam")
                .filter(module -> module instanceof NoHurtCamModule && module.isEnabled())
                .ifPresent(module -> ci.cancel());
    }

    /**
     * At RETURN the vanilla value is already computed; applyFov receives it, and its result
     * becomes the method's return value.
     */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void duck$applyZoom(class_4184 camera, float tickProgress, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        DuckClient.getInstance().getModuleManager().findModule("Zoom")
                .filter(module -> module instanceof ZoomModule && module.isEnabled())
                .map(ZoomModule.class::cast)
                .ifPresent(zoom -> cir.setReturnValue(zoom.applyFov(cir.getReturnValue())));
    }
}
