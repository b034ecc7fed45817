// Stand-in for Minecraft's Item: a name, durability, stack size, use cooldown and mining speed.
package net.minecraft;

public class class_1792 {
    private final String name;
    private final int maxDamage;
    private final int maxCount;
    private final int useCooldown;
    private final String tool;
    private final float miningSpeed;

    public class_1792(String name, int maxDamage, int maxCount, int useCooldown, String tool, float miningSpeed) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.maxCount = maxCount;
        this.useCooldown = useCooldown;
        this.tool = tool;
        this.miningSpeed = miningSpeed;
    }

    public class_1799 method_7854() {
        return new class_1799(this, 1);
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getUseCooldown() {
        return useCooldown;
    }

    /**
     * A matching tool kind gives full speed, else 1: diamond_pickaxe mines Stone at 8, Dirt at 1.
     */
    public float getMiningSpeed(class_2680 state) {
        return tool != null && tool.equals(state.method_26204().getTool()) ? miningSpeed : 1.0F;
    }

    @Override
    public String toString() {
        return name;
    }
}
