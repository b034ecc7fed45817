/*
 * Checks that fromJsonArray and toJsonArray are inverses for waypoints, and that removal by name
 * ignores case and removes only once. It also checks that loading an empty array leaves no
 * waypoints, so a load replaces the list instead of adding to it.
 */
package dev.duck.client.module.utility;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import dev.duck.client.module.utility.WaypointsModule.Waypoint;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WaypointsModuleTest {
    @Test
    void waypointsSurviveTheirJsonFormAndLoadingReplacesThem() {
        JsonArray saved = JsonParser.parseString("[{\"name\": \"Home\", \"x\": 1.5, \"y\": 64.0, \"z\": -3.7},"
                + " {\"name\": \"Mine\", \"x\": -20.25, \"y\": 12.0, \"z\": 8.0}]").getAsJsonArray();
        WaypointsModule module = new WaypointsModule();
        module.fromJsonArray(saved);
        assertEquals(List.of(new Waypoint("Home", 1.5, 64, -3.7), new Waypoint("Mine", -20.25, 12, 8)), module.getWaypoints());
        // JsonArray equality goes element by element in order, so the written array must keep the
        // saved order as well as the same fields and values.
        assertEquals(saved, module.toJsonArray());

        // "HOME" removes the waypoint saved as "Home"; the second call, in yet another case, finds
        // nothing left and returns false.
        assertTrue(module.removeWaypoint("HOME"));
        assertFalse(module.removeWaypoint("home"));
        module.fromJsonArray(new JsonArray());
        assertTrue(module.getWaypoints().isEmpty());
    }
}
