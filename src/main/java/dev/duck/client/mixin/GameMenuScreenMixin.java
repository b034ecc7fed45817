/*
 * Adds a "Duck Screenshots" button to the pause menu after the menu has built its own widgets.
 * Clicking the button opens the screenshot gallery and passes the pause menu to it.
 */
package dev.duck.client.mixin;

import dev.duck.client.gui.menu.ScreenshotGalleryScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {

    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    /**
     * Injecting at RETURN adds the button after the menu's own widgets have been created.
     */
    @Inject(method = "method_20543", at = @At("RETURN"))
    private void duck$addScreenshotsButton(CallbackInfo ci) {
        // The button is 204 wide and 20 high, centred horizontally and 28 pixels above the bottom
        // edge; for example, a 480-wide screen gives x = 240 - 102 = 138.
        int buttonWidth = 204;
        int x = this.field_22789 / 2 - buttonWidth / 2;
        int y = this.field_22790 - 28;

        this.method_37063(
                class_4185.method_46430(
                        class_2561.method_43470("Duck Screenshots"),
                        button -> {
                            // If the client reference is null, the click does nothing.
                            if (this.field_22787 != null) {
                                this.field_22787.method_1507(new ScreenshotGalleryScreen(this));
                            }
                        }
                ).method_46434(x, y, buttonWidth, 20).method_46431()
        );
    }
}
