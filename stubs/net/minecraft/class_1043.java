// Stand-in for Minecraft's NativeImageBackedTexture.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.function.Supplier;

public class class_1043 extends class_1044 {
    private final class_1011 image;

    /**
     * nameSupplier is ignored; the game labels its GPU texture with it.
     */
    public class_1043(Supplier<String> nameSupplier, class_1011 image) {
        this.image = image;
    }

    @Override
    public BufferedImage getImage() {
        return image.getImage();
    }
}
