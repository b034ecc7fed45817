/*
 * Launches the host as a child JVM and turns its standard output into a shared line list that a
 * reader thread fills and callers search. Every wait goes through await, which scans from mark,
 * the index just past the last matched line, so each match consumes everything before it. run
 * appends an echo of a fresh SYNC token after its lines and returns what was printed between the
 * old mark and that echo. Sessions must be closed; close sends quit and kills the process if it
 * has not ended within 15 seconds.
 */
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the start (host.Main) in its own JVM on this test run's classpath and display, in a fresh
 * run folder, and drives it as a user does: input lines on standard input, keys and mouse through
 * xte/xdotool, results read from what it prints.
 */
public final class HostSession implements AutoCloseable {
    private final Process process;
    private final PrintWriter input;
    /**
     * Holds every line the host has printed for the session's whole life. Its own monitor guards
     * all access and signals await when a line arrives.
     */
    private final List<String> output = new ArrayList<>();
    private final Path runDir;
    /**
     * Index just past the last line that await matched; it only ever moves forward.
     */
    private int mark;
    /**
     * Counter that makes each run's token unique within the session.
     */
    private int syncs;

    private HostSession(Path runDir, String classpath) throws IOException {
        this.runDir = runDir;
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        // Merging standard error into standard output puts error lines into output, where they
        // appear in await's failure message.
        process = new ProcessBuilder(java, "-cp", classpath, "host.Main")
                .directory(runDir.toFile()).redirectErrorStream(true).start();
        // Auto-flush makes each println reach the host at once instead of waiting in a buffer.
        input = new PrintWriter(process.getOutputStream(), true, StandardCharsets.UTF_8);
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    synchronized (output) {
                        output.add(line);
                        output.notifyAll();
                    }
                }
            } catch (IOException ignored) {
                // The process ended.
            }
        });
        // As a daemon, the reader cannot keep the test JVM alive if the host hangs.
        reader.setDaemon(true);
        reader.start();
    }

    /** Starts the host and waits until the title screen is up. */
    public static HostSession start() throws Exception {
        return start(Files.createTempDirectory("duck-run"));
    }

    /** Starts the host in the given run folder (e.g. one an earlier run left its profiles in). */
    public static HostSession start(Path runDir) throws Exception {
        return start(runDir, System.getProperty("java.class.path"));
    }

    /** Starts the host with more classpath entries first (e.g. a folder with another mod's fabric.mod.json). */
    public static HostSession startWith(Path extraClasspath) throws Exception {
        // The extra entry comes before the test classpath, so resource lookups reach it first.
        return start(Files.createTempDirectory("duck-run"), extraClasspath + File.pathSeparator + System.getProperty("java.class.path"));
    }

    private static HostSession start(Path runDir, String classpath) throws Exception {
        HostSession session = launch(runDir, classpath);
        // Ninety ticks let the game reach the title screen before any test command is sent.
        session.run("tick 90");
        return session;
    }

    /** Starts the host and returns while its resources are still loading. */
    public static HostSession launch(Path runDir, String classpath) throws Exception {
        HostSession session = new HostSession(runDir, classpath);
        // launch returns as soon as this line appears, which is before the ninety ticks that start
        // adds.
        session.await("[HOST] ready");
        return session;
    }

    public Path dir() {
        return runDir;
    }

    public void send(String line) {
        input.println(line);
    }

    /** Sends the lines, then waits until the host has run them all; returns what they printed. */
    public List<String> run(String... lines) throws InterruptedException {
        for (String line : lines) {
            send(line);
        }
        // For example, the third call sends "echo SYNC-3" after its lines.
        String token = "SYNC-" + (++syncs);
        send("echo " + token);
        // The mark is taken before await moves it, so the returned lines start where the previous
        // match ended.
        int from = mark;
        await(token);
        synchronized (output) {
            return new ArrayList<>(output.subList(from, mark - 1));
        }
    }

    /** Waits for a line containing text after the last one matched, and returns it. */
    public String await(String text) throws InterruptedException {
        // Waits give up after 60 seconds in all.
        long deadline = System.currentTimeMillis() + 60_000L;
        synchronized (output) {
            while (true) {
                // Only lines after mark are searched, so an earlier line with the same text never
                // satisfies a new wait.
                for (int i = mark; i < output.size(); i++) {
                    if (output.get(i).contains(text)) {
                        mark = i + 1;
                        return output.get(i);
                    }
                }
                long left = deadline - System.currentTimeMillis();
                if (left <= 0 || !process.isAlive() && mark >= output.size()) {
                    // The failure message carries the whole output so that the host's own messages
                    // show why the line never came.
                    throw new AssertionError("no line with `" + text + "` in:\n" + String.join("\n", output));
                }
                // The wait is capped at 500 ms because the reader ending sends no notify, so
                // liveness must be polled. The floor of 1 ms avoids wait(0), which would wait with
                // no timeout.
                output.wait(Math.max(1L, Math.min(left, 500L)));
            }
        }
    }

    /** Whether any line printed so far contains text. */
    public boolean printed(String text) {
        synchronized (output) {
            // Unlike await, this ignores mark and searches the whole output.
            return output.stream().anyMatch(line -> line.contains(text));
        }
    }

    /** What the last frame drew, as the host's `text` line prints it. */
    public String screenText() throws InterruptedException {
        // Two ticks run first so that the frame reflects the commands sent before the call.
        run("tick 2");
        return String.join("\n", run("text"));
    }

    /** Runs xdotool (or xte for right-hand modifiers) against the window, then lets two ticks pass. */
    public void x(String tool, String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(tool));
        command.addAll(List.of(args));
        // inheritIO sends the tool's own output to the test console, not into output.
        Process p = new ProcessBuilder(command).inheritIO().start();
        // A tool still running after 10 seconds, or one exiting with a non-zero code, fails the
        // test; exitValue is read only once waitFor has reported the process done.
        if (!p.waitFor(10, TimeUnit.SECONDS) || p.exitValue() != 0) {
            throw new AssertionError(command + " failed");
        }
        // X input reaches the window outside standard input, so run's sync cannot cover it; the
        // pause gives the event time to arrive before the two ticks.
        Thread.sleep(150L);
        run("tick 2");
    }

    @Override
    public void close() throws Exception {
        send("quit");
        if (!process.waitFor(15, TimeUnit.SECONDS)) {
            // A host that ignores quit for 15 seconds is killed, so a session never outlives its
            // test.
            process.destroyForcibly();
        }
    }
}
