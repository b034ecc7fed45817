// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return item == class_1802.field_8162 || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public boolean method_7963() {
        return item.getMaxDamage() > 0;
    }

    public int method_7936() {
        return item.getMaxDamage();
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = Math.max(0, Math.min(damage, item.getMaxDamage()));
    }

    public float method_7924(class_2680 state) {
        return item.getMiningSpeed(state);
    }

    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.item == right.item;
    }
}
