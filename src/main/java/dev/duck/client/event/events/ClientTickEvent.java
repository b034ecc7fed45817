/*
 * Immutable, non-cancellable event carrying a class_310 instance for each posting.
 */
package dev.duck.client.event.events;

import dev.duck.client.event.Event;

import net.minecraft.class_310;

public record ClientTickEvent(class_310 client) implements Event {
}
