// The host's input lines: each stands in for an action of the player or of the server that has
// no key or mouse press of its own, and a few print what the game holds so a run can be read.
package host.game;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1541;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_3288;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_490;
import net.minecraft.class_638;
import net.minecraft.class_642;
import net.minecraft.class_746;

import javax.imageio.ImageIO;
import java.io.File;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;

final class InputLines {
    private static final String HELP = String.join("\n",
            "join <address> | join local | kick [reason] | leave   server and world",
            "chat <text>             send a chat line as the chat screen does (\".\" lines are commands)",
            "pos <x> <y> <z> | rotate <yaw> <pitch> | health <hp> [absorption] | food <level> [saturation]",
            "damage <amount> | fire on|off | die | time <ticks> | rain <0-1> [thunder 0-1] | ping <ms>",
            "give <slot|head|chest|legs|feet|offhand> <item> [count] [damage] | select <0-8> | use | totem",
            "effect <name> <seconds> | tnt <fuse ticks> | pack <id> <name> | scoreboard <title>|off | bossbar <name>|off",
            "target block <name> | target entity <name> <distance> | target none | attack <distance> [name]",
            "pause | inventory | tick <n> | echo <text> | screen | text | options | frame <file.png> | quit");

    private final class_310 client;
    private final BlockingQueue<String> lines;
    private int waitTicks;

    InputLines(class_310 client, BlockingQueue<String> lines) {
        this.client = client;
        this.lines = lines;
    }

    void onTick() {
        if (waitTicks > 0) {
            waitTicks--;
            return;
        }
        String line;
        while (waitTicks == 0 && (line = lines.poll()) != null) {
            try {
                run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("[HOST] error in `" + line + "`: " + e);
            }
        }
    }

    private void run(String line) {
        if (line.isEmpty() || line.startsWith("#")) {
            return;
        }
        String[] a = line.split("\\s+");
        String rest = line.substring(a[0].length()).trim();
        class_746 player = client.field_1724;
        switch (a[0]) {
            case "help" -> System.out.println(HELP);
            case "quit" -> client.method_1592();
            case "tick" -> waitTicks = Integer.parseInt(a[1]);
            case "echo" -> System.out.println(rest);
            case "join" -> client.joinWorld(a[1].equals("local") ? null
                    : new class_642("Server", a[1], class_642.class_8678.field_45611));
            case "kick" -> client.kick(rest.isEmpty() ? "Disconnected" : rest);
            case "leave" -> client.disconnect();
            case "chat" -> {
                // Sent through sendChatMessage as the chat screen sends a chat line; the stand-in
                // server has no "/" commands of its own.
                if (client.method_1562() == null) {
                    System.out.println("[HOST] not connected");
                } else {
                    client.method_1562().method_45729(rest);
                }
            }
            case "pos" -> player.method_5814(d(a[1]), d(a[2]), d(a[3]));
            case "rotate" -> {
                player.method_36456(f(a[1]));
                player.method_36457(f(a[2]));
            }
            case "health" -> {
                player.method_6033(f(a[1]));
                if (a.length > 2) {
                    player.method_6073(f(a[2]));
                }
            }
            case "food" -> {
                player.method_7344().method_7580(Integer.parseInt(a[1]));
                if (a.length > 2) {
                    player.method_7344().method_7581(f(a[2]));
                }
            }
            case "damage" -> player.damage(f(a[1]));
            case "fire" -> player.setOnFire(a[1].equals("on"));
            case "die" -> player.method_6033(0.0F);
            case "time" -> world().setServerTime(Long.parseLong(a[1]));
            case "rain" -> {
                world().method_8519(f(a[1]));
                world().method_8496(a.length > 2 ? f(a[2]) : 0.0F);
            }
            // Sets the player's list latency directly here, where the game gets it from the
            // server's player list updates.
            case "ping" -> client.method_1562().method_2871(player.method_5667()).method_2970(Integer.parseInt(a[1]));
            case "give" -> give(player, a);
            case "select" -> player.method_31548().method_61496(Integer.parseInt(a[1]));
            case "use" -> {
                class_1799 held = player.method_6047();
                // Only the held item's cooldown is started; nothing is thrown or eaten, unlike
                // using an item in the game.
                if (held.method_7909().getUseCooldown() > 0) {
                    player.method_7357().method_62835(held, held.method_7909().getUseCooldown());
                }
            }
            case "totem" -> {
                // Unlike the game, where a totem saves the player from fatal damage from either
                // hand and also grants effects, this line checks only the main hand, sets health
                // to 1, empties the selected slot and shows the floating item.
                if (player.method_6047().method_31574(class_1802.field_8288)) {
                    player.method_31548().method_5447(player.method_31548().method_67532(), class_1799.field_8037);
                    player.method_6033(1.0F);
                    client.field_1773.method_3189(new class_1799(class_1802.field_8288, 1));
                } else {
                    System.out.println("[HOST] no totem in hand");
                }
            }
            // Added straight to the client's effect list with amplifier 0, where the game gets
            // effects from the server; seconds become ticks at 20 a second, so 10 gives 200.
            case "effect" -> player.method_6026().add(new class_1293(class_1294.BY_NAME.get(a[1]), Integer.parseInt(a[2]) * 20));
            case "tnt" -> {
                class_1541 tnt = new class_1541(Integer.parseInt(a[1]));
                // Spawned two blocks along +x from the player with the given fuse, where the game
                // gets primed TNT from the server.
                tnt.method_5814(player.method_23317() + 2, player.method_23318(), player.method_23321());
                world().getEntities().add(tnt);
            }
            case "pack" -> client.method_1520().method_14444().add(new class_3288(a[1], class_2561.method_43470(rest.substring(a[1].length()).trim())));
            case "scoreboard" -> world().scoreboardTitle = rest.equals("off") ? null : rest;
            case "bossbar" -> world().bossBarName = rest.equals("off") ? null : rest;
            case "target" -> target(player, a);
            case "attack" -> {
                target(player, new String[] {"target", "entity", a.length > 2 ? a[2] : "Zombie", a[1]});
                client.doAttack();
            }
            case "pause" -> client.method_20539(false);
            case "inventory" -> client.method_1507(new class_490(player));
            case "screen" -> System.out.println("[HOST] screen: " + (client.field_1755 == null ? "none" : client.field_1755.getClass().getName()));
            case "text" -> System.out.println("[HOST] text: " + String.join(" | ", client.getLastFrameText()));
            case "options" -> printOptions();
            case "frame" -> saveFrame(new File(a[1]));
            default -> System.out.println("[HOST] unknown line `" + a[0] + "`; type `help`");
        }
    }

    private class_638 world() {
        return (class_638) client.field_1687;
    }

    private void give(class_746 player, String[] a) {
        class_1799 stack = new class_1799(class_1802.BY_NAME.get(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
        if (stack.method_7909() == null) {
            throw new IllegalArgumentException("unknown item " + a[2] + "; items: " + class_1802.BY_NAME.keySet());
        }
        if (a.length > 4) {
            stack.method_7974(Integer.parseInt(a[4]));
        }
        class_1304 slot = Arrays.stream(class_1304.values()).filter(s -> s.method_5923().equals(a[1])).findFirst().orElse(null);
        if (slot != null) {
            player.method_5673(slot, stack);
        } else {
            player.method_31548().method_5447(Integer.parseInt(a[1]), stack);
        }
    }

    // Puts a block or an entity under the crosshair, in front of the player at the given distance.
    private void target(class_746 player, String[] a) {
        switch (a[1]) {
            case "none" -> client.field_1765 = null;
            // The block goes one below and one along +z of the player whichever way they face, and
            // is made the crosshair target directly instead of by a raycast.
            case "block" -> {
                class_2338 pos = new class_2338((int) Math.floor(player.method_23317()), (int) player.method_23318() - 1,
                        (int) Math.floor(player.method_23321()) + 1);
                world().method_8501(pos, class_2246.BY_NAME.get(a[2].toLowerCase(Locale.ROOT)).method_9564());
                client.field_1765 = new class_3965(pos);
            }
            case "entity" -> {
                class_1297 entity = world().getEntities().stream()
                        .filter(e -> e != player && e.method_5477().getString().equals(a[2])).findFirst().orElse(null);
                if (entity == null) {
                    entity = new class_1309(a[2]);
                    world().getEntities().add(entity);
                }
                double distance = d(a[3]);
                // Yaw 0 faces +z, so yaw 90 at distance 3 puts the entity 3 below the player's x.
                double yaw = Math.toRadians(player.method_36454());
                entity.method_5814(player.method_23317() - Math.sin(yaw) * distance, player.method_23318(),
                        player.method_23321() + Math.cos(yaw) * distance);
                entity.method_18799(new class_243(0, 0, 0));
                client.field_1765 = new class_3966(entity);
            }
            default -> throw new IllegalArgumentException("target block|entity|none");
        }
    }

    private void printOptions() {
        class_315 o = client.field_1690;
        System.out.println("[HOST] options: gamma=" + o.method_42473().method_41753() + " fov=" + o.method_41808().method_41753()
                + " fovEffect=" + o.method_42454().method_41753() + " distortion=" + o.method_42453().method_41753()
                + " bobView=" + o.method_42448().method_41753() + " entityDistance=" + o.method_42517().method_41753()
                + " particles=" + o.method_42475().method_41753() + " graphics=" + o.method_75329().method_41753()
                + " clouds=" + o.method_42528().method_41753() + " shadows=" + o.method_42435().method_41753()
                + " vsync=" + o.method_42433().method_41753() + " biomeBlend=" + o.method_41805().method_41753()
                + " perspective=" + o.method_31044() + " renderFov=" + client.field_1773.getLastFov()
                + (client.field_1687 == null ? "" : " time=" + client.field_1687.method_8532() + " rain=" + client.field_1687.method_8430(1.0F)
                + " yaw=" + client.field_1724.method_36454() + " pitch=" + client.field_1724.method_36455()));
    }

    private void saveFrame(File file) {
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            parent.mkdirs();
            ImageIO.write(client.method_1522().getImage(), "png", file);
            System.out.println("[HOST] frame saved " + file.getPath());
        } catch (Exception e) {
            System.out.println("[HOST] frame not saved: " + e);
        }
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    private static float f(String s) {
        return Float.parseFloat(s);
    }
}
