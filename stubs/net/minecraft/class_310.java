// Stand-in for Minecraft's MinecraftClient: the window, the loop (events, 20 ticks a second, frames),
// the screen and overlay, and the world and player of the stand-in server.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import org.lwjgl.glfw.GLFW;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_437 field_1755;
    public class_746 field_1724;
    // A ClientWorld in the game; declared as its supertype so `instanceof class_638 world` compiles on Java 17.
    public class_1937 field_1687;
    public class_636 field_1761;
    public class_239 field_1765;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final File field_1697;
    public final class_312 field_1729;
    public final class_309 field_1774;
    public final class_329 field_1705;
    public final class_757 field_1773;

    private final class_1041 window;
    private final class_1060 textureManager = new class_1060();
    private final class_1144 soundManager = new class_1144();
    private final class_3283 resourcePackManager = new class_3283();
    private final class_276 framebuffer = new class_276();
    private final class_9779 tickCounter = new class_9779();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    private class_4071 overlay;
    private class_634 networkHandler;
    private class_642 currentServerEntry;
    private volatile boolean running = true;
    private long ticks;
    private int fps;
    private List<String> lastFrameText = List.of();

    public class_310(File runDirectory) {
        instance = this;
        this.field_1697 = runDirectory;
        this.window = new class_1041(1280, 720, 2, "Minecraft 1.21.11");
        this.field_1729 = new class_312(this);
        this.field_1774 = new class_309(this);
        this.field_1705 = new class_329(this);
        this.field_1773 = new class_757(this);
        field_1774.method_1472(window.method_4490());
        field_1729.method_1607(window.method_4490());
    }

    public static class_310 method_1551() {
        return instance;
    }

    // Shows the loading overlay while the resources load, then the title screen.
    public void startLoading(class_4011 reload) {
        method_18502(new class_425(this, reload, error -> {
            error.ifPresent(Throwable::printStackTrace);
            method_1507(new class_442());
        }, false));
    }

    public void method_1507(class_437 screen) {
        if (screen == null && field_1687 == null) {
            method_1507(new class_442());
            return;
        }
        if (field_1755 != null && field_1755 != screen) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(window.method_4486(), window.method_4502());
        }
    }

    public void method_18502(class_4071 overlay) {
        this.overlay = overlay;
    }

    public void method_20539(boolean pauseOnly) {
        method_1507(new class_433(!pauseOnly));
    }

    public void method_1592() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public class_642 method_1558() {
        return currentServerEntry;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public int method_47599() {
        return fps;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_3283 method_1520() {
        return resourcePackManager;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public String method_1515() {
        return "1.21.11";
    }

    public long getTicks() {
        return ticks;
    }

    public List<String> getLastFrameText() {
        return lastFrameText;
    }

    // Runs the task at once on the client's thread (so GLFW callbacks see the input state of their
    // own event, as in the game), else queues it for the loop.
    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            tasks.add(task);
        }
    }

    // Joins a server (or the local world when info is null) through the game-join packet.
    public void connect(class_639 address, class_642 info) {
        currentServerEntry = info;
        networkHandler = new class_634(this);
        // The dimension is always the overworld here; in Minecraft the server's join packet names
        // it.
        networkHandler.method_11120(new class_2678(new class_5321(class_2960.method_60655("minecraft", "overworld"))));
    }

    public void joinWorld(class_642 info) {
        connect(info == null ? null : class_639.method_2950(info.field_3761), info);
    }

    public void onJoined(class_634 handler, class_2678 packet) {
        class_638 world = new class_638(packet.dimension());
        field_1687 = world;
        field_1724 = new class_746("Player");
        field_1724.method_5814(0.5, 64.0, 0.5);
        world.getEntities().add(field_1724);
        field_1761 = new class_636(this);
        field_1765 = null;
        handler.addPlayer(field_1724.method_5667());
        method_1507(null);
        System.out.println("[GAME] joined " + (currentServerEntry == null ? "singleplayer" : currentServerEntry.field_3761));
    }

    private void clearWorld() {
        field_1687 = null;
        field_1724 = null;
        field_1761 = null;
        field_1765 = null;
        networkHandler = null;
    }

    // Leaving by choice: back to the title screen, or the server list after a server.
    public void disconnect() {
        boolean server = currentServerEntry != null;
        clearWorld();
        currentServerEntry = null;
        method_1507(server ? new class_500(new class_442()) : new class_442());
    }

    // The server ended the connection.
    public void kick(String reason) {
        clearWorld();
        method_1507(new class_419(new class_500(new class_442()), class_2561.method_43470("Connection Lost"),
                class_2561.method_43470(reason)));
    }

    public void doAttack() {
        if (field_1761 != null && field_1765 instanceof class_3966 entityHit) {
            field_1761.method_2918(field_1724, entityHit.method_17782());
        }
    }

    public void method_1514() {
        long tickLength = 50L;
        long nextTick = class_156.method_658();
        long frameLength = 1000L / 30L;
        // Minecraft also has BODY and SADDLE slots, which this stub lacks.
        long nextFrame = nextTick;
        long fpsWindow = nextTick;
        int frames = 0;
        while (running && !window.method_22092()) {
            GLFW.glfwPollEvents();
            Runnable task;
            while ((task = tasks.poll()) != null) {
                task.run();
            }
            long now = class_156.method_658();
            int steps = 0;
            while (now >= nextTick && steps++ < 10) {
                method_1574();
                nextTick += tickLength;
            }
            // Frames are capped at a fixed 30 a second here; Minecraft takes its limit from the
            // framerate option and vsync.
            if (now >= nextFrame) {
                tickCounter.setTickProgress(Math.min(1.0F, 1.0F - (nextTick - now) / (float) tickLength));
                method_1523();
                frames++;
                nextFrame = now + frameLength;
            }
            if (now - fpsWindow >= 1000L) {
                fps = frames;
                frames = 0;
                fpsWindow = now;
            }
            try {
                Thread.sleep(2L);
            } catch (InterruptedException e) {
                running = false;
            }
        }
        window.close();
    }

    public void method_1574() {
        ticks++;
        if (overlay == null && field_1755 != null) {
            field_1755.method_25393();
        }
        // The world and player keep ticking while the pause menu is open; Minecraft pauses a
        // singleplayer world there.
        if (field_1724 != null && field_1687 instanceof class_638 world) {
            if (field_1724.isRespawnRequested()) {
                field_1724.respawn();
            }
            tickPlayer(field_1724);
            world.tick();
            field_1773.getOverlayRenderer().tick();
            boolean breaking = field_1755 == null && field_1765 instanceof class_3965
                    && GLFW.glfwGetMouseButton(window.method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
            if (breaking) {
                field_1761.method_2902(((class_3965) field_1765).method_17777(), class_2350.field_11036);
            } else {
                field_1761.method_2925();
            }
            if (field_1724 != null && field_1724.method_6032() <= 0.0F && !(field_1755 instanceof class_418)) {
                method_1507(new class_418(class_2561.method_43470("Player died"), false));
            }
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // Reads the movement keys into the player's input, then moves the player by them.
    private void tickPlayer(class_746 player) {
        class_315 o = field_1690;
        boolean free = field_1755 == null;
        player.field_3913.field_54155 = new class_10185(free && o.field_1894.method_1434(), free && o.field_1881.method_1434(),
                free && o.field_1913.method_1434(), free && o.field_1849.method_1434(), free && o.field_1903.method_1434(),
                free && o.field_1832.method_1434(), free && o.field_1867.method_1434());
        class_10185 input = player.field_3913.field_54155;
        player.method_5660(input.comp_3164());
        if (input.comp_3165() && input.comp_3159()) {
            player.method_5728(true);
        } else if (!input.comp_3159() || player.method_5715()) {
            player.method_5728(false);
        }
        double forward = (input.comp_3159() ? 1 : 0) - (input.comp_3160() ? 1 : 0);
        double strafe = (input.comp_3161() ? 1 : 0) - (input.comp_3162() ? 1 : 0);
        double speed = player.method_5715() ? 0.065 : player.method_5624() ? 0.28 : 0.216;
        double yaw = Math.toRadians(player.method_36454());
        double vx = (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * speed;
        double vz = (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * speed;
        player.method_18799(new class_243(vx, 0, vz));
        player.move(vx, vz);
        player.tick();
    }

    public void method_1523() {
        class_1041 w = window;
        BufferedImage image = new BufferedImage(w.method_4480(), w.method_4507(), BufferedImage.TYPE_INT_RGB);
        class_332 context = new class_332(this, image, w.method_4495());
        int mouseX = (int) (field_1729.method_1603() * w.method_4486() / w.method_4480());
        int mouseY = (int) (field_1729.method_1604() * w.method_4502() / w.method_4507());
        float delta = tickCounter.method_60637(false);
        if (field_1687 != null) {
            field_1729.method_1606(0.0);
            field_1773.render(context, delta);
            field_1705.method_1753(context, tickCounter);
            HudElementRegistry.render(context, tickCounter);
        }
        if (overlay != null) {
            overlay.method_25394(context, mouseX, mouseY, delta);
        } else if (field_1755 != null) {
            field_1755.method_47413(context, mouseX, mouseY, delta);
        }
        context.dispose();
        lastFrameText = context.getDrawnText();
        framebuffer.setImage(image);
    }
}
