/*
 * Mixin into class_437 that intercepts method_25420 at its start. For screens that
 * DuckGuiStyle.shouldStyle accepts, it paints the duck background over the screen's field_22789 by
 * field_22790 area and cancels the call; every other screen is left unchanged.
 */
package dev.duck.client.mixin;

import dev.duck.client.gui.menu.DuckGuiStyle;

import net.minecraft.class_332;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public abstract class ScreenBackgroundMixin {

    /**
     * Paints the duck menu background instead of the game's on the screens DuckGuiStyle styles.
     */
    @Inject(method = "method_25420", at = @At("HEAD"), cancellable = true)
    private void duck$renderBackground(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_437 screen = (class_437) (Object) this;
        if (DuckGuiStyle.shouldStyle(screen)) {
            DuckGuiStyle.renderMenuBackground(context, screen.field_22789, screen.field_22790);
            // Cancelling only on the styled branch keeps the game's background on every other
            // screen.
            ci.cancel();
        }
    }
}
