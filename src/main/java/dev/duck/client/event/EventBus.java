/*
 * Keeps, for each exact event class, a list of listeners sorted by priority. post looks handlers
 * up by the event's runtime class, so a listener subscribed to a supertype such as
 * CancellableEvent never receives a KeyPressEvent. After each listener, a cancelled event ends
 * delivery.
 */
package dev.duck.client.event;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class EventBus {
    private final Map<Class<? extends Event>, List<Subscription<?>>> subscriptions = new ConcurrentHashMap<>();

    public <T extends Event> void subscribe(Class<T> eventType, int priority, Consumer<T> listener) {
        subscriptions
            .computeIfAbsent(eventType, ignored -> new ArrayList<>())
            .add(new Subscription<>(priority, listener));
        // Ascending order, so lower numbers run first; List.sort is stable, so equal priorities
        // keep subscription order.
        subscriptions.get(eventType).sort(Comparator.comparingInt(sub -> sub.priority()));
    }

    public <T extends Event> void subscribe(Class<T> eventType, Consumer<T> listener) {
        subscribe(eventType, 0, listener);
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> T post(T event) {
        List<Subscription<?>> handlers = subscriptions.get(event.getClass());
        if (handlers == null) {
            return event;
        }

        // The unchecked cast holds because subscribe files each listener under the class its type
        // parameter names.
        for (Subscription<?> subscription : handlers) {
            ((Consumer<T>) subscription.listener()).accept(event);
            // Checked after the listener runs, so the cancelling listener finishes and later ones
            // are skipped; an event cancelled before post still reaches the first listener.
            if (event instanceof CancellableEvent cancellableEvent && cancellableEvent.isCancelled()) {
                break;
            }
        }

        return event;
    }

    private record Subscription<T extends Event>(int priority, Consumer<T> listener) {
    }
}
