// Stand-in for Minecraft's PlayerInventory: 36 slots, the first nine the hotbar, then slots 36-40
// for the owner's feet, legs, chest, head and offhand, as the game numbers them.
package net.minecraft;

public class class_1661 {
    private static final class_1304[] EQUIPMENT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174,
        class_1304.field_6169, class_1304.field_6171};

    private final class_1309 owner;
    private final class_1799[] stacks = new class_1799[36];
    private int selected;

    public class_1661(class_1309 owner) {
        this.owner = owner;
        java.util.Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length + EQUIPMENT.length;
    }

    public class_1799 method_5438(int slot) {
        return slot < stacks.length ? stacks[slot] : owner.method_6118(EQUIPMENT[slot - stacks.length]);
    }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < stacks.length) {
            stacks[slot] = stack;
        } else {
            owner.method_5673(EQUIPMENT[slot - stacks.length], stack);
        }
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
