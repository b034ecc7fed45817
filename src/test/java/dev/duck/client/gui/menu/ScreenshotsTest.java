/*
 * Enables Screenshot Manager in a local world, which saves one full-size screenshot, then opens
 * the gallery from the pause menu and works it with real clicks. The card opens a preview whose
 * Copy and Delete buttons act on the file, and Escape leaves the gallery.
 */
package dev.duck.client.gui.menu;

import host.HostSession;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.io.File;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ScreenshotsTest {
    @Test
    void screenshotManagerSavesAndThePauseMenuGalleryPreviewsCopiesAndDeletes() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join local", "tick 5", "chat .toggle Screenshot Manager", "tick 5");
            File[] shots = host.dir().resolve("screenshots").toFile().listFiles();
            // Enabling the module takes exactly one screenshot, 1280 wide, the window's full width
            // and twice the scaled 640.
            assertEquals(1, shots.length);
            assertEquals(1280, ImageIO.read(shots[0]).getWidth());

            // The pause menu's "Duck Screenshots" button (scaled 218..422 x 332..352) opens the gallery.
            host.run("pause", "tick 2");
            // 640,684 is scaled 320,342, the middle of the button.
            host.x("xdotool", "mousemove", "640", "684", "click", "1");
            assertTrue(host.run("screen").get(0).endsWith("ScreenshotGalleryScreen"));
            String text = host.screenText();
            assertTrue(text.contains("1 screenshots") && text.contains(shots[0].getName()), text);

            // A click on the card opens the preview, with Copy and Delete in its header bar.
            host.x("xdotool", "mousemove", "300", "300", "click", "1");
            assertTrue(host.screenText().contains("Click Copy to put on clipboard"));
            host.x("xdotool", "mousemove", "1010", "50", "click", "1");
            // The copy message is checked only after 20 ticks have passed.
            host.run("tick 20");
            assertTrue(host.screenText().contains("Copied to clipboard!"));
            host.x("xdotool", "mousemove", "845", "50", "click", "1");
            // Delete removes the file from disk, and the gallery then reports it is empty.
            assertFalse(shots[0].exists());
            assertTrue(host.screenText().contains("No screenshots left"));

            host.x("xdotool", "key", "Escape");
            assertTrue(host.run("screen").get(0).endsWith("net.minecraft.class_433"));
        }
    }
}
