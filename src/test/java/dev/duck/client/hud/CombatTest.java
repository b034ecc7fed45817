/*
 * Feeds attacks and a block break into Reach Display, Combo Counter, PvP Info, Auto Tool and Item
 * Counter, then reads the drawn HUD strings back.
 */
package dev.duck.client.hud;

import host.HostSession;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

class CombatTest {
    @Test
    void attacksFeedTheCombatReadoutsAndAutoToolPicksTheTool() throws Exception {
        try (HostSession host = HostSession.start()) {
            host.run("join local", "chat .toggle Reach Display", "chat .toggle Combo Counter", "chat .toggle PvP Info",
                    "chat .toggle Auto Tool", "chat .toggle Item Counter");
            host.run("attack 3 Skeleton", "attack 2.75 Skeleton");
            // Reach shows the last attack's distance with two decimals, and two hits on the same
            // Skeleton make combo 2.
            assertItems(host, "Reach 2.75", "Combo 2", "PvP hits 2 / 1m");
            // Another entity starts a new combo.
            host.run("attack 4 Zombie");
            assertItems(host, "Reach 4.00", "Combo 1", "PvP hits 3 / 1m");

            // Breaking stone with the left button held: the pickaxe (slot 4) is chosen, then slot 0 is back.
            host.run("give 0 arrow 5", "give 4 diamond_pickaxe", "give 6 diamond_shovel", "target block stone");
            // The left button is held by a real press for 10 ticks while the stone is targeted.
            host.x("xdotool", "mousemove", "1000", "600", "mousedown", "1");
            host.run("tick 10");
            host.x("xdotool", "mouseup", "1");
            assertTrue(host.printed("[GAME] broke Stone with slot 4"));
            // Item Counter then shows 5, matching the arrows in slot 0, the slot selected again.
            assertItems(host, "Items 5");
        }
    }

    /**
     * Each expected string must be a whole item of the frame's text split on " | "; the host
     * prefix stays on the first item, so that item never matches exactly.
     */
    private static void assertItems(HostSession host, String... expected) throws Exception {
        List<String> items = List.of(host.screenText().split(" \\| "));
        for (String item : expected) {
            assertTrue(items.contains(item), item + " in " + items);
        }
    }
}
