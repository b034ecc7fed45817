/*
 * Picks a notification's colour from the given theme: success uses the accent colour, info the
 * highlight colour, and warning the secondary colour.
 */
package dev.duck.client.util.notification;

import dev.duck.client.gui.themes.Theme;

public enum NotificationType {
    SUCCESS,
    INFO,
    WARNING;

    public int color(Theme theme) {
        return switch (this) {
            case SUCCESS -> theme.getAccentColor();
            case INFO -> theme.getHighlightColor();
            case WARNING -> theme.getSecondaryColor();
        };
    }
}
