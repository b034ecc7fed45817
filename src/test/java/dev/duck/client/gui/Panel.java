/*
 * Converts panel coordinates into window pixels and sends xdotool moves, clicks and drags through
 * the host, while items() reads back what was drawn.
 */
package dev.duck.client.gui;

import host.HostSession;

import java.util.List;

/**
 * Real clicks at ClickGuiScreen's own (unscaled panel) coordinates: the 560 x 360 panel is drawn
 * scaled by (360 - 16) / 360 about its centre to fit the 640 x 360 screen, and the window has two
 * pixels per scaled one.
 */
final class Panel {
    /**
     * 344 / 360 ≈ 0.9556.
     */
    static final double SCALE = (360 - 16) / 360.0;
    private final HostSession host;
    /** The panel centre; it moves when the panel is dragged. */
    double cx = 320;
    double cy = 180;

    Panel(HostSession host) {
        this.host = host;
    }

    /**
     * Scales the offset from the centre, adds the centre back and doubles for the window: x 100
     * with the centre at 320 gives 2 × (−220 × 0.9556 + 320) ≈ 220.
     */
    String sx(double x) {
        return String.valueOf(Math.round(2 * ((x - cx) * SCALE + cx)));
    }

    String sy(double y) {
        return String.valueOf(Math.round(2 * ((y - cy) * SCALE + cy)));
    }

    /**
     * button takes xdotool's numbers: 1 is the left button, 3 the right.
     */
    void click(double x, double y, int button) throws Exception {
        host.x("xdotool", "mousemove", sx(x), sy(y), "click", String.valueOf(button));
    }

    /**
     * Both ends are mapped with the current centre, so if the drag moves the panel the caller must
     * update cx and cy itself.
     */
    void drag(double x, double y, double toX, double toY) throws Exception {
        host.x("xdotool", "mousemove", sx(x), sy(y), "mousedown", "1");
        host.x("xdotool", "mousemove", sx(toX), sy(toY));
        host.x("xdotool", "mouseup", "1");
    }

    /** The strings the last frame drew. */
    List<String> items() throws InterruptedException {
        // Drops the host's "[HOST] text: " prefix and splits on " | ", so each drawn string is one
        // element; an empty frame yields a single empty string.
        return List.of(host.screenText().replaceFirst("^\\[HOST] text: ", "").split(" \\| "));
    }
}
