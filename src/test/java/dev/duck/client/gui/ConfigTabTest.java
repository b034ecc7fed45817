/*
 * Works the Config category of the click GUI with real input and checks each action twice: by the
 * status strings drawn and by the files in config/duckclient. A new profile becomes the active
 * one, marked with a trailing star. select() finds a profile's row by its position after the
 * Profiles label before Save, Load or Delete act on it.
 */
package dev.duck.client.gui;

import host.HostSession;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ConfigTabTest {
    @Test
    void configTabCreatesSelectsSavesLoadsAndDeletesProfiles() throws Exception {
        try (HostSession host = HostSession.start()) {
            Panel gui = new Panel(host);
            Path profiles = host.dir().resolve("config/duckclient");
            host.run("join local", "tick 5");
            host.x("xte", "key Shift_R");
            host.run("tick 10");
            gui.click(100, 206, 1); // Config
            assertTrue(gui.items().contains("default *"));

            gui.click(470, 214, 1); // name field
            host.x("xdotool", "type", "my alt!");
            host.x("xdotool", "key", "Return");
            List<String> items = gui.items();
            // Typing "my alt!" yields the name my_alt, with the space turned into an underscore
            // and the "!" dropped; the new profile is at once marked active.
            assertTrue(items.contains("Created my_alt") && items.contains("my_alt *"), items.toString());
            assertTrue(Files.exists(profiles.resolve("my_alt.json")));

            host.run("chat .toggle FPS");
            // An item starting with "FPS " is the readout, so its presence tracks whether FPS is
            // on.
            assertTrue(gui.items().stream().anyMatch(s -> s.startsWith("FPS ")));
            select(gui, "my_alt");
            gui.click(470, 137, 1); // Save
            // The check matches the file's exact indentation, so it depends on how profiles are
            // written out.
            assertTrue(Files.readString(profiles.resolve("my_alt.json")).contains("\"FPS\": {\n      \"enabled\": true"));

            select(gui, "default");
            gui.click(470, 109, 1); // Load
            items = gui.items();
            // Loading default, where FPS is off, hides the readout again.
            assertTrue(items.contains("Active: default") && items.stream().noneMatch(s -> s.startsWith("FPS ")),
                    items.toString());

            select(gui, "my_alt");
            gui.click(470, 165, 1); // Delete
            assertTrue(gui.items().contains("Deleted my_alt"));
            assertFalse(Files.exists(profiles.resolve("my_alt.json")));
            // Only default.json is left after the delete.
            assertEquals(List.of("default.json"), Files.list(profiles).map(p -> p.getFileName().toString()).toList());
        }
    }

    /** Clicks the profile's row; rows are drawn in the order the folder lists them. */
    private static void select(Panel gui, String name) throws Exception {
        List<String> items = gui.items();
        // Rows are every item after the Profiles label.
        List<String> rows = items.subList(items.indexOf("Profiles") + 1, items.size());
        // The active profile is drawn with " *" appended, so its row is found under that text.
        int row = rows.contains(name) ? rows.indexOf(name) : rows.indexOf(name + " *");
        // Rows are 26 high with the first at 77, so row 2 is clicked at y 129.
        gui.click(260, 77 + 26 * row, 1);
        assertTrue(gui.items().contains("Selected: " + name));
    }
}
