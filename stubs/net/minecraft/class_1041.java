// Stand-in for Minecraft's Window: a real GLFW window (no GL context; frames are drawn in memory).
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;
    private final int width;
    private final int height;
    private final int scaleFactor;

    public class_1041(int width, int height, int scaleFactor, String title) {
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start (is there a display?)");
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_RESIZABLE, GLFW.GLFW_FALSE);
        this.handle = GLFW.glfwCreateWindow(width, height, title, 0L, 0L);
        if (handle == 0L) {
            throw new IllegalStateException("GLFW could not open a window");
        }
        this.width = width;
        this.height = height;
        this.scaleFactor = scaleFactor;
    }

    public long method_4490() {
        return handle;
    }

    public int method_4480() {
        return width;
    }

    public int method_4507() {
        return height;
    }

    public int method_4486() {
        // Rounds down, where Minecraft's Window rounds up: a width of 855 at scale 2 gives 427
        // here and 428 in the game.
        return width / scaleFactor;
    }

    public int method_4502() {
        return height / scaleFactor;
    }

    public int method_4495() {
        return scaleFactor;
    }

    public boolean method_22092() {
        return GLFW.glfwWindowShouldClose(handle);
    }

    public void close() {
        GLFW.glfwDestroyWindow(handle);
        GLFW.glfwTerminate();
    }
}
