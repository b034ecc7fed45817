/*
 * Mixin into class_4264 that takes over the drawing of its widgets at the start of method_48579.
 * When DuckGuiStyle accepts the current screen (field_1755), it paints the body with
 * DuckGuiStyle.renderButton, centres the label over it and cancels the game's own drawing.
 * Otherwise it returns at once and the normal path runs.
 */
package dev.duck.client.mixin;

import dev.duck.client.gui.menu.DuckGuiStyle;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_4264;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4264.class)
public abstract class PressableWidgetMixin {

    /**
     * Draws buttons of a styled screen the duck way; buttons elsewhere keep the game's look.
     */
    @Inject(method = "method_48579", at = @At("HEAD"), cancellable = true)
    private void duck$renderButton(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (!DuckGuiStyle.shouldStyle(client.field_1755)) {
            return;
        }
        class_339 button = (class_339) (Object) this;
        boolean hovered = button.method_49606();
        DuckGuiStyle.renderButton(context, button.method_46426(), button.method_46427(), button.method_25368(),
                button.method_25364(), hovered, button.field_22763, false);
        String label = button.method_25369().getString();
        // Centred by halving the spare width and the height minus 8: a 200 x 20 button with a 50
        // px label starts the text 75 px in and 6 px down.
        context.method_51433(client.field_1772, label,
                button.method_46426() + (button.method_25368() - client.field_1772.method_1727(label)) / 2,
                button.method_46427() + (button.method_25364() - 8) / 2,
                DuckGuiStyle.buttonTextColor(hovered, button.field_22763, false), false);
        // Cancelling skips the rest of method_48579, so the game does not draw its own body and
        // label as well.
        ci.cancel();
    }
}
