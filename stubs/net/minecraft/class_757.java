// Stand-in for Minecraft's GameRenderer: a plain view of the world (sky, ground, a landmark) shaped by the FOV, hurt tilt, view bob and the overlays.
package net.minecraft;

import org.joml.Matrix3x2fStack;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_757 {
    private final class_310 client;
    private final class_4184 camera = new class_4184();
    private final class_4603 overlayRenderer = new class_4603();
    private float lastFov;

    public class_757(class_310 client) {
        this.client = client;
    }

    public class_4603 getOverlayRenderer() {
        return overlayRenderer;
    }

    public float getLastFov() {
        return lastFov;
    }

    public void method_3189(class_1799 floatingItem) {
        overlayRenderer.method_70936(floatingItem);
    }

    private float method_3196(class_4184 camera, float tickProgress, boolean changingFov) {
        // Unlike Minecraft, this uses the option's FOV even when changingFov is false (Minecraft
        // then uses 70), and the multiplier comes only from sprinting, with no smoothing between
        // ticks.
        float fov = client.field_1690.method_41808().method_41753();
        if (changingFov && client.field_1724 != null && client.field_1724.method_5624()) {
            fov *= 1.0F + 0.1F * client.field_1690.method_42454().method_41753().floatValue();
        }
        return fov;
    }

    private void method_3198(class_4587 matrices, float tickProgress) {
        if (client.field_1724 != null && client.field_1724.getHurtTime() > 0) {
            // The tilt scales in a straight line with hurt time over 10, with no tick smoothing
            // and no damage-tilt option, unlike Minecraft's eased curve.
            float strength = client.field_1724.getHurtTime() / 10.0F;
            matrices.method_22907(new Quaternionf().rotateZ((float) Math.toRadians(-14.0F * strength)));
        }
    }

    private void method_3186(class_4587 matrices, float tickProgress) {
        if (client.field_1724 != null) {
            float walked = (float) client.field_1724.getDistanceWalked();
            // The offset follows only the distance walked; Minecraft also scales the bob by the
            // player's stride and adds a slight rotation.
            matrices.method_46416((float) Math.sin(walked * Math.PI) * 0.05F, -Math.abs((float) Math.cos(walked * Math.PI)) * 0.1F, 0.0F);
        }
    }

    public void render(class_332 context, float tickProgress) {
        lastFov = method_3196(camera, tickProgress, true);
        class_4587 matrices = new class_4587();
        method_3198(matrices, tickProgress);
        if (client.field_1690.method_42448().method_41753()) {
            method_3186(matrices, tickProgress);
        }
        Matrix4f view = matrices.peek();
        int w = context.method_51421();
        int h = context.method_51443();
        Matrix3x2fStack stack = context.method_51448();
        stack.pushMatrix();
        stack.translate(w / 2.0F + view.m30() * w, h / 2.0F - view.m31() * h);
        stack.rotate((float) Math.atan2(view.m01(), view.m00()));
        drawWorld(context, w, h);
        stack.popMatrix();
        if (client.field_1724 != null && client.field_1724.isOnFire()) {
            class_4587 fireMatrices = new class_4587();
            class_4603.method_23070(fireMatrices, new class_4597(context), new class_1058());
        }
        if (overlayRenderer.hasFloatingItem()) {
            overlayRenderer.method_70939(new class_4587(), tickProgress, new class_11659(context));
        }
    }

    // Draws about the view's centre: the sky by time, weather and gamma, the ground, and a
    // landmark whose size follows the FOV (zoom makes it larger).
    private void drawWorld(class_332 context, int w, int h) {
        class_1937 world = client.field_1687;
        double time = world.method_8532() % 24000L;
        float daylight = (float) Math.max(0.0, Math.min(1.0, Math.cos(2 * Math.PI * (time - 6000) / 24000.0) * 2 + 0.5));
        float gamma = client.field_1690.method_42473().method_41753().floatValue();
        float light = Math.min(1.0F, Math.max(daylight, 0.1F) * (0.7F + 0.6F * gamma));
        float rain = world.method_8430(1.0F);
        int sky = shade(0x78A7FF, light * (1.0F - 0.5F * rain));
        int ground = shade(0x5D9E3A, light);
        int pitch = client.field_1724 != null ? (int) client.field_1724.method_36455() * 2 : 0;
        context.method_25294(-w, -h, w, -pitch, 0xFF000000 | sky);
        context.method_25294(-w, -pitch, w, h, 0xFF000000 | ground);
        float size = (float) (40.0 * Math.tan(Math.toRadians(35.0)) / Math.tan(Math.toRadians(lastFov / 2.0)));
        int half = (int) (size / 2);
        context.method_25294(-half, -pitch - (int) size, half, -pitch, 0xFF000000 | shade(0x8B5A2B, light));
    }

    private static int shade(int rgb, float factor) {
        int r = (int) (((rgb >> 16) & 0xFF) * factor);
        int g = (int) (((rgb >> 8) & 0xFF) * factor);
        int b = (int) ((rgb & 0xFF) * factor);
        return (r << 16) | (g << 8) | b;
    }
}
