// Stand-in for Minecraft's World: entities, blocks, time, weather and dimension.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_5321 registryKey;
    private float rainGradient;
    private float thunderGradient;

    protected class_1937(class_5321 registryKey) {
        this.registryKey = registryKey;
    }

    public List<class_1297> getEntities() {
        return entities;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public void method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
    }

    /**
     * Ignores delta; Minecraft interpolates between the previous and current tick's rain gradient
     * by it.
     */
    public float method_8430(float delta) {
        return rainGradient;
    }

    public void method_8519(float rainGradient) {
        this.rainGradient = rainGradient;
    }

    public void method_8496(float thunderGradient) {
        this.thunderGradient = thunderGradient;
    }

    public abstract long method_8532();

    public class_5321 method_27983() {
        return registryKey;
    }
}
