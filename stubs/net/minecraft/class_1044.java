// Stand-in for Minecraft's AbstractTexture.
package net.minecraft;

public abstract class class_1044 implements AutoCloseable {
    public abstract java.awt.image.BufferedImage getImage();

    /**
     * Frees nothing here, unlike the game's texture close.
     */
    @Override
    public void close() {
    }
}
