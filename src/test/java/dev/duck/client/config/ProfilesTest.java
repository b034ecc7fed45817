/*
 * Makes changes in one client and checks when the default profile file picks them up. A second
 * client started on the same directory then gets the profile back: the FPS readout, the waypoint
 * and the K bind. A hand-broken profile is loaded last, to show the error is reported and the
 * client keeps running.
 */
package dev.duck.client.config;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.HostSession;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProfilesTest {
    @Test
    void changesAutosaveAndTheActiveProfileLoadsOnTheNextStart() throws Exception {
        // Kept outside the first session so the second can start on the same directory.
        Path dir;
        try (HostSession host = HostSession.start()) {
            dir = host.dir();
            host.run("join local", "pos 10.5 64 -3.7", "chat .toggle FPS", "chat .bind FPS K",
                    "chat .waypoint add Home", "tick 100");
            // After 100 ticks the file still holds FPS disabled, and 110 ticks later it holds it
            // enabled, so the autosave falls between 100 and 210 ticks after the changes.
            assertFalse(fps(dir).get("enabled").getAsBoolean());
            host.run("tick 110");
            assertTrue(fps(dir).get("enabled").getAsBoolean());
            // The K bind is stored as a number in the module's Keybind setting.
            assertEquals(75, fps(dir).getAsJsonObject("settings").get("Keybind").getAsInt());
        }
        try (HostSession host = HostSession.start(dir)) {
            host.run("join local");
            assertTrue(host.screenText().matches("(?s).*FPS \\d+.*"));
            assertTrue(host.run("chat .waypoint list").contains("[CHAT] [Duck] Home @ 10 64 -3"));
            host.x("xdotool", "key", "k");
            assertTrue(host.screenText().contains("FPS disabled"));

            // A profile broken by hand is reported, and the client goes on.
            Files.writeString(dir.resolve("config/duckclient/default.json"), "{\"modules\": {\"FPS\": true}}");
            host.run("chat .config load");
            assertTrue(host.screenText().contains("Failed to load profile"));
        }
    }

    /**
     * Reads default.json fresh on each call and returns modules.FPS.
     */
    private static JsonObject fps(Path dir) throws Exception {
        String json = Files.readString(dir.resolve("config/duckclient/default.json"));
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("modules").getAsJsonObject("FPS");
    }
}
