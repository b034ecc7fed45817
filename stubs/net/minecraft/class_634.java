// Stand-in for Minecraft's ClientPlayNetworkHandler; the server side is the host's stand-in server.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class class_634 {
    private final class_310 client;
    private final Map<UUID, class_640> playerList = new HashMap<>();

    public class_634(class_310 client) {
        this.client = client;
    }

    public void method_11120(class_2678 packet) {
        client.onJoined(this, packet);
    }

    public class_640 method_2871(UUID uuid) {
        return playerList.get(uuid);
    }

    public void addPlayer(UUID uuid) {
        playerList.put(uuid, new class_640());
    }

    public void method_45729(String content) {
        // The stand-in server echoes chat back to everyone, as a server does.
        System.out.println("[SERVER] chat: " + content);
        // The sender is always shown as Player, whatever the real player's name.
        client.field_1705.method_1743().method_1812(class_2561.method_43470("<Player> " + content));
    }
}
