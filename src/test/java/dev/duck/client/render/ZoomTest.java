/*
 * Checks the zoom module end to end with real X input. The view turns by a fixed angle per mouse
 * distance, holding C divides both the FOV and the turn, the wheel raises the zoom up to a cap,
 * and releasing C restores the FOV. Values are read from the yaw and renderFov items of the
 * options line, and each FOV check waits 20 ticks so that the FOV has settled.
 */
package dev.duck.client.render;

import host.HostSession;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ZoomTest {
    @Test
    void holdingTheZoomKeyNarrowsTheFovTheWheelZoomsAndTheMouseTurnsSlower() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join local", "tick 5");
            // 100 pixels turn the player 15 degrees at the default sensitivity.
            host.x("xdotool", "mousemove", "500", "300");
            float yaw = value(host, "yaw");
            host.x("xdotool", "mousemove", "600", "300");
            // Moving from x 500 to x 600 is 100 pixels, so yaw must grow by 15 within 0.01.
            assertEquals(yaw + 15.0F, value(host, "yaw"), 0.01F);
            yaw += 15.0F;

            // Zoom Key, default C: the FOV 70 is divided by Default Zoom 3.
            host.x("xdotool", "keydown", "c");
            host.run("tick 20");
            // 70 / 3 is about 23.33.
            assertEquals(70 / 3.0F, value(host, "renderFov"), 0.01F);
            host.x("xdotool", "mousemove", "700", "300");
            // The same 100 pixels now turn the view only 5 degrees, a third of 15, matching the
            // zoom of 3.
            assertEquals(yaw + 5.0F, value(host, "yaw"), 0.01F);
            // X button 4 is one wheel step up. Here it moves the zoom from 3 to 3.35, so the FOV
            // becomes about 20.90.
            host.x("xdotool", "click", "4");
            host.run("tick 20");
            assertEquals(70 / 3.35F, value(host, "renderFov"), 0.01F);
            // Scrolling in stops at Max Zoom 8.
            host.x("xdotool", "click", "--repeat", "16", "--delay", "20", "4");
            host.run("tick 20");
            // 16 more steps are enough to reach the cap, so the FOV settles at 70 / 8 = 8.75 and
            // goes no lower.
            assertEquals(70 / 8.0F, value(host, "renderFov"), 0.01F);

            host.x("xdotool", "keyup", "c");
            host.run("tick 20");
            assertEquals(70.0F, value(host, "renderFov"), 0.01F);
        }
    }

    private static float value(HostSession host, String key) throws InterruptedException {
        for (String item : host.run("options").get(0).split(" ")) {
            // Appending = to the key keeps yaw or renderFov from matching a longer key that starts
            // the same way.
            if (item.startsWith(key + "=")) {
                return Float.parseFloat(item.substring(key.length() + 1));
            }
        }
        // A missing key fails the test instead of returning a default.
        throw new AssertionError("no " + key);
    }
}
