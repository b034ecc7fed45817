// Stand-in for Minecraft's DrawContext: paints for real onto the frame image with Java2D.
package net.minecraft;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class class_332 {
    private final class_310 client;
    private final Graphics2D graphics;
    private final float guiScale;
    private final int scaledWidth;
    private final int scaledHeight;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Deque<Shape> scissors = new ArrayDeque<>();
    private final List<String> drawnText = new ArrayList<>();

    public class_332(class_310 client, BufferedImage target, float guiScale) {
        this.client = client;
        this.graphics = target.createGraphics();
        this.guiScale = guiScale;
        // Truncates, so an 853-pixel width at scale 2 gives 426, where Minecraft rounds up to 427.
        this.scaledWidth = (int) (target.getWidth() / guiScale);
        this.scaledHeight = (int) (target.getHeight() / guiScale);
        graphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        graphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_OFF);
        graphics.setFont(class_327.FONT);
    }

    public int method_51421() {
        return scaledWidth;
    }

    public int method_51443() {
        return scaledHeight;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    private void applyTransform() {
        Matrix3x2f m = matrices;
        AffineTransform transform = AffineTransform.getScaleInstance(guiScale, guiScale);
        transform.concatenate(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m20(), m.m21()));
        graphics.setTransform(transform);
    }

    private static Color color(int argb) {
        return new Color(argb, true);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        if ((color >>> 24) == 0) {
            return;
        }
        applyTransform();
        graphics.setColor(color(color));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        if ((color >>> 24) == 0 || text == null) {
            return;
        }
        applyTransform();
        String plain = class_327.strip(text);
        drawnText.add(plain);
        int baseline = y + 7;
        if (shadow) {
            int shade = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
            graphics.setColor(color(shade));
            graphics.drawString(plain, x + 1, baseline + 1);
        }
        graphics.setColor(color(color));
        graphics.drawString(plain, x, baseline);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        String string = text.getString();
        method_51433(renderer, string, centerX - renderer.method_1727(string) / 2, y, color, true);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        applyTransform();
        Shape clip = graphics.getTransform().createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1));
        // Each clip is pushed as is, not intersected with the one below it, unlike Minecraft,
        // where a nested scissor stays within the outer one.
        scissors.push(clip);
        setClip();
    }

    public void method_44380() {
        // Popping an empty stack quietly clears the clip here; Minecraft throws on scissor stack
        // underflow.
        scissors.poll();
        setClip();
    }

    private void setClip() {
        AffineTransform transform = graphics.getTransform();
        graphics.setTransform(new AffineTransform());
        graphics.setClip(scissors.peek());
        graphics.setTransform(transform);
    }

    public void method_25302(class_10799 pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        BufferedImage image = client.method_1531().getImage(texture);
        // An unknown texture draws nothing here, where Minecraft would draw its missing-texture
        // pattern.
        if (image == null) {
            return;
        }
        applyTransform();
        // u, v and the region are in texture units; scale them to the image's own pixels.
        float sx = image.getWidth() / (float) textureWidth;
        float sy = image.getHeight() / (float) textureHeight;
        // The pipeline argument is ignored; every texture is drawn with source-over blending.
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.drawImage(image, x, y, x + width, y + height,
                (int) (u * sx), (int) (v * sy), (int) ((u + regionWidth) * sx), (int) ((v + regionHeight) * sy), null);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) {
            return;
        }
        // The game draws the item model; this stand-in draws a tile with the item's initial.
        String name = stack.method_7909().toString();
        method_25294(x + 1, y + 1, x + 15, y + 15, 0xFF000000 | (name.hashCode() & 0x7F7F7F));
        method_51433(client.field_1772, name.substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFFFFFFFF, true);
    }


    // The strings drawn this frame, in order, so the host can print what is on screen.
    public List<String> getDrawnText() {
        return drawnText;
    }

    public void dispose() {
        graphics.dispose();
    }
}
