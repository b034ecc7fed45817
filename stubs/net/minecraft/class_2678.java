// Stand-in for Minecraft's GameJoinS2CPacket: the dimension joined.
package net.minecraft;

public record class_2678(class_5321 dimension) {
}
