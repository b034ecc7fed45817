// Stand-in for Minecraft's Sprite (a texture atlas region).
package net.minecraft;

public class class_1058 {
}
