/*
 * Starts a client in a fresh temporary directory with the test's own class path and drives it with
 * host commands and real X input. It goes through the hatch screen, then the Duck title screen and
 * its entries, one round trip into singleplayer and back, and finally quitting.
 */
package dev.duck.client;

import host.HostSession;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    @Test
    void loadsTheModShowsTheHatchThenTheDuckTitleScreen() throws Exception {
        try (HostSession host = HostSession.launch(Files.createTempDirectory("duck-run"), System.getProperty("java.class.path"))) {
            assertTrue(host.printed("Duck Client initialized for Minecraft 1.21.11"));
            assertTrue(host.screenText().contains("Hatching..."));
            host.run("tick 90");
            assertTrue(host.run("screen").get(0).endsWith("dev.duck.client.gui.menu.DuckTitleScreen"));
            String text = host.screenText();
            for (String entry : new String[] {"Singleplayer", "Multiplayer", "Options", "Realms", "Quit Game"}) {
                assertTrue(text.contains(entry), entry);
            }
            // Singleplayer (scaled 220,170 200x28), then back with Esc; Quit Game (220,278) stops the client.
            host.x("xdotool", "mousemove", "640", "368", "click", "1");
            assertTrue(host.run("screen").get(0).endsWith("net.minecraft.class_526"));
            host.x("xdotool", "key", "Escape");
            // This click runs as a plain process instead of through host.x, and only the host's
            // own stop line confirms that the client ended; 640,584 is scaled 320,292, inside Quit
            // Game.
            new ProcessBuilder("xdotool", "mousemove", "640", "584", "click", "1").start().waitFor();
            host.await("[HOST] stopped");
        }
    }
}
