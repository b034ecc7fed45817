// Stand-in for Minecraft's RegistryKey (a dimension's key here).
package net.minecraft;

public record class_5321(class_2960 method_29177) {
}
