// Stand-in for Minecraft's InGameHud: hotbar, vitals, scoreboard, boss bar and chat lines.
package net.minecraft;

import java.util.List;

public class class_329 {
    private final class_310 client;
    private final class_338 chatHud = new class_338();

    public class_329(class_310 client) {
        this.client = client;
    }

    public class_338 method_1743() {
        return chatHud;
    }

    public void method_1753(class_332 context, class_9779 tickCounter) {
        class_746 player = client.field_1724;
        // Left press attacks directly here, whatever the bindings say; in Minecraft a button press
        // goes through the key bindings, and the attack runs from the attack binding.
        if (player == null) {
            return;
        }
        int w = context.method_51421();
        int h = context.method_51443();
        int left = w / 2 - 91;
        context.method_25294(left, h - 22, left + 182, h, 0x80000000);
        for (int slot = 0; slot < 9; slot++) {
            int x = left + 1 + slot * 20;
            if (slot == player.method_31548().method_67532()) {
                context.method_25294(x - 1, h - 23, x + 21, h + 1, 0xFFFFFFFF);
                context.method_25294(x, h - 22, x + 20, h, 0xFF555555);
            }
            context.method_51427(player.method_31548().method_5438(slot), x + 2, h - 19);
        }
        // Health and food are shown as text here, where Minecraft draws heart and food icons.
        String vitals = String.format("Health %.0f  Food %d", player.method_6032(), player.method_7344().method_7586());
        context.method_51433(client.field_1772, vitals, left, h - 34, 0xFFFF5555, true);
        method_55803(context, tickCounter);
        method_70837(context, tickCounter);
        List<String> chat = chatHud.getMessages();
        int y = h - 50;
        // The six newest messages are shown here at all times, with none of the fading that
        // Minecraft's chat applies.
        for (int i = chat.size() - 1; i >= Math.max(0, chat.size() - 6); i--, y -= 10) {
            context.method_25294(2, y - 1, 322, y + 9, 0x60000000);
            context.method_51433(client.field_1772, chat.get(i), 4, y, 0xFFFFFFFF, true);
        }
    }

    private void method_55803(class_332 context, class_9779 tickCounter) {
        String title = client.field_1687 instanceof class_638 world ? world.scoreboardTitle : null;
        if (title == null) {
            return;
        }
        int w = context.method_51421();
        int y = context.method_51443() / 2 - 20;
        context.method_25294(w - 80, y, w - 2, y + 12, 0x50000000);
        context.method_51433(client.field_1772, title, w - 70, y + 2, 0xFFFFFF55, false);
    }

    private void method_70837(class_332 context, class_9779 tickCounter) {
        String name = client.field_1687 instanceof class_638 world ? world.bossBarName : null;
        if (name == null) {
            return;
        }
        int center = context.method_51421() / 2;
        context.method_51433(client.field_1772, name, center - client.field_1772.method_1727(name) / 2, 2, 0xFFFFFFFF, true);
        context.method_25294(center - 91, 12, center + 91, 17, 0xFFE040E0);
    }
}
