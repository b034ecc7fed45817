// Stand-in for Minecraft's VertexConsumerProvider: here it hands on the frame's draw context.
package net.minecraft;

public record class_4597(class_332 context) {
}
