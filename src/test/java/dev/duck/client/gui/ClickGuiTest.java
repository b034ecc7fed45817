/*
 * Drives the click GUI with real mouse and keyboard input through Panel, which turns panel
 * coordinates into window pixels. A right click toggles a module, categories switch and scroll,
 * and the search bar finds modules whose settings are then changed. A key bind is captured without
 * reaching the search text, the changed crosshair colour shows in game, and dragging the header
 * moves the whole panel, so later clicks need the moved centre.
 */
package dev.duck.client.gui;

import host.HostSession;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClickGuiTest {
    @Test
    void rightShiftOpensThePanelWhoseControlsChangeModulesAndSettings() throws Exception {
        try (HostSession host = HostSession.start()) {
            Panel gui = new Panel(host);
            host.run("join local", "tick 5");
            host.x("xte", "key Shift_R");
            host.run("tick 10");
            assertTrue(host.run("screen").get(0).endsWith("ClickGuiScreen"));
            // Panel turns 260,85 into window 525,178: 2 × ((260 − 320) × 0.9556 + 320) and 2 ×
            // ((85 − 180) × 0.9556 + 180), rounded.
            gui.click(260, 85, 3); // right click on Combat's second row
            assertTrue(gui.items().contains("Attack Indicator enabled"));

            gui.click(100, 146, 1); // Render
            // Ten clicks of X button 5, the wheel down, over the module list.
            host.x("xdotool", "mousemove", gui.sx(260), gui.sy(200), "click", "--repeat", "10", "5"); // scroll down
            assertTrue(gui.items().contains("Motion Blur"));

            search(host, gui, "key strokes");
            // The first search result, whose settings open on the right.
            gui.click(260, 59, 1);
            gui.click(470, 93, 1); // the Enabled row
            List<String> items = gui.items();
            assertTrue(items.contains("Key Strokes enabled") && items.contains("L"), items.toString());
            host.x("xdotool", "mousemove", gui.sx(470), gui.sy(150));
            assertTrue(gui.items().contains("Display left and right mouse buttons."));
            gui.click(470, 150, 1); // Show Mouse off: the keystrokes lose their mouse buttons
            assertFalse(gui.items().contains("L"));

            search(host, gui, "crosshair");
            gui.click(260, 59, 1);
            gui.click(470, 93, 1);
            gui.drag(473, 161, 600, 161); // Size slider, past its right end
            // Dragging past the track's end clamps the size at its maximum, 12.00.
            assertTrue(gui.items().contains("12.00"));
            gui.click(438, 232, 1); // fifth colour swatch, #FF5252

            search(host, gui, "time changer");
            gui.click(260, 59, 1);
            gui.click(470, 150, 1); // Time mode
            assertTrue(gui.items().contains("Noon"));
            gui.click(560, 124, 1); // Keybind chip, then the search bar, then a key
            gui.click(300, 17, 1);
            host.x("xdotool", "key", "k");
            items = gui.items();
            assertTrue(items.contains("K"), items.toString());
            // The bind caught k, so no k was added after "time changer" in the search bar.
            assertFalse(String.join("|", items).contains("changerk"), items.toString()); // the key typed nothing

            host.x("xte", "key Shift_R");
            // Right Shift also closes the GUI; the crosshair colour chosen above is then drawn at
            // the window centre.
            assertEquals("[HOST] screen: none", host.run("screen").get(0));
            host.run("frame shot.png");
            BufferedImage shot = ImageIO.read(host.dir().resolve("shot.png").toFile());
            assertEquals(0xFF5252, shot.getRGB(640, 360) & 0xFFFFFF);

            host.x("xte", "key Shift_R");
            host.run("tick 10");
            gui.drag(100, 15, 140, 215); // header; the panel follows the cursor, which moves 40, 200 scaled
            // The centre follows the drag, so later sx and sy map about the moved panel.
            gui.cx += 40 * Panel.SCALE;
            gui.cy += 200 * Panel.SCALE;
            // With the moved centre, y = 10 + 200 × SCALE ≈ 201.1 maps to 2 × ((201.1 − 371.1) ×
            // 0.9556 + 371.1) ≈ 417. That is sy(10) = 35 before the drag plus the 382 window
            // pixels the header moved down.
            gui.click(594, 10 + 200 * Panel.SCALE, 1); // just inside Edit HUD's top edge, moved with the panel
            assertTrue(host.run("screen").get(0).endsWith("HudEditorScreen"));
        }
    }

    /**
     * Clicks the search bar and clears it with 12 BackSpaces, enough for "time changer", the
     * longest query here, then types the query.
     */
    private static void search(HostSession host, Panel gui, String query) throws Exception {
        gui.click(300, 17, 1);
        host.x("xdotool", "key", "--repeat", "12", "BackSpace");
        host.x("xdotool", "type", query);
    }
}
