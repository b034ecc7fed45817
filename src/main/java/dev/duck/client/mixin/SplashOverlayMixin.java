/*
 * Takes over class_425's render pass, drawing a hatch animation through DuckHatchRenderer while
 * still driving the shadowed reload and completion state itself. Each frame it records a start
 * time, finishes the reload once through method_18849 and the field_18218 callback, and eases
 * field_17770 toward the reload progress. From the time since start and since finish it derives
 * overlayAlpha and hatchProgress. Two units after finishing it calls method_18502(null). The
 * original method body is always cancelled.
 */
package dev.duck.client.mixin;

import dev.duck.client.gui.menu.DuckHatchRenderer;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4011;
import net.minecraft.class_425;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_425.class)
public abstract class SplashOverlayMixin {
    @Shadow
    @Final
    private class_310 field_18217;

    @Shadow
    @Final
    private class_4011 field_17767;

    @Shadow
    @Final
    private Consumer<Optional<Throwable>> field_18218;

    @Shadow
    @Final
    private boolean field_18219;

    @Shadow
    private float field_17770;

    @Shadow
    private long field_17771;

    @Shadow
    private long field_18220;

    /**
     * Replaces the vanilla splash rendering with the animated duck hatch opening.
     */
    @Inject(method = "method_25394", at = @At("HEAD"), cancellable = true)
    private void duck$renderHatch(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        int width = context.method_51421();
        int height = context.method_51443();
        long now = class_156.method_658();
        // The start time is recorded on the first frame only, while field_18220 is still -1, and
        // only when field_18219 is true.
        if (this.field_18219 && this.field_18220 == -1L) {
            this.field_18220 = now;
        }
        // Runs at most once: field_17771 stays -1 until this block stamps it. It also waits until
        // method_18787 returns true and duck$readyToFinish allows it.
        if (this.field_17771 == -1L && this.field_17767.method_18787() && this.duck$readyToFinish()) {
            try {
                this.field_17767.method_18849();
                this.field_18218.accept(Optional.empty());
            } catch (Throwable throwable) {
                // Any throwable from method_18849 goes to the callback instead of propagating.
                // field_17771 is still stamped below, so the fade proceeds either way.
                this.field_18218.accept(Optional.of(throwable));
            }
            this.field_17771 = now;
            if (this.field_18217.field_1755 != null) {
                this.field_18217.field_1755.method_25423(this.field_18217.method_22683().method_4486(), this.field_18217.method_22683().method_4502());
            }
        }
        // Stays -1 before finishing. Afterwards it grows by 1 per 1000 of now, so 1500 after
        // finishing gives 1.5.
        float completeFade = this.field_17771 > -1L ? (now - this.field_17771) / 1000.0F : -1.0F;
        float reloadProgress = this.field_17767.method_18229();
        // Eases toward reloadProgress. For example, old 0.5 with progress 1.0 gives 0.475 + 0.05 =
        // 0.525, then passes through method_15363 with bounds 0 and 1.
        this.field_17770 = class_3532.method_15363(this.field_17770 * 0.95F + reloadProgress * 0.050000012F, 0.0F, 1.0F);
        float overlayAlpha = 1.0F;
        if (completeFade >= 1.0F) {
            if (this.field_18217.field_1755 != null) {
                try {
                    this.field_18217.field_1755.method_47413(context, 0, 0, delta);
                } catch (Throwable ignored) {
                }
            }
            // Fades the overlay out over the second unit: completeFade 1.5 gives alpha 0.5, and
            // 2.0 gives 0.
            overlayAlpha = 1.0F - class_3532.method_15363(completeFade - 1.0F, 0.0F, 1.0F);
        } else if (this.field_18219) {
            // Counts one unit per 500 of now. field_1755 keeps being drawn beneath with the real
            // mouse position until startFade reaches 1.
            float startFade = this.field_18220 > -1L ? (now - this.field_18220) / 500.0F : 0.0F;
            if (this.field_18217.field_1755 != null && startFade < 1.0F) {
                try {
                    this.field_18217.field_1755.method_47413(context, mouseX, mouseY, delta);
                } catch (Throwable ignored) {
                }
            }
            overlayAlpha = class_3532.method_15363(startFade, 0.0F, 1.0F);
        }
        float hatchProgress = this.field_17770;
        if (completeFade >= 0.0F) {
            // Once finished, progress is pushed up to 1 within one unit, even if the smoothed
            // value lags behind.
            hatchProgress = Math.max(hatchProgress, class_3532.method_15363(completeFade, 0.0F, 1.0F));
        }
        DuckHatchRenderer.render(context, width, height, hatchProgress, overlayAlpha, this.field_18217.field_1772);
        // Reached one unit after the overlay alpha hits 0, and again on every later frame that
        // gets here.
        if (completeFade >= 2.0F) {
            this.field_18217.method_18502(null);
        }
        ci.cancel();
    }

    private boolean duck$readyToFinish() {
        // Without field_18219 it is ready at once. With it, 1000 must have passed since the
        // recorded start: a start of 5000 is not ready at 5800 but is at 6000.
        return !this.field_18219 || this.field_18220 > -1L && class_156.method_658() - this.field_18220 >= 1000L;
    }
}
