package dev.duck.client;

import host.HostSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {
    @Test
    void loadsTheModAndSwapsInTheDuckTitleScreen() throws Exception {
        try (HostSession host = HostSession.start()) {
            assertTrue(host.printed("Duck Client initialized for Minecraft 1.21.11"));
            assertTrue(host.run("screen").get(0).endsWith("dev.duck.client.gui.menu.DuckTitleScreen"));
            String text = host.screenText();
            for (String entry : new String[] {"Singleplayer", "Multiplayer", "Options", "Realms", "Quit Game"}) {
                assertTrue(text.contains(entry), entry);
            }
        }
    }
}
