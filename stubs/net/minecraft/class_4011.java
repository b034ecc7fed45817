// Stand-in for Minecraft's ResourceReload.
package net.minecraft;

public interface class_4011 {
    boolean method_18787();

    void method_18849();

    float method_18229();
}
