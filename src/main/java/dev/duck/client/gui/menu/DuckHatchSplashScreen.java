/*
 * Plays the hatch animation for 2400 ms, then hands the client over to the screen passed in; a
 * click skips ahead. Timing starts when the screen is constructed, not at first render.
 */
package dev.duck.client.gui.menu;

import net.minecraft.class_11909;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class DuckHatchSplashScreen extends class_437 {
    private static final long DURATION_MS = 2400L;

    private final class_437 next;
    private final long startedAt;
    private boolean finished;

    public DuckHatchSplashScreen(class_437 next) {
        super(class_2561.method_43470("Duck Hatch"));
        this.next = next;
        this.startedAt = class_156.method_658();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        long age = class_156.method_658() - startedAt;
        float t = Math.min(1.0F, age / (float) DURATION_MS);
        DuckHatchRenderer.render(context, this.field_22789, this.field_22790, t, 1.0F, this.field_22793);

        // render keeps calling finish on every frame after completion; the flag in finish lets
        // only the first call switch screens.
        if (t >= 1.0F) {
            finish();
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        finish();
        return true;
    }

    /**
     * Returns false here and in method_25422, so the splash neither pauses the game nor closes on
     * Escape.
     */
    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25422() {
        return false;
    }

    private void finish() {
        // Does nothing while field_22787 is null, so a click or frame before the screen is
        // attached is ignored and a later frame retries.
        if (finished || this.field_22787 == null) {
            return;
        }

        finished = true;
        this.field_22787.method_1507(next);
    }
}
