// The host's start of the game (the part Minecraft's main does): builds the client, calls the mods'
// entrypoints, and runs the loop. Lines typed on standard input stand in for the player's other
// actions and for the server; `help` lists them.
package host.game;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class GameMain {
    private GameMain() {
    }

    public static void run(String[] args, List<String> mainEntrypoints, List<String> clientEntrypoints) throws Exception {
        class_310 client = new class_310(new File("."));
        ClassLoader loader = GameMain.class.getClassLoader();
        // Unlike Fabric Loader, which runs entrypoints from inside the client's constructor, this
        // stub runs them after class_310 is built, by class name and no-argument constructor.
        for (String name : mainEntrypoints) {
            ((ModInitializer) loader.loadClass(name).getDeclaredConstructor().newInstance()).onInitialize();
        }
        for (String name : clientEntrypoints) {
            ((ClientModInitializer) loader.loadClass(name).getDeclaredConstructor().newInstance()).onInitializeClient();
        }
        client.startLoading(new ResourceLoad(client,
                List.of(class_2960.method_60655("duckclient", "textures/gui/duck_panorama.png"))));

        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
                // Standard input closed.
            }
            lines.add("quit");
        }, "Input lines");
        reader.setDaemon(true);
        reader.start();

        InputLines input = new InputLines(client, lines);
        ClientTickEvents.END_CLIENT_TICK.register(c -> input.onTick());
        System.out.println("[HOST] ready on display " + System.getenv("DISPLAY") + "; type `help` for the input lines");
        client.method_1514();
        System.out.println("[HOST] stopped");
        System.exit(0);
    }
}
