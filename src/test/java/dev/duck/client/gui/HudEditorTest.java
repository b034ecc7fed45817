/*
 * Moves, resizes and recolours the Attack Indicator element in the HUD editor with real input,
 * lets the autosave write the default profile, and checks its hud entry for position, accent and
 * scale. A second client on the same directory then shows the element drawn red at double size
 * where it was left, and the editor still selects it there.
 */
package dev.duck.client.gui;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import host.HostSession;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HudEditorTest {
    @Test
    void draggedAndRestyledElementsPersistInTheProfile() throws Exception {
        // Kept past the first session so the second reads the same profile.
        Path dir;
        try (HostSession host = HostSession.start()) {
            dir = host.dir();
            Panel gui = new Panel(host);
            host.run("join local", "tick 5");
            host.x("xte", "key Shift_R");
            host.run("tick 10");
            gui.click(260, 85, 3); // enables Attack Indicator, whose element sits at 4,124
            gui.click(554, 17, 1); // Edit HUD
            assertTrue(host.run("screen").get(0).endsWith("HudEditorScreen"));

            // Window pixels are twice the scaled ones: grab at 20,130, let go 80,70 further on.
            host.x("xdotool", "mousemove", "40", "260", "mousedown", "1");
            // Press, motion and release come as separate steps, so the editor sees a drag.
            host.x("xdotool", "mousemove", "200", "400");
            host.x("xdotool", "mouseup", "1");
            host.x("xdotool", "mousemove", "1236", "232", "click", "1"); // Size, right end of the track
            host.x("xdotool", "mousemove", "1040", "398", "click", "1"); // second swatch, #FF5252
            List<String> items = gui.items();
            // Attack and 200% are the selected element's name and size in the editor.
            assertTrue(items.contains("Attack") && items.contains("200%"), items.toString());
            host.x("xdotool", "key", "Escape");
            // Escape leaves the editor first; the 210 ticks then let the profile file take the
            // edits.
            host.run("tick 210"); // the autosave
            JsonObject attack = JsonParser.parseString(Files.readString(dir.resolve("config/duckclient/default.json")))
                    .getAsJsonObject().getAsJsonObject("hud").getAsJsonObject("Attack");
            // The chosen swatch is stored with full alpha, as 0xFFFF5252.
            assertEquals(List.of(80, 200, 0xFFFF5252), List.of(attack.get("x").getAsInt(), attack.get("y").getAsInt(),
                    attack.get("accentColor").getAsInt()));
            assertEquals(2.0, attack.get("scale").getAsDouble());
        }
        try (HostSession host = HostSession.start(dir)) {
            host.run("join local", "tick 5", "frame hud.png");
            // At 200% the element grows from its top-left corner, where it is grabbed: the duck
            // icon's body (4,3 in, then 1,5 in) is drawn red at twice its size.
            BufferedImage hud = ImageIO.read(dir.resolve("hud.png").toFile());
            // The point is scaled 98,220, which is the corner 80,200 plus the doubled offset 2 ×
            // 9, 2 × 10; doubled again for the window, it is 196,440.
            assertEquals(0xFF5252, hud.getRGB(2 * (80 + 2 * 9), 2 * (200 + 2 * 10)) & 0xFFFFFF);
            host.x("xte", "key Shift_R");
            host.run("tick 10");
            new Panel(host).click(554, 17, 1);
            // Window 180,410 is scaled 90,205, inside the element whose corner is 80,200.
            host.x("xdotool", "mousemove", "180", "410", "click", "1"); // where it was left
            List<String> items = new Panel(host).items();
            assertTrue(items.contains("Attack") && items.contains("200%"), items.toString());
        }
    }
}
