/*
 * Enables many HUD modules on a named server and sets the world state through host commands. It
 * then reads back the drawn strings, two frames taken around a held W key, a death position and
 * how long a notification lasts.
 */
package dev.duck.client.hud;

import host.HostSession;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HudReadoutsTest {
    /**
     * Toggled in this order; each toggle also shows a notification, which is how "Crosshair
     * enabled" appears among the items.
     */
    private static final String[] MODULES = {"FPS", "Ping Display", "Coordinates", "Clock HUD", "Memory Usage",
        "Hunger HUD", "Pearl Cooldown", "Attack Indicator", "Death Coords", "Server Address", "Direction HUD",
        "Saturation", "Pack Display", "Momentum", "WAILA", "Health Display", "Cooldowns", "TNT Countdown",
        "Active Modules", "Armor Status", "Potion Effects", "Key Strokes", "Crosshair"};

    @Test
    void enabledHudModulesDrawTheWorldsState() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join mc.duck.test");
            for (String module : MODULES) {
                host.run("chat .toggle " + module);
            }
            // Each command feeds a readout: position, rotation, ping, food and saturation, health
            // with absorption, resource pack, helmet, effect, TNT fuse, a thrown pearl for the
            // cooldown, an attack and a block under the cursor.
            host.run("pos 10.25 70 -33.5", "rotate 100 0", "ping 87", "food 14 3.5", "health 15.6 4",
                    "pack file/f Faithful 32x", "give head diamond_helmet 1 100", "effect strength 30", "tnt 50",
                    "give 0 ender_pearl 16", "use", "attack 3", "target block stone");
            List<String> items = items(host.screenText());
            // A toggle shows a notification besides its chat line.
            for (String expected : new String[] {"Crosshair enabled", "Ping 87ms", "XYZ 10.3 / 70.0 / -33.5",
                "Facing West (-X)", "Facing West", "Food 14", "Sat 3.5", "Server mc.duck.test", "Pack Faithful 32x",
                "Speed 0.00 b/s", "Looking Stone", "HP 16 +4", "Active Modules", "Potion Effects", "Armor", "72%"}) {
                // Position shows one decimal, so 10.25 reads 10.3, and health 15.6 reads 16.
                assertTrue(items.contains(expected), expected + " in " + items);
            }
            for (String pattern : new String[] {"FPS [1-9]\\d*", "\\d\\d:\\d\\d:\\d\\d", "RAM \\d+/\\d+ MB",
                "Pearl [5-9]\\d%", "CD [5-9]\\d%", "Attack [1-9]\\d%", "TNT 2\\.\\ds", "Strength 29s"}) {
                // Time-dependent readouts are matched loosely: TNT set to 50 ticks (2.5 s) shows
                // 2.x, and the 30 s effect has dropped to 29s.
                assertTrue(items.stream().anyMatch(item -> item.matches(pattern)), pattern + " in " + items);
            }

            host.run("frame up.png");
            // The frames are taken with W up and then held, so the Key Strokes key can be
            // compared; walking reads 4.32 b/s.
            host.x("xdotool", "keydown", "w");
            String moving = host.screenText();
            host.run("frame down.png");
            host.x("xdotool", "keyup", "w");
            assertTrue(items(moving).contains("Speed 4.32 b/s"), moving);
            BufferedImage up = ImageIO.read(host.dir().resolve("up.png").toFile());
            BufferedImage down = ImageIO.read(host.dir().resolve("down.png").toFile());
            // Key Strokes' W key (element at 120,80, key at +24) lights up; the crosshair sits at the centre.
            assertNotEquals(up.getRGB(2 * 146, 2 * 84), down.getRGB(2 * 146, 2 * 84));
            assertEquals(0xFFD54A, up.getRGB(640, 360) & 0xFFFFFF);

            // Death coordinates are whole blocks rounded down: -33.5 shows as -34 and 10.25 as 10.
            assertTrue(items(host.run("pos 10.25 70 -33.5", "die", "tick 2", "text").get(0))
                    .contains("Death 10 / 70 / -34 (Overworld)"));

            // A notification's 2.5 s are up on the 51st tick; it then fades out over 4 more.
            List<String> out = host.run("chat .toggle FPS", "tick 52", "text");
            // The last output line is the text after 52 ticks; the notification is still among the
            // items while it fades.
            assertTrue(items(out.get(out.size() - 1)).contains("FPS disabled"), out.toString());
        }
    }

    /**
     * Drops the host prefix, then splits on " | ".
     */
    private static List<String> items(String text) {
        return List.of(text.replaceFirst("^\\[HOST] text: ", "").split(" \\| "));
    }
}
