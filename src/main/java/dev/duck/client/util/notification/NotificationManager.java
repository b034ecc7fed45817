/*
 * Keeps the toast notifications on screen, which tick() ages and render() draws. Each notify
 * method builds a message with a type and pushes it to the front of the list. tick() updates every
 * animation and aims it at 1 while the entry is younger than the display time and at 0 afterwards.
 * It removes entries whose fade has reached 0. render() stacks cards upward from the bottom-right
 * corner and slides and fades each one by its eased progress.
 */
package dev.duck.client.util.notification;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class NotificationManager {
    /**
     * Time in milliseconds, measured from createdAt, before an entry starts fading out.
     */
    private static final int DISPLAY_MS = 2500;
    private static final int WIDTH = 180;
    private static final int HEIGHT = 28;
    private static final int MARGIN = 8;

    /**
     * Index 0 is the newest entry, which render() draws lowest on screen.
     */
    private final List<Notification> notifications = new ArrayList<>();

    public void notifyModuleEnabled(String moduleName) {
        add(new Notification(moduleName + " enabled", NotificationType.SUCCESS));
    }

    public void notifyModuleDisabled(String moduleName) {
        add(new Notification(moduleName + " disabled", NotificationType.INFO));
    }

    public void notifyConfigSaved() {
        add(new Notification("Config saved", NotificationType.SUCCESS));
    }

    public void notifyConfigLoaded(String profileName) {
        add(new Notification("Loaded profile: " + profileName, NotificationType.INFO));
    }

    public void notifyInfo(String message) {
        add(new Notification(message, NotificationType.INFO));
    }

    private void add(Notification notification) {
        // Inserting at the front moves every older card up one slot in render().
        notifications.add(0, notification);
    }

    public void tick() {
        long now = System.currentTimeMillis();
        Iterator<Notification> iterator = notifications.iterator();
        while (iterator.hasNext()) {
            Notification notification = iterator.next();
            notification.animation().update();
            // An entry is dropped only once its time is up and its fade-out has reached 0. update()
            // runs first, so this check sees the current tick's state.
            if (now - notification.createdAt() > DISPLAY_MS && notification.animation().getProgress() == 0f) {
                iterator.remove();
                continue;
            }
            // Once the entry is past its lifetime, the target flips to 0 to start the fade. Until
            // then it is held at 1, which also drives the fade-in of a new entry.
            if (now - notification.createdAt() > DISPLAY_MS) {
                notification.animation().setTarget(0f);
            } else {
                notification.animation().setTarget(1f);
            }
        }
    }

    public void render(class_332 guiGraphics, float tickDelta) {
        class_310 minecraft = class_310.method_1551();
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        int screenWidth = minecraft.method_22683().method_4486();
        int screenHeight = minecraft.method_22683().method_4502();

        for (int i = 0; i < notifications.size(); i++) {
            Notification notification = notifications.get(i);
            float eased = notification.animation().getEased();
            // Cards are right-aligned; with a scaled width of 480, x = 480 - 180 - 8 = 292.
            int x = screenWidth - WIDTH - MARGIN;
            // Stack upwards from the bottom-right corner with a 6px gap
            int y = screenHeight - MARGIN - HEIGHT - (i * (HEIGHT + 6));
            // Slide-in offset: at eased 0 the card sits 20px to the right, at 0.5 it sits 10px
            // right, and at 1 it is flush.
            int offset = (int) ((1f - eased) * 20f);
            x += offset;

            // The panel alpha tops out at 230, so the card stays slightly see-through; eased 0.5
            // gives an alpha of 115.
            int background = ColorUtil.withAlpha(theme.getPanelColor(), (int) (230 * eased));
            int accent = ColorUtil.withAlpha(notification.type().color(theme), (int) (255 * eased));

            RenderUtil.drawDropShadow(guiGraphics, x, y, WIDTH, HEIGHT);
            RenderUtil.fillRounded(guiGraphics, x, y, WIDTH, HEIGHT, background);
            // Draws a 3px accent bar on the left edge, inset 4px at top and bottom.
            guiGraphics.method_25294(x, y + 4, x + 3, y + HEIGHT - 4, accent);
            RenderUtil.drawDuckIcon(guiGraphics, x + 8, y + 8, accent);
            // The text starts at x + 24 to clear the icon drawn at x + 8, and fades with the same
            // eased alpha.
            guiGraphics.method_51439(minecraft.field_1772, class_2561.method_43470(notification.message()), x + 24, y + 10, ColorUtil.withAlpha(theme.getTextColor(), (int) (255 * eased)), false);
        }
    }
}
