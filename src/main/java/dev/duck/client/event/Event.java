/*
 * Marker type for everything EventBus accepts; it declares no members.
 */
package dev.duck.client.event;

public interface Event {
}
