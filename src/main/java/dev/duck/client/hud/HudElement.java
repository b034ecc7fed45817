/*
 * Base class for movable HUD widgets. It holds position, an enabled flag, a user scale clamped to
 * 0.5–2, an optional accent override and an opacity percentage clamped to 15–100, and turns theme
 * colours into per-element colours by applying that opacity as alpha. Subclasses supply size,
 * visibility and drawing. render and renderPreview both go through draw, which applies the scale
 * and a drag-press animation. Dragging expects beginDrag, then drag on each mouse move, then
 * endDrag, which marks the config dirty so the new position gets saved.
 */
package dev.duck.client.hud;

import com.google.gson.JsonObject;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.animation.Animation;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;

import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public abstract class HudElement {

    private final String name;
    /**
     * Eased multiplier on the drawn size: aimed at 0.92 while dragging and back at 1 afterwards,
     * giving a pressed look.
     */
    private final Animation dragAnimation = new Animation(1.0F, 6.0F);

    private int x;
    private int y;
    private boolean enabled = true;
    private boolean dragging;
    /**
     * Mouse position minus the element's top-left at drag start, so the element keeps the grab
     * point under the cursor instead of jumping its corner to it.
     */
    private int dragOffsetX;
    private int dragOffsetY;

    private float scale = 1.0F;
    /**
     * Zero means no override; resolveAccent then uses the theme accent.
     */
    private int accentColor = 0;
    private int opacity = 100;

    protected HudElement(String name, int defaultX, int defaultY) {
        this.name = name;
        this.x = defaultX;
        this.y = defaultY;
    }

    public String getName() {
        return name;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Clamped to 0.5–2; for example 3 becomes 2.0 and 0.1 becomes 0.5.
        this.scale = Math.max(0.5F, Math.min(2.0F, scale));
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        // Clamped to 15–100 percent; for example 0 becomes 15 and 250 becomes 100.
        this.opacity = Math.max(15, Math.min(100, opacity));
    }

    public int resolveAccent(Theme theme) {
        int base = accentColor != 0 ? accentColor : theme.getAccentColor();
        // The resolved base colour is passed to withAlpha with the element's opacity as alpha. The
        // panel, text and highlight colours below use the same step.
        return ColorUtil.withAlpha(base, opacityAlpha());
    }

    public int resolvePanel(Theme theme) {
        return ColorUtil.withAlpha(theme.getPanelColor(), opacityAlpha());
    }

    public int resolveText(Theme theme) {
        return ColorUtil.withAlpha(theme.getTextColor(), opacityAlpha());
    }

    public int resolveHighlight(Theme theme) {
        return ColorUtil.withAlpha(theme.getHighlightColor(), opacityAlpha());
    }

    /**
     * Maps the percentage onto 0–255 and truncates: 100 gives 255, 50 gives 127 (127.5 cut down),
     * and 15 gives 38.
     */
    public int opacityAlpha() {
        return (int) (255 * (opacity / 100.0F));
    }

    /**
     * Each call steps the animation with update before reading the eased value; draw calls it once
     * per draw.
     */
    public float getDragAnimation() {
        dragAnimation.update();
        return dragAnimation.getEased();
    }

    public void beginDrag(int mouseX, int mouseY) {
        this.dragging = true;
        this.dragOffsetX = mouseX - x;
        this.dragOffsetY = mouseY - y;
        dragAnimation.setTarget(0.92F);
    }

    public void drag(int mouseX, int mouseY) {
        if (dragging) {
            this.x = mouseX - dragOffsetX;
            this.y = mouseY - dragOffsetY;
        }
    }

    public void endDrag() {
        this.dragging = false;
        dragAnimation.setTarget(1.0F);
        DuckClient.getInstance().getConfigManager().markDirty();
    }

    /**
     * The hit box is the scaled size anchored at the top-left, inclusive on every edge and at
     * least 1x1, and it ignores the drag shrink. For example, width 100 at scale 1.5 and x = 10
     * covers mouseX 10 to 160.
     */
    public boolean isHovered(int mouseX, int mouseY) {
        int w = Math.max(1, (int) (getWidth() * scale));
        int h = Math.max(1, (int) (getHeight() * scale));
        return mouseX >= x && mouseY >= y && mouseX <= x + w && mouseY <= y + h;
    }

    public final void render(class_332 context, float tickDelta) {
        if (!shouldRender()) {
            return;
        }
        draw(context, tickDelta);
    }

    /**
     * Unlike render, this draws even when shouldRender is false.
     */
    public final void renderPreview(class_332 context, float tickDelta) {
        draw(context, tickDelta);
    }

    public boolean isEditable() {
        return true;
    }

    /**
     * The editor lists an element only when it is editable and would currently render.
     */
    public boolean showInEditor() {
        return isEditable() && shouldRender();
    }

    public boolean isDragging() {
        return dragging;
    }

    public int getScaledWidth() {
        return Math.max(1, (int) (getWidth() * scale));
    }

    public int getScaledHeight() {
        return Math.max(1, (int) (getHeight() * scale));
    }

    private void draw(class_332 context, float tickDelta) {
        // Combines the two factors; for example, user scale 1.5 while fully pressed (0.92) draws
        // at about 1.38.
        float drawScale = getDragAnimation() * scale;
        Matrix3x2fStack matrices = context.method_51448();
        matrices.pushMatrix();
        // Translate to the centre of the scaled box, scale, then translate back from the
        // element's centre, so the user scale keeps the top-left corner (where isHovered and the
        // editor put the box) and the drag animation happens about the centre. Push and pop keep
        // the transform out of later draws.
        matrices.translate(x + getWidth() * scale / 2.0F, y + getHeight() * scale / 2.0F);
        matrices.scale(drawScale, drawScale);
        matrices.translate(-(x + getWidth() / 2.0F), -(y + getHeight() / 2.0F));
        renderElement(context, tickDelta);
        matrices.popMatrix();
    }

    protected abstract boolean shouldRender();

    protected abstract void renderElement(class_332 context, float tickDelta);

    public abstract int getWidth();

    public abstract int getHeight();

    public JsonObject toJson() {
        JsonObject object = new JsonObject();
        object.addProperty("x", x);
        object.addProperty("y", y);
        object.addProperty("enabled", enabled);
        object.addProperty("scale", scale);
        object.addProperty("accentColor", accentColor);
        object.addProperty("opacity", opacity);
        return object;
    }

    public void fromJson(JsonObject object) {
        // Each key is optional and a missing one keeps the current value, so partial objects still
        // load. Scale and opacity go through their clamping setters, while x, y and accentColor
        // are taken as stored.
        if (object.has("x")) x = object.get("x").getAsInt();
        if (object.has("y")) y = object.get("y").getAsInt();
        if (object.has("enabled")) enabled = object.get("enabled").getAsBoolean();
        if (object.has("scale")) setScale(object.get("scale").getAsFloat());
        if (object.has("accentColor")) accentColor = object.get("accentColor").getAsInt();
        if (object.has("opacity")) setOpacity(object.get("opacity").getAsInt());
    }
}
