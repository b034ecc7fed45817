// Stand-in for Minecraft's PlayerInventory: 36 slots, the first nine the hotbar.
package net.minecraft;

public class class_1661 {
    private final class_1799[] stacks = new class_1799[36];
    private int selected;

    public class_1661() {
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public int method_67532() {
        return selected;
    }

    public void method_61496(int slot) {
        if (slot >= 0 && slot < 9) {
            selected = slot;
        }
    }
}
