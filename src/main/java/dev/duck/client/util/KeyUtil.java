/*
 * Turns a GLFW key code into a short label for display. Negative codes read as "None". Keys GLFW
 * can name for the current layout come back upper-cased. Other keys use a fixed table of
 * special-key labels, or "Key " plus the number.
 */
package dev.duck.client.util;

import org.lwjgl.glfw.GLFW;

public final class KeyUtil {
    private KeyUtil() {
    }

    public static String getKeyName(int keyCode) {
        if (keyCode < 0) {
            return "None";
        }

        // GLFW names only printable keys and returns null for others such as Space or the arrows;
        // the scancode 0 is ignored unless the key is unknown.
        String name = GLFW.glfwGetKeyName(keyCode, 0);
        if (name == null) {
            return switch (keyCode) {
                case GLFW.GLFW_KEY_SPACE -> "Space";
                case GLFW.GLFW_KEY_ESCAPE -> "Esc";
                case GLFW.GLFW_KEY_ENTER -> "Enter";
                case GLFW.GLFW_KEY_TAB -> "Tab";
                case GLFW.GLFW_KEY_BACKSPACE -> "Backspace";
                case GLFW.GLFW_KEY_INSERT -> "Insert";
                case GLFW.GLFW_KEY_DELETE -> "Delete";
                case GLFW.GLFW_KEY_RIGHT -> "Right";
                case GLFW.GLFW_KEY_LEFT -> "Left";
                case GLFW.GLFW_KEY_DOWN -> "Down";
                case GLFW.GLFW_KEY_UP -> "Up";
                case GLFW.GLFW_KEY_PAGE_UP -> "PgUp";
                case GLFW.GLFW_KEY_PAGE_DOWN -> "PgDn";
                case GLFW.GLFW_KEY_HOME -> "Home";
                case GLFW.GLFW_KEY_END -> "End";
                case GLFW.GLFW_KEY_LEFT_SHIFT -> "LShift";
                case GLFW.GLFW_KEY_RIGHT_SHIFT -> "RShift";
                case GLFW.GLFW_KEY_LEFT_CONTROL -> "LCtrl";
                case GLFW.GLFW_KEY_RIGHT_CONTROL -> "RCtrl";
                case GLFW.GLFW_KEY_LEFT_ALT -> "LAlt";
                case GLFW.GLFW_KEY_RIGHT_ALT -> "RAlt";
                // Any non-printable key missing from the table, such as a function key, shows as
                // "Key " followed by its raw GLFW code.
                default -> "Key " + keyCode;
            };
        }

        // Layout names come back lower-case, so "a" is shown as "A".
        return name.toUpperCase();
    }
}
