/*
 * Keeps waypoints in a list that only this class changes, and hands out a read-only view.
 * addCurrentPosition and removeWaypoint change the list and mark the config dirty. fromJsonArray
 * overwrites it on load without marking it, and toJsonArray writes it back in the same field
 * layout. Names match without regard to case both when replacing and when removing, so
 * addCurrentPosition leaves at most one waypoint per name.
 */
package dev.duck.client.module.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.duck.client.DuckClient;
import dev.duck.client.module.Category;
import dev.duck.client.module.Module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Keeps named positions, managed with .waypoint. HudManager saves and loads them with the HUD
 * layout through toJsonArray and fromJsonArray.
 */
public final class WaypointsModule extends Module {
    /**
     * Insertion order, which is also the order .waypoint list shows.
     */
    private final List<Waypoint> waypoints = new ArrayList<>();

    public WaypointsModule() {
        super("Waypoints", "Saves named positions you can list with .waypoint.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    /**
     * Returns a read-only view.
     */
    public List<Waypoint> getWaypoints() {
        return Collections.unmodifiableList(waypoints);
    }

    /**
     * Saves the field_1724 position under name, replacing any waypoint of the same name, ignoring
     * case. Does nothing while field_1724 is null.
     */
    public void addCurrentPosition(String name) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // The old entry is dropped before the new one is added, so a replaced name moves to the
        // end: adding Home again after Mine lists Mine, then Home.
        waypoints.removeIf(waypoint -> waypoint.name().equalsIgnoreCase(name));
        // The stored name keeps the case given now, so "Home" replaces a stored "home".
        waypoints.add(new Waypoint(name, client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321()));
        DuckClient.getInstance().getConfigManager().markDirty();
    }

    /**
     * Removes every waypoint with this name, ignoring case. Returns false when none matched.
     */
    public boolean removeWaypoint(String name) {
        // removeIf scans the whole list, so duplicates loaded from a file are all removed at once.
        boolean removed = waypoints.removeIf(waypoint -> waypoint.name().equalsIgnoreCase(name));
        if (removed) {
            DuckClient.getInstance().getConfigManager().markDirty();
        }
        return removed;
    }

    /**
     * One object per waypoint with "name", "x", "y" and "z".
     */
    public JsonArray toJsonArray() {
        JsonArray array = new JsonArray();
        for (Waypoint waypoint : waypoints) {
            JsonObject object = new JsonObject();
            object.addProperty("name", waypoint.name());
            object.addProperty("x", waypoint.x());
            object.addProperty("y", waypoint.y());
            object.addProperty("z", waypoint.z());
            array.add(object);
        }
        return array;
    }

    /**
     * Replaces every current waypoint with the ones in the array.
     */
    public void fromJsonArray(JsonArray array) {
        // Cleared before parsing, so an element that fails part way leaves only the waypoints read
        // before it.
        waypoints.clear();
        for (JsonElement element : array) {
            // Each element must be an object with all four keys; getAsJsonObject throws otherwise,
            // and a missing key makes get return null, which throws on the next call.
            JsonObject object = element.getAsJsonObject();
            waypoints.add(new Waypoint(
                    object.get("name").getAsString(),
                    object.get("x").getAsDouble(),
                    object.get("y").getAsDouble(),
                    object.get("z").getAsDouble()));
        }
    }

    /**
     * Immutable position snapshot. Equality comes from the record components, so names that differ
     * only in case are different values here.
     */
    public record Waypoint(String name, double x, double y, double z) {
    }
}
