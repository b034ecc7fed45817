// Stand-in for Minecraft's TntEntity.
package net.minecraft;

public class class_1541 extends class_1297 {
    private int fuse;

    public class_1541(int fuse) {
        super("Primed TNT");
        this.fuse = fuse;
    }

    public int method_6969() {
        return fuse;
    }

    /**
     * Counts down only; it never explodes.
     */
    public void tick() {
        fuse--;
    }
}
