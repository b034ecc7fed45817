// Stand-in for Minecraft's Framebuffer: holds the last finished frame.
package net.minecraft;

import java.awt.image.BufferedImage;

public class class_276 {
    private volatile BufferedImage image;

    public BufferedImage getImage() {
        return image;
    }

    public void setImage(BufferedImage image) {
        this.image = image;
    }
}
