/*
 * Carries the key, scan code, action and modifier values as plain ints, together with a class_310
 * instance. All fields are final, so listeners can only read them or cancel the event, which stops
 * later listeners in EventBus.post.
 */
package dev.duck.client.event.events;

import dev.duck.client.event.CancellableEvent;

import net.minecraft.class_310;

public final class KeyPressEvent extends CancellableEvent {
    private final class_310 client;
    private final int key;
    private final int scanCode;
    private final int action;
    private final int modifiers;

    public KeyPressEvent(class_310 client, int key, int scanCode, int action, int modifiers) {
        this.client = client;
        this.key = key;
        this.scanCode = scanCode;
        this.action = action;
        this.modifiers = modifiers;
    }

    public class_310 client() {
        return client;
    }

    public int key() {
        return key;
    }

    public int scanCode() {
        return scanCode;
    }

    public int action() {
        return action;
    }

    public int modifiers() {
        return modifiers;
    }
}
