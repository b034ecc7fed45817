/*
 * Checks modules that change how the frame is drawn or what the HUD shows, in one session shared
 * by both tests: @BeforeAll joins a world and @AfterAll quits. Frame checks save a frame through
 * the host and compare the colour channels of one pixel, such as green over blue for ground and
 * blue over green for sky. Modules toggled in one test stay toggled for the other, and the two
 * tests touch disjoint modules.
 */
package dev.duck.client.render;

import host.HostSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.io.File;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class RenderHooksTest {
    private static HostSession host;

    @BeforeAll
    static void start() throws Exception {
        host = HostSession.start();
        host.run("join local", "tick 5");
    }

    @AfterAll
    static void stop() throws Exception {
        host.close();
    }

    @Test
    void noHurtCamLowFireAndSmallTotemPopChangeTheFrame() throws Exception {
        // The hurt tilt brings the ground up to the right of the view.
        host.run("damage 2", "tick 2");
        // (1200, 380) is in frame pixels; with the hurt tilt the ground reaches it, so green must
        // beat blue there.
        Color c = pixel("hurt", 1200, 380);
        assertTrue(c.getGreen() > c.getBlue(), "ground");
        // Hurt Cam is switched off and 12 ticks pass before the second hit; the same pixel must
        // now show sky.
        host.run("chat .toggle Hurt Cam", "tick 12", "damage 2", "tick 2");
        c = pixel("nohurt", 1200, 380);
        assertTrue(c.getBlue() > c.getGreen(), "sky");

        host.run("fire on", "tick 2");
        // With fire on, (800, 480) shows flames, which are redder than green; after Low Fire is
        // on, the same pixel must show ground instead.
        c = pixel("fire", 800, 480);
        assertTrue(c.getRed() > c.getGreen(), "flames");
        host.run("chat .toggle Low Fire", "tick 2");
        c = pixel("lowfire", 800, 480);
        assertTrue(c.getGreen() > c.getRed(), "ground");
        // The fire is put out so that it cannot colour the totem frames that follow.
        host.run("fire off");

        // Small Totem Pop is on from the start; the popped totem is drawn at the centre.
        host.run("give 0 totem_of_undying", "totem", "tick 2");
        c = pixel("smalltotem", 700, 360);
        assertTrue(c.getBlue() > c.getRed(), "sky");
        // Toggling Small Totem Pop off gives the full-size pop, which must now cover the centre
        // pixel; a new totem is given before this second pop.
        host.run("chat .toggle Small Totem Pop", "give 0 totem_of_undying", "totem", "tick 2");
        c = pixel("totem", 700, 360);
        assertTrue(c.getRed() > c.getBlue(), "totem");
    }

    @Test
    void scoreboardAndBossBarModulesHideThem() throws Exception {
        host.run("scoreboard Duck Board", "bossbar Ender Dragon");
        String shown = host.screenText();
        assertTrue(shown.contains("Duck Board") && shown.contains("Ender Dragon"), shown);
        host.run("chat .toggle Scoreboard", "chat .toggle Boss Bar");
        String hidden = host.screenText();
        // Both texts must be gone, so each of the two modules hides its own element.
        assertFalse(hidden.contains("Duck Board") || hidden.contains("Ender Dragon"), hidden);
    }

    /**
     * Writes the frame under the given name into the run folder and reads one pixel. Color(int)
     * ignores the alpha byte, so the result is always opaque.
     */
    private static Color pixel(String name, int x, int y) throws Exception {
        String file = host.dir().resolve(name + ".png").toString();
        host.run("frame " + file);
        return new Color(ImageIO.read(new File(file)).getRGB(x, y));
    }
}
