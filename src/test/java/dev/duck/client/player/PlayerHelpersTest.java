/*
 * Drives one session on a joined server through several player modules in turn, each toggled with
 * a .toggle chat command. It checks their effect on the speed readout, the perspective option, the
 * death screen, a durability warning, and reconnecting after a kick. Every check reads screen text
 * or output lines only after the host has run the preceding commands, through run's sync token.
 */
package dev.duck.client.player;

import host.HostSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class PlayerHelpersTest {
    @Test
    void helpersActOnThePlayerAndTheServer() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join some.server:25565", "tick 5", "chat .toggle Momentum", "chat .toggle Toggle Sprint");
            // Walking is 4.32 b/s; Toggle Sprint holds the sprint key, Toggle Sneak the sneak key.
            host.x("xdotool", "keydown", "w");
            // With Momentum and Toggle Sprint on, holding w alone must show the sprinting speed of
            // 5.60 rather than walking's 4.32.
            assertTrue(host.screenText().contains("Speed 5.60 b/s"));
            host.x("xdotool", "keyup", "w");
            // With sprint off and sneak on, the same key must now give the sneak speed of 1.30.
            host.run("chat .toggle Toggle Sprint", "chat .toggle Toggle Sneak");
            host.x("xdotool", "keydown", "w");
            assertTrue(host.screenText().contains("Speed 1.30 b/s"));
            host.x("xdotool", "keyup", "w");
            host.run("chat .toggle Toggle Sneak");

            // The lines printed by options are joined into one string, and the perspective item
            // must read field_26665 once Snaplook is on.
            assertTrue(String.join("\n", host.run("chat .toggle Snaplook", "options")).contains("perspective=field_26665"));

            // Death Coords still sees the death that Auto Respawn skips.
            host.run("chat .toggle Auto Respawn", "chat .toggle Death Coords", "pos 10 70 20", "die", "tick 3");
            // A screen ending in none means no death screen is up three ticks after dying, so Auto
            // Respawn has already respawned the player.
            assertTrue(host.run("screen").get(0).endsWith("none"));
            String text = host.screenText();
            // Death Coords must still show the spot set by pos, while Health 20 shows that the
            // player is back at full health.
            assertTrue(text.contains("Death 10 / 70 / 20 (Overworld)") && text.contains("Health 20"), text);

            host.run("chat .toggle Durability Alert", "give head diamond_helmet 1 350", "tick 3");
            assertTrue(host.screenText().contains("Low durability: head at 3%"));

            host.run("chat .toggle Auto Reconnect", "kick Bye", "tick 2");
            // With Auto Reconnect on, the kick leads to the screen ending in class_419. Within
            // await's 60 seconds, the host must then report joining the same server again.
            assertTrue(host.run("screen").get(0).endsWith("net.minecraft.class_419"));
            host.await("[GAME] joined some.server:25565");
        }
    }
}
