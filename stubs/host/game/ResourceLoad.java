// Stand-in for the game's resource reload: reads the mods' lang files and textures on a worker
// thread; progress is the share of files read, paced so the loading screen is seen.
package host.game;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4011;

import java.util.List;

public final class ResourceLoad implements class_4011 {
    private static final long MINIMUM_MILLIS = 1500L;

    private final long startedAt = System.currentTimeMillis();
    private final List<class_2960> textures;
    private volatile int loaded;
    private volatile Throwable failure;

    public ResourceLoad(class_310 client, List<class_2960> textures) {
        this.textures = textures;
        Thread worker = new Thread(() -> {
            try {
                for (class_2960 id : textures) {
                    client.method_1531().getImage(id);
                    loaded++;
                }
            } catch (Throwable t) {
                failure = t;
            }
        }, "Resource load");
        worker.setDaemon(true);
        worker.start();
    }

    @Override
    public float method_18229() {
        float files = textures.isEmpty() ? 1.0F : loaded / (float) textures.size();
        // Unlike the game's reload, progress is also capped by elapsed time, so it reaches 1 no
        // sooner than 1.5 s after the start, however fast the files are read.
        float paced = (System.currentTimeMillis() - startedAt) / (float) MINIMUM_MILLIS;
        return Math.min(1.0F, Math.min(files, paced));
    }

    @Override
    public boolean method_18787() {
        return failure != null || method_18229() >= 1.0F;
    }

    @Override
    public void method_18849() {
        if (failure != null) {
            throw new IllegalStateException("Resource load failed", failure);
        }
    }
}
