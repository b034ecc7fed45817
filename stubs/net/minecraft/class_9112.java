// Stand-in for Minecraft's CookieStorage.
package net.minecraft;

/**
 * Empty record here, whereas Minecraft's CookieStorage record carries a map of stored cookies.
 */
public record class_9112() {
}
