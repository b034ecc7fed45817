/*
 * Each enable performs one screenshot action chosen by the Action setting and then turns the
 * module off: either opening the gallery screen or capturing through class_318.method_22690.
 * Capture checks the client state, makes sure a screenshots folder exists, picks a timestamped or
 * default file name and hands a callback that reports the result. The callback sends the message
 * to chat if Chat Feedback is on and to a notification that tells success from failure by the
 * message text.
 */
package dev.duck.client.module.utility;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.menu.ScreenshotGalleryScreen;
import dev.duck.client.module.Category;
import dev.duck.client.module.settings.BooleanSetting;
import dev.duck.client.module.settings.ModeSetting;

import java.io.File;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

public final class ScreenshotManagerModule extends dev.duck.client.module.Module {
    /**
     * The pattern uses only digits, hyphens and one underscore, so the name has no colons or
     * spaces.
     */
    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss");

    /**
     * Default is "Capture"; any value other than "Gallery" leads to a capture in onEnable.
     */
    private final ModeSetting action = registerSetting(new ModeSetting("Action", "What happens when this module is enabled.", "Capture", "Capture", "Gallery"));
    private final BooleanSetting timestamped = registerSetting(new BooleanSetting("Timestamped Names", "Save screenshots with date and time in the filename.", true));
    private final BooleanSetting notifyChat = registerSetting(new BooleanSetting("Chat Feedback", "Print screenshot path in chat.", true));

    public ScreenshotManagerModule() {
        super("Screenshot Manager", "Capture screenshots or open the Duck gallery.", Category.UTILITY, GLFW.GLFW_KEY_UNKNOWN);
    }

    @Override
    protected void onEnable() {
        if ("Gallery".equals(action.getValue())) {
            class_310 client = class_310.method_1551();
            // The gallery gets client.field_1755 as its parent screen.
            if (client != null) client.method_1507(new ScreenshotGalleryScreen(client.field_1755));
        } else {
            capture();
        }
        // Runs after either branch, so each enable acts exactly once and the module is ready to be
        // enabled again.
        setEnabled(false);
    }

    public void capture() {
        class_310 client = class_310.method_1551();
        // Returns with no notification if the client, method_1522() or field_1697 is null, since
        // the capture call below needs all of them.
        if (client == null || client.method_1522() == null || client.field_1697 == null) return;

        File screenshots = new File(client.field_1697, "screenshots");
        // mkdirs runs only when the folder is missing; if it fails the user is told and nothing is
        // captured.
        if (!screenshots.exists() && !screenshots.mkdirs()) {
            DuckClient.getInstance().getNotificationManager().notifyInfo("Couldn't create screenshots folder");
            return;
        }

        // With timestamps off, null is passed as the name, leaving the choice of name to
        // class_318.method_22690.
        String fileName = timestamped.getValue()
                ? "duck_" + LocalDateTime.now().format(FORMATTER) + ".png"
                : null;
        // The callback may fire with the capture's message text; publishFeedback turns it into
        // chat and notification output.
        class_318.method_22690(client.field_1697, fileName, client.method_1522(), 1,
                message -> publishFeedback(client, message));
    }

    /**
     * Lets other code open the gallery with its own parent screen instead of going through
     * onEnable.
     */
    public static void openGallery(class_437 parent) {
        class_310 client = class_310.method_1551();
        if (client != null) client.method_1507(new ScreenshotGalleryScreen(parent));
    }

    private void publishFeedback(class_310 client, class_2561 message) {
        String text = message.getString();
        if (notifyChat.getValue() && client.field_1705 != null) {
            // Chat output is scheduled with client.execute rather than sent directly from the
            // callback.
            client.execute(() -> client.field_1705.method_1743().method_1812(class_2561.method_43470("[Duck] " + text)));
        }
        // Failure is judged by a case-insensitive search for "couldn't" or "failed" in the
        // message; any other text counts as saved.
        if (text.toLowerCase().contains("couldn't") || text.toLowerCase().contains("failed")) {
            DuckClient.getInstance().getNotificationManager().notifyInfo("Screenshot failed — check folder permissions");
        } else {
            DuckClient.getInstance().getNotificationManager().notifyInfo("Screenshot saved");
        }
    }
}
