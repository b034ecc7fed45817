/*
 * Hooks four methods of class_312 (and also runs on the return of one of them) to feed
 * DuckClient's HUD manager and two modules. Any button press becomes a click, cursor moves while
 * the left button is held become drags, and left releases become a release call. Click and drag
 * coordinates are rescaled from the raw cursor values. Presses and drags are skipped whenever
 * client.field_1755 is non-null. Scroll input and the method_1606 pass are changed only while the
 * Zoom module reports isZooming.
 */
package dev.duck.client.mixin;

import dev.duck.client.DuckClient;
import dev.duck.client.module.render.ZoomModule;
import dev.duck.client.module.utility.CpsDisplayModule;

import net.minecraft.class_11910;
import net.minecraft.class_310;
import net.minecraft.class_312;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin {
    /**
     * Shadowed so duck$zoomSensitivity can scale both values in place before the body of
     * method_1606 runs.
     */
    @Shadow
    private double field_1789;

    @Shadow
    private double field_1787;

    /**
     * Dispatches mouse button press events to interactive HUD modules.
     */
    @Inject(method = "method_1601", at = @At("HEAD"))
    private void duck$onMouseButton(long window, class_11910 input, int action, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Only presses count, and nothing is dispatched while field_1755 is non-null; releases are
        // handled by the separate RETURN hook below.
        if (action != GLFW.GLFW_PRESS || client.field_1755 != null) {
            return;
        }
        int button = input.comp_4801();
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            // The CPS click is counted only for the left button, and only when the module found as
            // "CPS" is an enabled CpsDisplayModule. Other buttons skip this step but still reach
            // handleMouseClick below.
            DuckClient.getInstance().getModuleManager().findModule("CPS").filter(module -> module instanceof CpsDisplayModule && module.isEnabled()).map(CpsDisplayModule.class::cast).ifPresent(CpsDisplayModule::registerClick);
        }
        // Rescales the raw cursor position by method_4486/method_4480 (and by
        // method_4502/method_4507 for y), then truncates to int. For example, x 800 with 960/1920
        // becomes 400.
        double mouseX = client.field_1729.method_1603() * client.method_22683().method_4486() / client.method_22683().method_4480();
        double mouseY = client.field_1729.method_1604() * client.method_22683().method_4502() / client.method_22683().method_4507();
        DuckClient.getInstance().getHudManager().handleMouseClick((int) mouseX, (int) mouseY);
    }

    /**
     * Dispatches mouse drag events to interactive HUD modules.
     */
    @Inject(method = "method_1600", at = @At("HEAD"))
    private void duck$onCursorPos(long window, double x, double y, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Drags fire only while GLFW reports the left button held for this window, so moves with
        // no button down or with only another button down never reach handleMouseDrag.
        if (client.field_1755 != null || GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) != GLFW.GLFW_PRESS) {
            return;
        }
        // Same rescaling as the press hook, but it uses the x and y passed in rather than reading
        // them back from field_1729.
        double mouseX = x * client.method_22683().method_4486() / client.method_22683().method_4480();
        double mouseY = y * client.method_22683().method_4502() / client.method_22683().method_4507();
        DuckClient.getInstance().getHudManager().handleMouseDrag((int) mouseX, (int) mouseY);
    }

    /**
     * Dispatches mouse release events to interactive HUD modules.
     */
    @Inject(method = "method_1601", at = @At("RETURN"))
    private void duck$onMouseRelease(long window, class_11910 input, int action, CallbackInfo ci) {
        // There is no field_1755 check here, so a left release is forwarded even when the press
        // and drag hooks returned early.
        if (action == GLFW.GLFW_RELEASE && input.comp_4801() == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            DuckClient.getInstance().getHudManager().handleMouseRelease();
        }
    }

    /**
     * Routes scroll wheel input to the zoom module when it is actively zooming.
     */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void duck$zoomScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null) {
            return;
        }
        // Cancelling stops method_1598's own body, so while zooming the vertical amount goes only
        // to onScroll. The horizontal amount is unused, and when not zooming the method runs
        // normally.
        DuckClient.getInstance().getModuleManager().findModule("Zoom").filter(module -> module instanceof ZoomModule).map(ZoomModule.class::cast).filter(ZoomModule::isZooming).ifPresent(zoom -> {
            zoom.onScroll(vertical);
            ci.cancel();
        });
    }

    /**
     * Applies zoom-aware mouse sensitivity scaling while zoom is active.
     */
    @Inject(method = "method_1606", at = @At("HEAD"))
    private void duck$zoomSensitivity(double timeDelta, CallbackInfo ci) {
        DuckClient.getInstance().getModuleManager().findModule("Zoom").filter(module -> module instanceof ZoomModule).map(ZoomModule.class::cast).filter(ZoomModule::isZooming).ifPresent(zoom -> {
            double scale = zoom.getMouseScale();
            // A scale of exactly 1.0 leaves both fields untouched. Otherwise both are multiplied,
            // for example 0.25 turns 40.0 into 10.0.
            if (scale != 1.0D) {
                field_1789 *= scale;
                field_1787 *= scale;
            }
        });
    }
}
