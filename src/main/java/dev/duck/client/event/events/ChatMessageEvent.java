/*
 * Event carrying a chat message string; cancelling it stops the remaining EventBus listeners.
 */
package dev.duck.client.event.events;

import dev.duck.client.event.CancellableEvent;

public final class ChatMessageEvent extends CancellableEvent {
    private final String message;

    public ChatMessageEvent(String message) {
        this.message = message;
    }

    public String message() {
        return message;
    }
}
