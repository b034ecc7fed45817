/*
 * Immutable, non-cancellable event pairing a class_332 context with a float tickDelta.
 */
package dev.duck.client.event.events;

import dev.duck.client.event.Event;

import net.minecraft.class_332;

public record RenderHudEvent(class_332 context, float tickDelta) implements Event {
}
