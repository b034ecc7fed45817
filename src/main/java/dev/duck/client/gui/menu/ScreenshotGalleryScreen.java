/*
 * Shows the image files in the "screenshots" folder under field_22787.field_1697, either as a
 * scrollable three-column grid of cards or as one full-size preview, with delete and
 * copy-to-clipboard actions. method_25426 rebuilds the newest-first file list and resets the
 * selection. method_25394 draws the grid or the preview depending on previewOpen and selected, and
 * the mouse, scroll and key handlers repeat the same layout arithmetic to hit-test buttons and
 * cards. Textures load lazily per file name into two paired maps, which drawing and deletion
 * share, and method_25419 releases all of them before switching to the parent screen. A copy
 * decodes the file on a daemon thread and posts its status back through field_22787.execute.
 */
package dev.duck.client.gui.menu;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_10799;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Duck client screenshot browser: themed panel with a grid of screenshot
 * cards and a full-size preview.
 *
 * <ul>
 *   <li><b>Click</b> a card to open it full-size.</li>
 *   <li><b>Delete</b> key or Delete button — remove the selected screenshot.</li>
 *   <li><b>C</b> key / Copy button — put the selected image on the system clipboard.</li>
 *   <li><b>Esc</b> — preview back to the grid, or grid back to the parent screen.</li>
 * </ul>
 *
 * <p>{@code method_25421()} returns false, so the gallery does not pause the game.</p>
 */
public final class ScreenshotGalleryScreen extends class_437 {
    /**
     * Cards per row. Grid index i maps to column i % COLS and row i / COLS in drawing, in click
     * handling and in the scroll limit alike.
     */
    private static final int COLS = 3;
    /**
     * Card size and spacing in GUI pixels. One cell is CARD_W + GAP = 172 wide and CARD_H + GAP =
     * 112 tall, so three columns need 3*172-12 = 504 pixels, within the 528 inner width of a full
     * 560-wide panel.
     */
    private static final int CARD_W = 160;
    private static final int CARD_H = 100;
    private static final int GAP = 12;
    /**
     * Screen passed to method_1507 when method_25419 runs.
     */
    private final class_437 parent;
    /**
     * Sorted newest first. selected indexes into this list, so every removal must adjust selected.
     */
    private final List<File> screenshots = new ArrayList<>();
    /**
     * Keyed by File.getName(), the same key sizes uses. drawScaledImage draws only when both maps
     * hold the name, and unloadTexture and destroyTextures clear both together.
     */
    private final Map<String, class_2960> textures = new HashMap<>();
    /**
     * Each value is {width, height} in source pixels, read from the decoded image in
     * ensureTexture.
     */
    private final Map<String, int[]> sizes = new HashMap<>();
    /**
     * Vertical grid offset in pixels, clamped by method_25401 to 0..maxScroll.
     */
    private int scroll;
    /**
     * -1 means nothing is selected; otherwise this is an index into screenshots.
     */
    private int selected = -1;
    /**
     * Chooses the preview over the grid for rendering and input; for drawing it only counts when
     * selected is also in range.
     */
    private boolean previewOpen;
    /**
     * Line shown under the title in both views; the background copy writes it via the executor.
     */
    private String status = "";

    public ScreenshotGalleryScreen(final class_437 parent) {
        super(class_2561.method_43470("Duck Screenshots"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Resets the view after re-reading the folder. With an empty list, selected becomes -1 and
        // ensureTexture returns at once.
        this.reloadList();
        this.scroll = 0;
        this.selected = this.screenshots.isEmpty() ? -1 : 0;
        this.previewOpen = false;
        ensureTexture(this.selected);
    }

    private void reloadList() {
        this.screenshots.clear();
        // A missing or non-directory folder leaves the list empty and the status shows the empty
        // message.
        final File dir = new File(this.field_22787.field_1697, "screenshots");
        if (dir.isDirectory()) {
            // The match ignores case, e.g. "Shot.PNG" and "a.JPEG" both pass.
            final File[] files = dir.listFiles((d, n) -> {
                final String l = n.toLowerCase(Locale.ROOT);
                return l.endsWith(".png") || l.endsWith(".jpg") || l.endsWith(".jpeg");
            });
            // listFiles returns null when the folder can't be read, which also leaves the list
            // empty.
            if (files != null) {
                // Sorting by modification time in descending order puts the newest file at index
                // 0.
                Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
                this.screenshots.addAll(Arrays.asList(files));
            }
        }
        this.status = this.screenshots.isEmpty()
                ? "No screenshots yet — take some in-game!"
                : this.screenshots.size() + " screenshots";
    }

    @Override
    public void method_25394(final class_332 gfx, final int mouseX, final int mouseY, final float delta) {
        final Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        DuckGuiStyle.renderMenuBackground(gfx, this.field_22789, this.field_22790);
        // The range check keeps a leftover previewOpen from indexing past the list; in that case
        // the grid is drawn instead.
        if (this.previewOpen && this.selected >= 0 && this.selected < this.screenshots.size()) {
            renderPreview(gfx, theme, mouseX, mouseY);
            super.method_25394(gfx, mouseX, mouseY, delta);
            return;
        }
        renderGrid(gfx, theme, mouseX, mouseY);
        super.method_25394(gfx, mouseX, mouseY, delta);
    }

    private void renderGrid(final class_332 gfx, final Theme theme, final int mouseX, final int mouseY) {
        // The panel is capped at 560x340 and otherwise leaves 20 px side margins and 25 px top and
        // bottom margins. method_25402 repeats this arithmetic, so both must change together.
        final int panelW = Math.min(560, this.field_22789 - 40);
        final int panelH = Math.min(340, this.field_22790 - 50);
        final int px = (this.field_22789 - panelW) / 2;
        final int py = (this.field_22790 - panelH) / 2;
        RenderUtil.drawDropShadow(gfx, px, py, panelW, panelH);
        RenderUtil.fillRounded(gfx, px, py, panelW, panelH, ColorUtil.withAlpha(theme.getPanelColor(), 235));
        gfx.method_25294(px, py + 4, px + 3, py + panelH - 4, theme.getAccentColor());

        // Header with duck icon.
        RenderUtil.drawDuckIcon(gfx, px + 14, py + 12, theme.getAccentColor());
        gfx.method_51439(this.field_22793, class_2561.method_43470("Duck Screenshots"), px + 32, py + 12, theme.getTextColor(), false);
        gfx.method_51439(this.field_22793, class_2561.method_43470(this.status), px + 32, py + 24, ColorUtil.withAlpha(theme.getHighlightColor(), 200), false);
        // These rectangles must match those tested in method_25402: Done sits 78 px and Delete 158
        // px left of the panel's right edge.
        drawDuckButton(gfx, theme, px + panelW - 78, py + 10, 64, 20, "Done",
                hovered(mouseX, mouseY, px + panelW - 78, py + 10, 64, 20));
        drawDuckButton(gfx, theme, px + panelW - 158, py + 10, 72, 20, "Delete",
                hovered(mouseX, mouseY, px + panelW - 158, py + 10, 72, 20));

        // The card area runs from 40 px below the panel top to 12 px above its bottom. Its height,
        // panelH - 52, is the visible value method_25401 uses for the scroll limit.
        final int top = py + 40;
        final int bottom = py + panelH - 12;
        final int left = px + 16;
        final int cellW = CARD_W + GAP;
        final int cellH = CARD_H + GAP;
        // All card drawing sits between method_44379 with the card-area bounds and the closing
        // method_44380; the header and buttons are drawn before it.
        gfx.method_44379(left, top, left + (panelW - 32), bottom);
        int y = top - this.scroll;
        for (int i = 0; i < this.screenshots.size(); i++) {
            // Example: index 4 is column 1, row 1, so its card sits at left + 172 and y + 112.
            final int col = i % COLS;
            final int row = i / COLS;
            final int cx = left + col * cellW;
            final int cy = y + row * cellH;
            // Cards wholly above top or below bottom are skipped, so only visible cards reach
            // ensureTexture and textures load as the user scrolls.
            if (cy + CARD_H < top || cy > bottom) {
                continue;
            }
            ensureTexture(i);
            // The vertical bounds are clamped to the card area, so a partly scrolled-out card
            // reacts only in its visible part; method_25402 uses the same test for clicks.
            final boolean isHovered = mouseX >= cx && mouseX <= cx + CARD_W
                    && mouseY >= Math.max(cy, top) && mouseY <= Math.min(cy + CARD_H, bottom);
            final boolean isSelected = i == this.selected;
            // Hovered or selected cards get a fixed dark fill, and the others get the theme
            // background, both at alpha 220.
            final int cardColor = ColorUtil.withAlpha(!isHovered && !isSelected ? theme.getBackgroundColor()
                    : ColorUtil.fromHex("#2E2E2E"), 220);
            RenderUtil.fillRounded(gfx, cx, cy, CARD_W, CARD_H, cardColor);
            // The left edge strip is drawn at alpha 230 for the selected card and 100 for the
            // rest.
            gfx.method_25294(cx, cy + 2, cx + 2, cy + CARD_H - 2, ColorUtil.withAlpha(theme.getAccentColor(), isSelected ? 230 : 100));
            final File file = this.screenshots.get(i);
            // The image area leaves 5 px side margins, 4 px on top and 18 px below for the file
            // name.
            drawScaledImage(gfx, file, cx + 5, cy + 4, CARD_W - 10, CARD_H - 22);
            gfx.method_51439(this.field_22793, class_2561.method_43470(shorten(file.getName(), CARD_W - 12)),
                    cx + 6, cy + CARD_H - 12, isSelected ? theme.getAccentColor() : theme.getTextColor(), false);
        }
        gfx.method_44380();
    }

    private void renderPreview(final class_332 gfx, final Theme theme, final int mouseX, final int mouseY) {
        // Dim the menu background so the image stands out.
        gfx.method_25294(0, 0, this.field_22789, this.field_22790, ColorUtil.withAlpha(theme.getBackgroundColor(), 220));
        // method_25394 calls this only when selected is within range, so get cannot go out of
        // bounds.
        final File file = this.screenshots.get(this.selected);
        // Covers a selection whose texture isn't loaded yet; once the name is cached this returns
        // at once.
        ensureTexture(this.selected);

        // Header bar with duck icon + Back / Copy / Delete.
        final int barH = 34;
        RenderUtil.fillRounded(gfx, 12, 10, this.field_22789 - 24, barH, ColorUtil.withAlpha(theme.getPanelColor(), 240));
        gfx.method_25294(12, 14, 15, 10 + barH - 4, theme.getAccentColor());
        RenderUtil.drawDuckIcon(gfx, 22, 18, theme.getAccentColor());
        gfx.method_51439(this.field_22793, class_2561.method_43470(file.getName()), 40, 16, theme.getTextColor(), false);
        gfx.method_51439(this.field_22793, class_2561.method_43470(this.status), 40, 28, ColorUtil.withAlpha(theme.getHighlightColor(), 200), false);
        // Back, Copy and Delete sit 86, 170 and 254 px left of the screen's right edge, and
        // method_25402 tests the same rectangles.
        drawDuckButton(gfx, theme, this.field_22789 - 86, 16, 64, 20, "Back",
                hovered(mouseX, mouseY, this.field_22789 - 86, 16, 64, 20));
        drawDuckButton(gfx, theme, this.field_22789 - 170, 16, 76, 20, "Copy",
                hovered(mouseX, mouseY, this.field_22789 - 170, 16, 76, 20));
        drawDuckButton(gfx, theme, this.field_22789 - 254, 16, 76, 20, "Delete",
                hovered(mouseX, mouseY, this.field_22789 - 254, 16, 76, 20));

        // The image area is inset 24 px on each side, starts 24 px below the bar and ends 16 px
        // above the screen bottom.
        final int maxW = this.field_22789 - 48;
        final int maxH = this.field_22790 - barH - 40;
        drawScaledImage(gfx, file, 24, barH + 24, maxW, maxH);
    }

    /** Draws a loaded image scaled to fit an area, or a "..." placeholder if it isn't loaded. */
    private void drawScaledImage(final class_332 gfx, final File file, final int ax, final int ay,
                                 final int aw, final int ah) {
        final class_2960 id = this.textures.get(file.getName());
        final int[] size = this.sizes.get(file.getName());
        // A name missing from either map means the texture isn't loaded or failed to load, so the
        // placeholder is shown instead.
        if (id == null || size == null) {
            gfx.method_51439(this.field_22793, class_2561.method_43470("..."), ax + 8, ay + 20,
                    ColorUtil.withAlpha(DuckClient.getInstance().getThemeManager().getActiveTheme().getTextColor(), 160), false);
            return;
        }
        // Taking the smaller ratio keeps the aspect ratio and fits both sides. Example: an 800x400
        // image in a 150x78 area gives scale 0.1875, a 150x75 draw, and a 1 px vertical offset.
        final float scale = Math.min((float) aw / size[0], (float) ah / size[1]);
        // Math.max keeps very small scales from producing a zero-size draw.
        final int dw = Math.max(1, (int) (size[0] * scale));
        final int dh = Math.max(1, (int) (size[1] * scale));
        final int dx = ax + (aw - dw) / 2;
        final int dy = ay + (ah - dh) / 2;
        // The whole source region of size[0] x size[1] is drawn at dw x dh, so the image is scaled
        // rather than cropped.
        gfx.method_25302(class_10799.field_56883, id, dx, dy, 0.0F, 0.0F, dw, dh, size[0], size[1], size[0], size[1]);
    }

    private void drawDuckButton(final class_332 gfx, final Theme theme, final int x, final int y,
                                final int w, final int h, final String label, final boolean hover) {
        // The fill switches to the highlight color on hover, and the label always uses the
        // background color.
        RenderUtil.fillRounded(gfx, x, y, w, h, hover ? theme.getHighlightColor() : theme.getAccentColor());
        // Centers the label by its measured width; e.g. a 24 px label in a 64 px button starts at
        // x + 20.
        gfx.method_51439(this.field_22793, class_2561.method_43470(label), x + (w - this.field_22793.method_1727(label)) / 2, y + 6,
                theme.getBackgroundColor(), false);
    }

    private static boolean hovered(final int mx, final int my, final int x, final int y, final int w, final int h) {
        // Bounds are inclusive on all sides, so the hit area is w+1 by h+1 pixels.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    @Override
    public boolean method_25402(final class_11909 click, final boolean doubled) {
        // Coordinates are truncated to ints to match the integer layout values.
        final int mouseX = (int) click.comp_4798();
        final int mouseY = (int) click.comp_4799();
        // Only the left button is handled here. Every other button goes to the default handling.
        if (click.method_74245() != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return super.method_25402(click, doubled);
        }
        // While the preview is open every left click is consumed, so grid cards and grid buttons
        // underneath can't be hit.
        if (this.previewOpen) {
            // Back does the same as Esc: it hides the preview and restores the count status.
            if (hovered(mouseX, mouseY, this.field_22789 - 86, 16, 64, 20)) { this.previewOpen = false; this.status = this.screenshots.size() + " screenshots"; return true; }
            if (hovered(mouseX, mouseY, this.field_22789 - 170, 16, 76, 20)) { copySelectedToClipboard(); return true; }
            // After deleteSelected the selection moves to a neighbouring file. The preview stays
            // open unless the list became empty and selected is -1.
            if (hovered(mouseX, mouseY, this.field_22789 - 254, 16, 76, 20)) { deleteSelected(); this.previewOpen = this.selected >= 0; return true; }
            return true; // clicking the image itself does nothing
        }
        // Same panel arithmetic as renderGrid, and it must stay in step with it.
        final int panelW = Math.min(560, this.field_22789 - 40);
        final int panelH = Math.min(340, this.field_22790 - 50);
        final int px = (this.field_22789 - panelW) / 2;
        final int py = (this.field_22790 - panelH) / 2;
        if (hovered(mouseX, mouseY, px + panelW - 78, py + 10, 64, 20)) { this.method_25419(); return true; }
        // Delete in the grid removes the selected card without opening the preview.
        if (hovered(mouseX, mouseY, px + panelW - 158, py + 10, 72, 20)) { deleteSelected(); return true; }

        final int top = py + 40;
        final int bottom = py + panelH - 12;
        final int left = px + 16;
        // Unlike renderGrid, this loop tests every card. A card outside the area fails because its
        // clamped range is empty; e.g. for a card wholly above top, min(cy+CARD_H, bottom) is
        // below top.
        int y = top - this.scroll;
        final int cellW = CARD_W + GAP;
        final int cellH = CARD_H + GAP;
        for (int i = 0; i < this.screenshots.size(); i++) {
            final int col = i % COLS;
            final int row = i / COLS;
            final int cx = left + col * cellW;
            final int cy = y + row * cellH;
            if (mouseX >= cx && mouseX <= cx + CARD_W && mouseY >= Math.max(cy, top) && mouseY <= Math.min(cy + CARD_H, bottom)) {
                // A hit selects the card and opens the preview at once. A click on empty space
                // falls through to super.
                this.selected = i;
                ensureTexture(i);
                this.previewOpen = true;
                this.status = "Click Copy to put on clipboard · Esc to go back";
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(final double mouseX, final double mouseY, final double horizontalAmount, final double verticalAmount) {
        // Scrolling is consumed in the preview so the hidden grid doesn't move.
        if (this.previewOpen) {
            return true;
        }
        // Ceiling division: 8 screenshots make (8+2)/3 = 3 rows.
        final int rows = (this.screenshots.size() + COLS - 1) / COLS;
        // Example: 3 rows give 336 px of content. At screen height 480, visible is 340-52 = 288,
        // so maxScroll is 48.
        final int content = rows * (CARD_H + GAP);
        final int visible = Math.min(340, this.field_22790 - 50) - 52;
        final int maxScroll = Math.max(0, content - visible);
        // Each wheel step moves 24 px, and a positive verticalAmount lowers scroll. The result is
        // clamped to 0..maxScroll.
        this.scroll = Math.max(0, Math.min(maxScroll, this.scroll - (int) (verticalAmount * 24)));
        return true;
    }

    @Override
    public boolean method_25404(final class_11908 input) {
        // Esc: preview -> grid; grid -> parent screen.
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) {
            // In the preview, Esc returns to the grid and restores the count status, the same as
            // Back.
            if (this.previewOpen) { this.previewOpen = false; this.status = this.screenshots.size() + " screenshots"; return true; }
            // In the grid, Esc goes through method_25419, so textures are released before leaving.
            this.method_25419();
            return true;
        }
        // C: copy the selected screenshot from the grid or the preview.
        if (input.comp_4795() == GLFW.GLFW_KEY_C && (this.previewOpen || this.selected >= 0)) {
            // copySelectedToClipboard checks the range again and reports "Nothing selected" if the
            // index is out of range.
            copySelectedToClipboard();
            return true;
        }
        // Delete: remove the selected screenshot.
        if (input.comp_4795() == GLFW.GLFW_KEY_DELETE) {
            deleteSelected();
            // Closes the preview only when deletion emptied the list; otherwise the preview shows
            // the newly selected file.
            if (this.previewOpen && this.selected < 0) {
                this.previewOpen = false;
            }
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Releases every loaded texture, then hands control to parent through method_1507.
        destroyTextures();
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    // --- Clipboard -----------------------------------------------------

    /** Copies the currently selected screenshot to the OS clipboard. */
    private void copySelectedToClipboard() {
        // Covers both -1 and an index past the end of the list.
        if (this.selected < 0 || this.selected >= this.screenshots.size()) {
            this.status = "Nothing selected";
            return;
        }
        // The File is captured before the thread starts, so a later selection change or deletion
        // doesn't change what gets copied.
        final File file = this.screenshots.get(this.selected);
        this.status = "Copying…";
        // Decode and copy on a background thread; status updates hop back
        // via the game executor.
        final Thread worker = new Thread(() -> {
            // Image decoding and the PowerShell wait of up to 15 s happen on this worker, not on
            // the calling thread.
            final String error = copyImageFile(file);
            // Status and notification are written only inside execute, so the fields this screen
            // draws from change on the executor's thread.
            this.field_22787.execute(() -> {
                if (error == null) {
                    this.status = "Copied to clipboard!";
                    DuckClient.getInstance().getNotificationManager().notifyInfo("Screenshot copied");
                } else {
                    this.status = "Couldn't copy: " + error;
                }
            });
        }, "duck-clipboard");
        // As a daemon thread it doesn't keep the JVM alive if the game exits mid-copy.
        worker.setDaemon(true);
        worker.start();
    }

    /**
     * Puts an image file's pixels on the system clipboard as an image.
     *
     * @return null on success, or a short human-readable reason on failure.
     */
    private static String copyImageFile(final File file) {
        try {
            // ImageIO.read returns null when no installed reader accepts the file.
            final BufferedImage buffered = ImageIO.read(file);
            if (buffered == null) {
                return "unreadable image";
            }
            try {
                // Sets java.awt.headless to false just before the Toolkit call. Any Throwable from
                // this AWT path leads to the Windows fallback.
                System.setProperty("java.awt.headless", "false");
                Toolkit.getDefaultToolkit().getSystemClipboard()
                        .setContents(new ImageTransferable(buffered), null);
                return null;
            } catch (final Throwable awtFailure) {
                if (copyViaWindowsPowerShell(file)) {
                    return null;
                }
                // A failure with a null or blank message yields only the class name, e.g.
                // "HeadlessException"; otherwise the result is "Name: message".
                final String reason = awtFailure.getMessage();
                return awtFailure.getClass().getSimpleName()
                        + (reason == null || reason.isBlank() ? "" : ": " + reason);
            }
        } catch (final Exception e) {
            final String reason = e.getMessage();
            return e.getClass().getSimpleName()
                    + (reason == null || reason.isBlank() ? "" : ": " + reason);
        }
    }

    /** Windows fallback when the java.awt clipboard fails. */
    private static boolean copyViaWindowsPowerShell(final File file) {
        // A missing property becomes an empty string, and any OS name containing "win" counts as
        // Windows.
        final String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        if (!os.contains("win")) {
            return false;
        }
        try {
            // The path goes through an environment variable so no file name can alter the script.
            final String script =
                    "Add-Type -AssemblyName System.Windows.Forms; "
                            + "Add-Type -AssemblyName System.Drawing; "
                            + "$img = [System.Drawing.Image]::FromFile($env:DUCK_SCREENSHOT_PATH); "
                            + "[System.Windows.Forms.Clipboard]::SetImage($img); "
                            + "$img.Dispose()";
            // -STA runs PowerShell in a single-threaded apartment, which
            // System.Windows.Forms.Clipboard requires; -NoProfile skips user profile scripts.
            final ProcessBuilder builder = new ProcessBuilder(
                    "powershell.exe", "-NoProfile", "-STA", "-Command", script);
            // Passes the absolute path, so the child process finds the file regardless of its
            // working directory.
            builder.environment().put("DUCK_SCREENSHOT_PATH", file.getAbsolutePath());
            builder.redirectErrorStream(true);
            final Process process = builder.start();
            // Waits at most 15 s. A timeout, a non-zero exit, or any exception such as
            // powershell.exe not being found counts as failure.
            final boolean finished = process.waitFor(15, TimeUnit.SECONDS);
            return finished && process.exitValue() == 0;
        } catch (final Exception ignored) {
            return false;
        }
    }

    /** {@link Transferable} offering a single image via {@link DataFlavor#imageFlavor}. */
    private static final class ImageTransferable implements Transferable {
        private final Image image;

        private ImageTransferable(final Image image) {
            this.image = image;
        }

        @Override
        public DataFlavor[] getTransferDataFlavors() {
            // Returns a new one-element array on each call, so callers can't change a shared one.
            return new DataFlavor[] {DataFlavor.imageFlavor};
        }

        @Override
        public boolean isDataFlavorSupported(final DataFlavor flavor) {
            return DataFlavor.imageFlavor.equals(flavor);
        }

        @Override
        public Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException {
            // Any flavor other than imageFlavor throws, as the Transferable contract requires.
            if (!this.isDataFlavorSupported(flavor)) {
                throw new UnsupportedFlavorException(flavor);
            }
            return this.image;
        }
    }

    // --- Deletion ------------------------------------------------------

    private void deleteSelected() {
        // Does nothing, and leaves the status unchanged, when nothing valid is selected.
        if (this.selected < 0 || this.selected >= this.screenshots.size()) {
            return;
        }
        final File file = this.screenshots.get(this.selected);
        // The texture is released before the file is deleted, whatever the outcome. If deletion
        // fails, the file stays listed and ensureTexture reloads it when needed.
        unloadTexture(file.getName());
        try {
            // deleteIfExists treats an already missing file as success, so the entry is still
            // removed from the list.
            Files.deleteIfExists(file.toPath());
        } catch (final Exception ignored) {
            this.status = "Couldn't delete " + file.getName();
            return;
        }
        this.screenshots.remove(this.selected);
        // The selection keeps its index, which now holds the next older file, and moves to the
        // last item if that index runs past the end. Examples: deleting index 2 of 3 selects index
        // 1; deleting the only file gives -1.
        if (this.selected >= this.screenshots.size()) {
            this.selected = this.screenshots.size() - 1;
        }
        this.status = this.screenshots.isEmpty() ? "No screenshots left" : this.screenshots.size() + " screenshots";
        // Loads the new selection's texture; with -1 this returns at once.
        ensureTexture(this.selected);
    }

    // --- Texture management (on-demand, grid + preview) --------------

    private void ensureTexture(final int index) {
        // Out-of-range indexes, including -1, are ignored, so callers can pass selected without
        // checking it.
        if (index < 0 || index >= this.screenshots.size()) {
            return;
        }
        final File file = this.screenshots.get(index);
        // The cache is checked by file name. A failed load adds nothing, so the next call tries
        // the file again.
        if (this.textures.containsKey(file.getName())) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            final class_1011 image = class_1011.method_4309(in);
            final class_1043 texture = new class_1043(() -> "duck_ss_" + file.getName(), image);
            // Identifier paths allow only lowercase letters, digits and . _ - /, so the name's hash
            // keeps names that sanitize alike apart. Example: "Shot 1.PNG" becomes
            // "screenshots/shot_1.png_" followed by its hash in hex.
            final class_2960 id = class_2960.method_60655("duckclient", "screenshots/" + sanitize(file.getName())
                    + "_" + Integer.toHexString(file.getName().hashCode()));
            // The texture goes to method_1531()'s method_4616 under id, and unloadTexture and
            // destroyTextures pass that same id to method_4615.
            this.field_22787.method_1531().method_4616(id, texture);
            this.textures.put(file.getName(), id);
            // Stored after textures, so both maps hold the name only once loading has fully
            // succeeded.
            this.sizes.put(file.getName(), new int[] {image.method_4307(), image.method_4323()});
        } catch (final Exception ignored) {
            // Any decode or loading exception only updates the status, and the card shows "..."
            // instead of an image.
            this.status = "Failed to load " + file.getName();
        }
    }

    private void unloadTexture(final String name) {
        // Removes the name from both maps together so they stay paired. A name that was never
        // loaded gives null, and nothing is released.
        final class_2960 id = this.textures.remove(name);
        this.sizes.remove(name);
        if (id != null) {
            this.field_22787.method_1531().method_4615(id);
        }
    }

    private void destroyTextures() {
        final class_1060 manager = this.field_22787.method_1531();
        for (final class_2960 id : this.textures.values()) {
            manager.method_4615(id);
        }
        // Both maps are emptied after the loop, so a later ensureTexture loads each file again.
        this.textures.clear();
        this.sizes.clear();
    }

    private String shorten(final String name, final int maxWidth) {
        // A name that already fits is returned unchanged, without an ellipsis.
        if (this.field_22793.method_1727(name) <= maxWidth) {
            return name;
        }
        String n = name;
        // Drops one trailing character at a time until the name plus "…" fits. It keeps at least 3
        // characters, so a very small maxWidth can still give text wider than maxWidth.
        while (n.length() > 3 && this.field_22793.method_1727(n + "…") > maxWidth) {
            n = n.substring(0, n.length() - 1);
        }
        return n + "…";
    }

    private static String sanitize(final String name) {
        // After lowercasing, every character other than a letter, digit, dot, underscore or hyphen
        // becomes an underscore.
        return name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9._-]", "_");
    }
}
