// Stand-in for Minecraft's LivingEntity: health, absorption, equipment and effects.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final List<class_1293> effects = new ArrayList<>();
    private float health = 20.0F;
    private float absorption;
    private int hurtTime;

    public class_1309(String name) {
        super(name);
    }

    public float method_6032() {
        return health;
    }

    /**
     * Health is clamped to a fixed 20; Minecraft clamps it to getMaxHealth(), which attributes can
     * raise.
     */
    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, 20.0F));
    }

    public float method_6067() {
        return absorption;
    }

    public void method_6073(float absorption) {
        this.absorption = Math.max(0.0F, absorption);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public Collection<class_1293> method_6026() {
        return effects;
    }

    public void damage(float amount) {
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        method_6033(health - (amount - absorbed));
        hurtTime = 10;
    }

    public int getHurtTime() {
        return hurtTime;
    }

    public void tickEffects() {
        if (hurtTime > 0) {
            hurtTime--;
        }
        effects.forEach(class_1293::tick);
        effects.removeIf(effect -> effect.method_5584() <= 0);
    }
}
