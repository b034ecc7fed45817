// Stand-in for Minecraft's OrderedRenderCommandQueue: here it hands on the frame's draw context.
package net.minecraft;

public record class_11659(class_332 context) {
}
