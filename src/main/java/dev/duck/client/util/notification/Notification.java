/*
 * Holds one toast message with its type, creation time in milliseconds and fade animation; the
 * short constructor stamps the current time.
 */
package dev.duck.client.util.notification;

import dev.duck.client.gui.animation.Animation;

public record Notification(String message, NotificationType type, long createdAt, Animation animation) {
    public Notification(String message, NotificationType type) {
        this(message, type, System.currentTimeMillis(), new Animation(0f, 5f));
    }
}
