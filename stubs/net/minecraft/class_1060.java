// Stand-in for Minecraft's TextureManager: registered textures, else PNGs from the assets on the classpath.
package net.minecraft;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new HashMap<>();
    private final Map<class_2960, BufferedImage> resources = new HashMap<>();

    public void method_4616(class_2960 id, class_1044 texture) {
        class_1044 old = textures.put(id, texture);
        if (old != null && old != texture) {
            old.close();
        }
    }

    public void method_4615(class_2960 id) {
        class_1044 old = textures.remove(id);
        if (old != null) {
            old.close();
        }
    }

    public BufferedImage getImage(class_2960 id) {
        class_1044 texture = textures.get(id);
        if (texture != null) {
            return texture.getImage();
        }
        return resources.computeIfAbsent(id, key -> {
            String path = "assets/" + key.method_12836() + "/" + key.method_12832();
            try (InputStream in = class_1060.class.getClassLoader().getResourceAsStream(path)) {
                // A missing or unreadable file gives null, is not cached and is tried again on the
                // next call; Minecraft's TextureManager falls back to its missing texture instead.
                return in == null ? null : ImageIO.read(in);
            } catch (Exception e) {
                return null;
            }
        });
    }
}
