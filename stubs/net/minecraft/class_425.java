// Stand-in for Minecraft's SplashOverlay: the loading screen shown while resources load.
package net.minecraft;

import java.util.Optional;
import java.util.function.Consumer;

public class class_425 extends class_4071 {
    private final class_310 field_18217;
    private final class_4011 field_17767;
    private final Consumer<Optional<Throwable>> field_18218;
    private final boolean field_18219;
    private float field_17770;
    private long field_17771 = -1L;
    private long field_18220 = -1L;

    public class_425(class_310 client, class_4011 reload, Consumer<Optional<Throwable>> exceptionHandler, boolean reloading) {
        this.field_18217 = client;
        this.field_17767 = reload;
        this.field_18218 = exceptionHandler;
        this.field_18219 = reloading;
    }

    // The game's own loading bar; the mod's mixin replaces this body.
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        long now = class_156.method_658();
        if (field_17771 == -1L && field_17767.method_18787()) {
            // A failure thrown here escapes the method, unlike Minecraft, which catches it and
            // passes it to the exception handler.
            field_17767.method_18849();
            field_18218.accept(Optional.empty());
            field_17771 = now;
        }
        field_17770 = class_3532.method_15363(field_17770 * 0.95F + field_17767.method_18229() * 0.05F, 0.0F, 1.0F);
        int w = context.method_51421();
        int h = context.method_51443();
        context.method_25294(0, 0, w, h, 0xFFEF323D);
        context.method_25294(w / 4, h * 3 / 4, w / 4 + (int) (w / 2 * field_17770), h * 3 / 4 + 8, 0xFFFFFFFF);
        if (field_17771 != -1L && now - field_17771 > 1000L) {
            field_18217.method_18502(null);
        }
    }
}
