/*
 * Lists and sets themes through chat, then opens the click GUI with right Shift and samples two
 * pixels of a rendered frame. It samples again after importing a profile that gives Click GUI a
 * red accent at opacity 25, to show the GUI draws with the active profile's accent and opacity.
 */
package dev.duck.client.command;

import host.HostSession;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ThemeTest {
    @Test
    void themeSwitchesAndFollowsTheClickGuiAccentAndOpacity() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join local");
            // With no argument .theme names the active theme and lists the available ones; a name
            // given in capitals still matches.
            assertEquals(List.of("[CHAT] [Duck] Active theme: Duck", "[CHAT] [Duck] - duck",
                    "[CHAT] [Duck] Theme not found: Nope", "[CHAT] [Duck] Theme set to DUCK"),
                    host.run("chat .theme", "chat .theme Nope", "chat .theme DUCK"));

            host.x("xte", "key Shift_R");
            int[] before = pixels(host, "before.png");
            Path red = host.dir().resolve("red.json");
            // argb -65536 is 0xFFFF0000, opaque red, which after[0] then reads as 0xFF0000.
            Files.writeString(red, "{\"modules\": {\"Click GUI\": {\"settings\": "
                    + "{\"Accent Color\": {\"argb\": -65536}, \"Opacity\": 25}}}}");
            host.run("chat .config import " + red + " red");
            int[] after = pixels(host, "after.png");

            // The selected category is filled with the accent; the Edit HUD button with it at the GUI opacity.
            assertEquals(0xFFD54A, before[0]);
            assertEquals(0xFF0000, after[0]);
            assertTrue((before[1] >> 16 & 0xFF) > 220, Integer.toHexString(before[1]));
            int r = after[1] >> 16 & 0xFF;
            // At opacity 25 the red is weakened over the background, so its red channel falls
            // under 150 yet still exceeds green by more than 30.
            assertTrue(r < 150 && r > (after[1] >> 8 & 0xFF) + 30, Integer.toHexString(after[1]));
        }
    }

    /**
     * Lets 20 ticks pass so the frame shows the current state, then saves it under name in the run
     * directory. Returns the RGB without alpha at window 130,110 (the category) and 1030,60 (the
     * Edit HUD button).
     */
    private static int[] pixels(HostSession host, String name) throws Exception {
        Path file = host.dir().resolve(name);
        host.run("tick 20", "frame " + file);
        BufferedImage frame = ImageIO.read(file.toFile());
        return new int[] {frame.getRGB(130, 110) & 0xFFFFFF, frame.getRGB(1030, 60) & 0xFFFFFF};
    }
}
