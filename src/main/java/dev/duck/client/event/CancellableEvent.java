/*
 * Base for events whose delivery a listener can stop; once cancelled, an event stays cancelled.
 */
package dev.duck.client.event;

public abstract class CancellableEvent implements Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        this.cancelled = true;
    }
}
