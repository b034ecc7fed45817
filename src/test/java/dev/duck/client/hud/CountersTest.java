/*
 * Checks HUD counters and trackers in one shared client joined to a local world. CPS is compared
 * against real clicks, and the item counters, day, stopwatch and playtime against inventory and
 * time set by host commands. Modules toggled by one test stay on for the other, since the client
 * lives for the whole class.
 */
package dev.duck.client.hud;

import host.HostSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertTrue;

class CountersTest {
    private static HostSession host;

    @BeforeAll
    static void start() throws Exception {
        host = HostSession.start();
        host.run("join local");
    }

    @AfterAll
    static void stop() throws Exception {
        host.close();
    }

    /**
     * Items are split on " | "; the first one still carries the host prefix.
     */
    private static List<String> items() throws InterruptedException {
        return List.of(host.screenText().split(" \\| "));
    }

    /**
     * Each pattern must match some item whole, as String.matches requires.
     */
    private static void assertShown(List<String> items, String... patterns) {
        for (String pattern : patterns) {
            assertTrue(items.stream().anyMatch(item -> item.matches(pattern)), pattern + " in " + items);
        }
    }

    @Test
    void cpsCountsRealLeftClicks() throws Exception {
        host.run("chat .toggle CPS");
        host.x("xdotool", "mousemove", "1000", "600");
        // Started as its own process so the rate can be read mid-burst: 30 clicks 100 ms apart run
        // about 3 s, about 10 a second.
        Process clicks = new ProcessBuilder("xdotool", "click", "--repeat", "30", "--delay", "100", "1").start();
        Thread.sleep(1800L);
        // Read 1.8 s in, with some slack: 8 to 11.
        assertShown(items(), "CPS (8|9|10|11)");
        assertTrue(clicks.waitFor(10, TimeUnit.SECONDS));
        host.run("tick 50");
        // After 50 ticks with no clicks the rate reads 0.
        assertShown(items(), "CPS 0");
    }

    /**
     * Expected: totems 2 (slot 0 and offhand), gaps 3 + 2 + 6 = 11, arrows 10 + 4 + 1 = 15, items
     * 3 + 6 = 9 golden apples with slot 1 selected, and Day 2 from time 50000 at 24000 ticks a
     * day.
     */
    @Test
    void countersAndTrackersReadWhatTheWorldHolds() throws Exception {
        // The stopwatch runs 30 ticks (1.5 s), is stopped for 40 ticks and is then started again.
        host.run("chat .toggle Totem Counter", "chat .toggle Gap Counter", "chat .toggle Crystal Counter",
                "chat .toggle Arrow Counter", "chat .toggle Item Counter", "chat .toggle Day Counter",
                "chat .toggle Playtime", "chat .toggle Stopwatch", "tick 30", "chat .toggle Stopwatch", "tick 40",
                "chat .toggle Stopwatch");
        // The offhand is part of the inventory the counters walk (slot 40), as in the game.
        host.run("give 0 totem_of_undying", "give offhand totem_of_undying", "give 1 golden_apple 3",
                "give 2 enchanted_golden_apple 2", "give 3 end_crystal 7", "give 9 arrow 10", "give 10 spectral_arrow 4",
                "give 11 tipped_arrow", "give 20 golden_apple 6", "select 1", "time 50000");
        // The stopwatch keeps its 1.5 s across the pause; playtime ran on through it.
        assertShown(items(), "Totems 2", "Gaps 11", "Crystals 7", "Arrows 15", "Items 9", "Day 2",
                "Stopwatch 00:01", "Playtime 00:0[34]");
    }
}
