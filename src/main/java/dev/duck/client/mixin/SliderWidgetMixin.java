/*
 * Mixin into class_357 that replaces its drawing at the start of method_48579 on screens
 * DuckGuiStyle styles. It follows the same gate, body-then-label order and cancel as the button
 * mixin. The body comes from DuckGuiStyle.renderSlider, which also receives the slider's own
 * field_22753, and the label is centred over it in the button text colour.
 */
package dev.duck.client.mixin;

import dev.duck.client.gui.menu.DuckGuiStyle;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_357.class)
public abstract class SliderWidgetMixin {
    /**
     * Shadowed so the injected method can read this instance's field_22753 and pass it to
     * renderSlider.
     */
    @Shadow
    protected double field_22753;

    /**
     * Draws sliders of a styled screen the duck way; sliders elsewhere keep the game's look.
     */
    @Inject(method = "method_48579", at = @At("HEAD"), cancellable = true)
    private void duck$renderSlider(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (!DuckGuiStyle.shouldStyle(client.field_1755)) {
            return;
        }
        class_339 slider = (class_339) (Object) this;
        boolean hovered = slider.method_49606();
        DuckGuiStyle.renderSlider(context, slider.method_46426(), slider.method_46427(), slider.method_25368(),
                slider.method_25364(), this.field_22753, hovered, slider.field_22763);
        String label = slider.method_25369().getString();
        // Same centring as the buttons: half the spare width across and (height - 8) / 2 down, so
        // a 20 px tall slider puts its text 6 px below its top.
        context.method_51433(client.field_1772, label,
                slider.method_46426() + (slider.method_25368() - client.field_1772.method_1727(label)) / 2,
                slider.method_46427() + (slider.method_25364() - 8) / 2,
                DuckGuiStyle.buttonTextColor(hovered, slider.field_22763, false), false);
        // Without the cancel, the rest of method_48579 would also draw the game's own slider.
        ci.cancel();
    }
}
