/*
 * Checks the dot commands typed in chat against the exact [Duck] lines they print. One client
 * joined to a local world serves every test in the class, so modules toggled, binds, waypoints and
 * profiles made by one test stay in place for the next. chat() sends host commands and keeps only
 * the Duck chat lines, in order, with their prefix cut off.
 */
package dev.duck.client.command;

import host.HostSession;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ChatCommandsTest {
    /**
     * Shared by all tests: opened once before them and closed after them.
     */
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
     * Lines from the game, the server or the host itself are dropped, so the list holds one entry
     * per Duck message: "[CHAT] [Duck] FPS enabled" becomes "FPS enabled".
     */
    private static List<String> chat(String... lines) throws InterruptedException {
        return host.run(lines).stream()
                .filter(line -> line.startsWith("[CHAT] [Duck] "))
                .map(line -> line.substring("[CHAT] [Duck] ".length()))
                .collect(Collectors.toList());
    }

    @Test
    void helpListsEveryCommandWithItsUsage() throws Exception {
        // The order of the help lines is compared too, so this pins the order in which commands
        // are listed.
        assertEquals(List.of("Commands:",
                ".help - List all commands. Usage: .help",
                ".bind - Bind a module to a key. Usage: .bind <module> <key>",
                ".toggle - Toggle a module. Usage: .toggle <module>",
                ".config - Manage profiles. Usage: .config <save|load|switch|export|import> ...",
                ".theme - Switch theme. Usage: .theme <name>",
                ".waypoint - Manage waypoints. Usage: .waypoint <add|remove|list> ..."), chat("chat .help"));
    }

    @Test
    void commandsActOnModulesAndWaypoints() throws Exception {
        // The player stands at 10.5 64 -3.7 and the waypoint lists as 10 64 -3, so fractions are
        // dropped toward zero. Removal with "home base" finds "Home Base", so names match
        // regardless of case, and the reply echoes the name as typed.
        assertEquals(List.of("FPS enabled", "Bound FPS to K", "Added waypoint Home Base",
                "Home Base @ 10 64 -3", "Removed waypoint home base", "No waypoints saved."),
                chat("pos 10.5 64 -3.7", "chat .toggle fps", "chat .bind FPS k", "chat .waypoint add Home Base",
                        "chat .waypoint list", "chat .waypoint remove home base", "chat .waypoint list"));
        // The FPS readout toggled on above is now drawn on the HUD.
        assertTrue(host.screenText().matches("(?s).*FPS \\d+.*"));
    }

    @Test
    void configActionsWriteAndReadProfiles() throws Exception {
        Path exported = host.dir().resolve("exported.json");
        // The second export to the same path fails, so an existing file is not overwritten. A load
        // with no name reports copy, the name the import used, and all three profiles end up as
        // files in config/duckclient.
        assertEquals(List.of("Saved profile default", "Switched to profile pvp", "Exported profile to " + exported,
                "Export failed: " + exported, "Imported profile as copy", "Loaded profile copy"),
                chat("chat .config save", "chat .config switch pvp", "chat .config export " + exported,
                        "chat .config export " + exported, "chat .config import " + exported + " copy", "chat .config load"));
        for (String profile : new String[] {"default", "pvp", "copy"}) {
            assertTrue(Files.exists(host.dir().resolve("config/duckclient/" + profile + ".json")), profile);
        }
    }

    @Test
    void wrongUsageAndUnknownNamesGetTheirMessages() throws Exception {
        // Each command line yields exactly one message, so the two lists pair up one to one:
        // missing arguments give the usage line, and unknown names and actions give their own
        // messages.
        assertEquals(List.of("Usage: .bind <module> <key>", "Module not found.", "Unknown key: ZZ",
                "Usage: .toggle <module>", "Module not found: Nope",
                "Usage: .config <save|load|switch|export|import> ...", "Usage: .config switch <profile>",
                "Unknown action: fly", "Theme not found: Nope",
                "Usage: .waypoint <add|remove|list> ...", "Waypoint not found.", "Unknown action: fly"),
                chat("chat .bind FPS", "chat .bind Nope K", "chat .bind FPS zz", "chat .toggle", "chat .toggle Nope",
                        "chat .config", "chat .config switch", "chat .config fly", "chat .theme Nope",
                        "chat .waypoint", "chat .waypoint remove Nope", "chat .waypoint fly"));
    }

    @Test
    void chatThatIsNoCommandGoesToTheServer() throws Exception {
        // Plain text and an unknown dot command both reach the server unchanged, so run() is read
        // whole here rather than through chat(), which would drop the server lines.
        List<String> out = host.run("chat hello there", "chat .nosuch thing");
        assertTrue(out.contains("[SERVER] chat: hello there"), out.toString());
        assertTrue(out.contains("[SERVER] chat: .nosuch thing"), out.toString());
    }
}
