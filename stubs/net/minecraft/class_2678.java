// Stand-in for Minecraft's GameJoinS2CPacket: the player's entity id and the dimension.
package net.minecraft;

public record class_2678(int comp_1942, class_5321 dimension) {
}
