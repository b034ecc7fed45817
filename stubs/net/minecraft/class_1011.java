// Stand-in for Minecraft's NativeImage: a decoded image.
package net.minecraft;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

public class class_1011 implements AutoCloseable {
    private final BufferedImage image;

    public class_1011(BufferedImage image) {
        this.image = image;
    }

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("Not an image");
        }
        return new class_1011(image);
    }

    public int method_4307() {
        return image.getWidth();
    }

    public int method_4323() {
        return image.getHeight();
    }

    public BufferedImage getImage() {
        return image;
    }

    /**
     * Empty here; Minecraft's NativeImage frees its native memory on close.
     */
    @Override
    public void close() {
    }
}
