// Stand-in for Minecraft's PlayerEntity: inventory, hunger, cooldowns, attack timer.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    private int ticksSinceAttack = 100;

    public class_1657(String name) {
        super(name);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1702 method_7344() {
        return hungerManager;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_5438(inventory.method_67532()) : super.method_6118(slot);
    }

    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) {
            inventory.method_5447(inventory.method_67532(), stack);
        } else {
            super.method_5673(slot, stack);
        }
    }

    // A full swing takes 12.5 ticks at the default attack speed of 1.6.
    public float method_7261(float tickDelta) {
        // The 12.5 stays fixed whatever is held; in Minecraft it comes from the attack-speed
        // attribute, so a diamond axe at 1.0 takes 20 ticks.
        return Math.min(1.0F, (ticksSinceAttack + tickDelta) / 12.5F);
    }

    public void resetAttackTimer() {
        ticksSinceAttack = 0;
    }

    public void tick() {
        ticksSinceAttack++;
        cooldowns.tick();
        tickEffects();
    }
}
