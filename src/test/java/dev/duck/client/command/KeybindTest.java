/*
 * Binds K to the FPS module in a local world and checks with real key presses that the bind
 * toggles it. It also checks that an unbound key shows nothing and that a press made while the
 * pause screen is open is ignored.
 */
package dev.duck.client.command;

import host.HostSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KeybindTest {
    /**
     * Matches the HUD text while the FPS readout is drawn.
     */
    private static final String FPS_SHOWN = "(?s).*FPS \\d+.*";

    @Test
    void boundKeyTogglesItsModuleUnlessAnotherScreenIsOpenAndAnUnknownKeyTogglesNothing() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join local", "chat .bind FPS K");
            // A key with no bind: neither a toggle notification nor a screenshot message may
            // appear.
            host.x("xdotool", "key", "XF86AudioPlay");
            String text = host.screenText();
            assertFalse(text.contains("enabled") || text.contains("Saved screenshot"), text);

            host.x("xdotool", "key", "k");
            text = host.screenText();
            assertTrue(text.contains("FPS enabled") && text.matches(FPS_SHOWN), text);

            host.run("pause");
            // With the pause screen open K must not toggle; Escape then closes it, and FPS is
            // still shown.
            host.x("xdotool", "key", "k");
            host.x("xdotool", "key", "Escape");
            text = host.screenText();
            assertFalse(text.contains("FPS disabled"), text);
            assertTrue(text.matches(FPS_SHOWN), text);

            host.x("xdotool", "key", "k");
            text = host.screenText();
            assertTrue(text.contains("FPS disabled") && !text.matches(FPS_SHOWN), text);
        }
    }
}
