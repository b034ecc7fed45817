/*
 * Drags the Reach Display element in game with a real press, motion and release, saves the profile
 * and reads its hud entry. The same press made while the pause screen is open must leave the
 * element where it is.
 */
package dev.duck.client.hud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.HostSession;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;

class HudDragTest {
    @Test
    void pressDragAndReleaseMoveAnElementInGame() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join local", "chat .toggle Reach Display");
            // Reach sits at 320,4 (scaled); grab it 10,5 inside, drop at 450,200, then move on with the button up.
            host.x("xdotool", "mousemove", "660", "18", "mousedown", "1");
            host.x("xdotool", "mousemove", "800", "200");
            // The release at window 900,400 is scaled 450,200; less the 10,5 grab offset, the
            // element lands at 440,195.
            host.x("xdotool", "mousemove", "900", "400", "mouseup", "1");
            // Moving on with the button up must not carry the element any further.
            host.x("xdotool", "mousemove", "1000", "600");
            assertEquals("[CHAT] [Duck] Saved profile default", host.run("chat .config save").get(0));
            JsonObject reach = reach(host);
            assertEquals(440, reach.get("x").getAsInt());
            assertEquals(195, reach.get("y").getAsInt());

            // With a screen open a press does not pick the element up.
            host.run("pause");
            // Window 900,400 is where the element now sits.
            host.x("xdotool", "mousemove", "900", "400", "mousedown", "1");
            host.x("xdotool", "mousemove", "200", "200", "mouseup", "1");
            host.run("chat .config save");
            assertEquals(440, reach(host).get("x").getAsInt());
        }
    }

    /**
     * Reads default.json as last saved and returns hud.Reach.
     */
    private static JsonObject reach(HostSession host) throws Exception {
        String json = Files.readString(host.dir().resolve("config/duckclient/default.json"));
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        return root.getAsJsonObject("hud").getAsJsonObject("Reach");
    }
}
