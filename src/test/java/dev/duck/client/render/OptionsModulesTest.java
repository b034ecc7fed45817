/*
 * Runs each module in MODULES through one session on a joined world. Toggled on, the options line
 * must hold every item of the second column; toggled off again, every item of the third. Rows run
 * in array order and share the session, so a module that does not put its values back also breaks
 * the rows after it. Each expected item is a regular expression matched against one whole
 * space-separated item.
 */
package dev.duck.client.render;

import host.HostSession;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertTrue;

class OptionsModulesTest {
    // Module, what `options` shows while it is on, and after it is off again.
    private static final String[][] MODULES = {
        {"Fullbright", "gamma=15.0", "gamma=0.5"},
        {"Lighting", "gamma=12.0", "gamma=0.5"},
        {"No Distortion", "distortion=0.0", "distortion=1.0"},
        {"Static FOV", "fovEffect=0.0", "fovEffect=1.0"},
        {"No View Bob", "bobView=false", "bobView=true"},
        {"FOV Changer", "fov=90", "fov=70"},
        {"Entity Distance", "entityDistance=0.5", "entityDistance=1.0"},
        {"Fast Graphics", "graphics=field_25427 clouds=field_18162 shadows=false particles=field_18199 biomeBlend=1 entityDistance=0.75",
            "graphics=field_25428 clouds=field_18164 shadows=true particles=field_18197 biomeBlend=2 entityDistance=1.0"},
        {"Time Changer", "time=1000", "time=5\\d\\d\\d"},
        // The server sends the rain only when it changes, so the view stays clear, as in the game.
        {"Weather Changer", "rain=0.0", "rain=0.0"},
    };

    @Test
    void eachModuleSetsItsValuesAndPutsThemBack() throws Exception {
        try (HostSession host = HostSession.start()) {
            // The server's time and weather.
            host.run("join local", "time 5000", "rain 1");
            for (String[] module : MODULES) {
                // One tick lets the module apply its values before options is read.
                host.run("chat .toggle " + module[0], "tick 1");
                assertShows(host, module[1], module[0] + " on");
                // The server sends its time every 20 ticks.
                host.run("chat .toggle " + module[0], "tick 21");
                assertShows(host, module[2], module[0] + " off");
            }
        }
    }

    private static void assertShows(HostSession host, String expected, String when) throws InterruptedException {
        String options = host.run("options").get(0);
        // The line is cut at single spaces into key=value items.
        List<String> items = List.of(options.split(" "));
        for (String item : expected.split(" ")) {
            // String.matches needs the whole item to match, so fov=90 does not accept fov=900,
            // while the dot in gamma=0.5 matches any character.
            assertTrue(items.stream().anyMatch(i -> i.matches(item)), when + ": " + item + " in " + options);
        }
    }
}
