/*
 * Checks, in one live host session, that the duck styling covers the pause screen and the screen
 * opened from it, but not the title or container screens. The "Just ducks" text is taken as the
 * sign of the styled background, and single pixels of saved frames as the sign of restyled
 * widgets. The steps depend on order: each screen is opened from the one before, and the frame
 * checks read files written into the session's run folder.
 */
package dev.duck.client.mixin;

import host.HostSession;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GuiStyleTest {
    /** The game's button face colour, which a styled button must not show. */
    private static final int VANILLA_BUTTON = 0x6F6F6F;

    @Test
    void stylesThePauseScreenButLeavesTitleAndContainerScreens() throws Exception {
        try (HostSession host = HostSession.start()) {
            assertFalse(styled(host), "title screen");

            host.run("join local", "tick 2", "pause");
            assertTrue(styled(host), "pause screen background");
            host.run("frame pause.png");
            // Frames are read at twice the scaled size. The scaled point (240, 108), 22 pixels in
            // from the button's left edge and half its height of 20 below y 98, is therefore
            // sampled at (480, 216). The mask drops the alpha byte that getRGB returns.
            BufferedImage pause = ImageIO.read(host.dir().resolve("pause.png").toFile());
            // Centre-left of "Back to Game" (204x20 at x 218, y 98 in scaled pixels).
            assertNotEquals(VANILLA_BUTTON, pause.getRGB(2 * 240, 2 * 108) & 0xFFFFFF);

            host.run("inventory");
            // A container screen opened from the world must stay unstyled; the pause command that
            // follows reopens the styled screen for the click.
            assertFalse(styled(host), "container screen");
            host.run("pause", "tick 1");
            // Clicks at (640, 264), the scaled point (320, 132), on the reopened pause screen. The
            // next line proves that the click changed the screen to the one whose class name ends
            // in class_429 before its frame is checked.
            host.x("xdotool", "mousemove", "640", "264", "click", "1");
            assertTrue(host.run("screen").get(0).endsWith("net.minecraft.class_429"));
            host.run("frame options.png");
            // The sampled point is the slider's centre, 165 + 150 / 2 and 48 + 20 / 2, doubled as
            // above to (400, 116).
            BufferedImage options = ImageIO.read(host.dir().resolve("options.png").toFile());
            // Middle of the FOV slider's track at (165, 48) sized 150x20: no vanilla grey track.
            assertNotEquals(0x3F3F3F, options.getRGB(2 * 200, 2 * 58) & 0xFFFFFF);
        }
    }

    /** The duck menu background draws the line "Just ducks" on its own. */
    private static boolean styled(HostSession host) throws InterruptedException {
        // The text is split only at ": " and " | ", so the check needs a piece that is exactly
        // "Just ducks"; a longer piece that merely contains it does not count.
        return List.of(host.screenText().split(": | \\| ")).contains("Just ducks");
    }
}
