// Stand-in for Minecraft's ChatHud: keeps the messages and prints each to the console.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    private final List<String> messages = new ArrayList<>();

    public void method_1812(class_2561 message) {
        String text = class_327.strip(message.getString());
        // Kept without limit here, unlike Minecraft's chat, which drops old lines past 100.
        messages.add(text);
        System.out.println("[CHAT] " + text);
    }

    public List<String> getMessages() {
        return messages;
    }
}
