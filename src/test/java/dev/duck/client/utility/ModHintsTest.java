/*
 * Checks that the Optimizer Pack hints reflect which mods the host found. The first session gets
 * an extra folder on its classpath holding a fabric.mod.json with the id sodium; the second starts
 * without it. Both sessions read their hints the same way, through hints.
 */
package dev.duck.client.utility;

import host.HostSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.assertTrue;

class ModHintsTest {
    @Test
    void hintsReportTheModsOnTheClasspath(@TempDir Path sodium) throws Exception {
        // host.Main reads every fabric.mod.json resource on its classpath, so putting this folder
        // ahead of the classpath adds this file to those the host reads.
        Files.writeString(sodium.resolve("fabric.mod.json"), "{\"schemaVersion\": 1, \"id\": \"sodium\", \"version\": \"0.6.0\"}");
        try (HostSession host = HostSession.startWith(sodium)) {
            String text = hints(host);
            assertTrue(text.contains("Loaded: sodium") && text.contains("Sodium is loaded"), text);
        }
        try (HostSession host = HostSession.start()) {
            String text = hints(host);
            assertTrue(text.contains("No common optimizers found") && text.contains("Put sodium-*.jar in your mods folder"), text);
        }
    }

    private static String hints(HostSession host) throws InterruptedException {
        // Joins a world and turns both modules on before the screen text is read.
        host.run("join local", "chat .toggle Optimizer Pack", "chat .toggle Sodium");
        return host.screenText();
    }
}
