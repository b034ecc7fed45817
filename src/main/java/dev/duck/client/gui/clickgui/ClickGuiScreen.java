/*
 * Draws and drives a centered, draggable settings panel with a category sidebar, a search-filtered
 * module list and a settings column; in the CONFIG category it shows a profile list with load,
 * save, delete and create controls instead. Drawing and input share one layout of fixed offsets
 * from panelX and panelY. Every mouse event is mapped through toLocalX and toLocalY first. Those
 * invert the scale that method_25394 applies around the panel center, so hit tests line up with
 * the drawn rectangles. Choosing a module rebuilds settingComponents through
 * SettingComponentFactory. Key and character input go first to a listening keybind editor, then to
 * the profile name field, then to the search bar.
 */
package dev.duck.client.gui.clickgui;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.animation.Animation;
import dev.duck.client.gui.components.Component;
import dev.duck.client.gui.components.KeybindEditorComponent;
import dev.duck.client.gui.components.SearchBarComponent;
import dev.duck.client.gui.components.SettingComponentFactory;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.Category;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

/**
 * The column rectangles (list at +12 with width 170, settings at +190 with width 230, both 310
 * tall) are written out as literals in each draw, click and scroll method. Moving one column means
 * changing every place that draws or tests it.
 */
public final class ClickGuiScreen extends class_437 {
    private static final int PANEL_WIDTH = 560;
    private static final int PANEL_HEIGHT = 360;
    private static final int SIDEBAR_WIDTH = 128;
    private static final int HEADER_HEIGHT = 34;
    private static final int EDIT_HUD_BUTTON_WIDTH = 72;
    /**
     * Both animations start at 0 with target 1, so the panel fades in and grows when opened.
     * openAnimation drives alpha, and scaleAnimation feeds currentScale.
     */
    private final Animation openAnimation = new Animation(0.0F, 5.5F);
    private final Animation scaleAnimation = new Animation(0.0F, 5.5F);
    private final TooltipManager tooltipManager = new TooltipManager();
    private final SearchBarComponent searchBar;
    /**
     * Panel origin in unscaled screen coordinates. The scale is applied around its center, so this
     * corner is not where the scaled panel appears on screen.
     */
    private int panelX;
    private int panelY;
    /** Scale so the GUI always fits the window. */
    private float fitScale = 1.0F;
    /**
     * True from a header press until the next release. While it is set, drags move the panel and
     * are not passed to setting components.
     */
    private boolean draggingPanel;
    private int dragOffsetX;
    private int dragOffsetY;
    private Category selectedCategory = Category.COMBAT;
    /**
     * Null means no module is chosen. The settings column then shows a placeholder and
     * handleSettingsClick ignores clicks.
     */
    private dev.duck.client.module.Module selectedModule;
    /**
     * Pixel offset of the module list content, kept between zero and the overflow height by
     * clampModuleScroll.
     */
    private int moduleScroll;
    /**
     * Pixel offset of the settings components. It resets to zero whenever the components are
     * rebuilt.
     */
    private int settingsScroll;
    /**
     * Rebuilt only by rebuildSettingComponents. Its components get their bounds during rendering,
     * so clicks test positions from the last drawn frame.
     */
    private List<Component> settingComponents = List.of();
    /**
     * The editor that gets raw key presses until it stops listening. Rebuilding the components
     * clears it.
     */
    private KeybindEditorComponent listeningEditor;
    /**
     * Set when a key press went to a keybind editor, so the character that key types is swallowed
     * too instead of reaching the search bar.
     */
    private boolean swallowTypedChar;

    private String selectedProfile = "default";
    /**
     * Text of the new-profile field. charTyped caps it at 24 characters, and sanitizeProfileName
     * cleans it before use.
     */
    private String newProfileName = "";
    private boolean typingProfileName;
    /**
     * Status line shown in the config column. It is drawn only when not blank.
     */
    private String configStatus = "";
    /**
     * Scroll offset for the profile list. It is only kept at or above zero.
     */
    private int configScroll;

    /**
     * The search bar is created at the origin with width 396, but renderHeader moves it and sets
     * its width to 320 every frame.
     */
    public ClickGuiScreen() {
        super(class_2561.method_43470("Duck Client"));
        this.searchBar = new SearchBarComponent(0, 0, 396);
        this.openAnimation.setTarget(1.0F);
        this.scaleAnimation.setTarget(1.0F);
    }

    @Override
    protected void method_25426() {
        // Treats field_22789 and field_22790 as window width and height and leaves an 8 px margin
        // on each side. Example: at 400x300, the width ratio is 384/560 ≈ 0.686 and the height
        // ratio is 284/360 ≈ 0.789, so fitScale is 0.686. A large window is capped at 1.
        fitScale = Math.min(
                1.0F,
                Math.min(
                        (field_22789 - 16f) / PANEL_WIDTH,
                        (field_22790 - 16f) / PANEL_HEIGHT
                )
        );
        // Centers the unscaled panel. Scaling happens about the panel center, so the scaled panel
        // stays centered too. Any position from an earlier drag is replaced here.
        this.panelX = (this.field_22789 - PANEL_WIDTH) / 2;
        this.panelY = (this.field_22790 - PANEL_HEIGHT) / 2;
        // Clears any listening editor and resets settings scroll, as well as building components
        // for the current module.
        rebuildSettingComponents();
    }

    private float currentScale() {
        // Shrinks the GUI from 92% to 100% of fitScale as the animation eases in. Example:
        // fitScale 0.8 and eased 0.5 give 0.8 × 0.96 = 0.768.
        return fitScale * (0.92F + this.scaleAnimation.getEased() * 0.08F);
    }

    private double toLocalX(double mouseX) {
        // Inverts the translate–scale–translate transform from method_25394. Example: center 400,
        // scale 0.8, mouse at 480 maps to 80 / 0.8 + 400 = 500. The result uses the panel position
        // and scale at the moment of the event.
        float cx = panelX + PANEL_WIDTH / 2f;
        return (mouseX - cx) / currentScale() + cx;
    }

    private double toLocalY(double mouseY) {
        float cy = panelY + PANEL_HEIGHT / 2f;
        return (mouseY - cy) / currentScale() + cy;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Both animations are stepped once per call here, so their progress follows how often this
        // method is called.
        this.openAnimation.update();
        this.scaleAnimation.update();
        float fade = this.openAnimation.getEased();
        float scale = currentScale();
        // The local mouse is truncated to int because the sidebar, list and components test
        // against int rectangles.
        int localMouseX = (int) toLocalX(mouseX);
        int localMouseY = (int) toLocalY(mouseY);

        // Drawn before the matrix push, so the tint covers the whole window and is not scaled with
        // the panel.
        this.renderAcrylicBackground(context, fade);

        Matrix3x2fStack matrices = context.method_51448();
        // Order matters: move the panel center to the origin, scale, then move back, so the panel
        // grows about its center rather than its top-left corner.
        matrices.pushMatrix();
        matrices.translate(panelX + PANEL_WIDTH / 2f, panelY + PANEL_HEIGHT / 2f);
        matrices.scale(scale, scale);
        matrices.translate(-(panelX + PANEL_WIDTH / 2f), -(panelY + PANEL_HEIGHT / 2f));

        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        float opacity = DuckClient.getInstance().getThemeManager().getGuiOpacity();
        // Combines fade and theme opacity into one 0–255 alpha. Example: fade 0.5 and opacity 0.8
        // give 102.
        int alpha = (int) (255.0F * fade * opacity);

        RenderUtil.drawDropShadow(context, this.panelX, this.panelY, PANEL_WIDTH, PANEL_HEIGHT);
        RenderUtil.fillRounded(context, this.panelX, this.panelY, PANEL_WIDTH, PANEL_HEIGHT, ColorUtil.withAlpha(theme.getPanelColor(), alpha));
        this.renderHeader(context, theme, alpha);
        this.renderSidebar(context, theme, localMouseX, localMouseY, alpha);
        // The config view takes the place of both the module list and the settings column.
        if (selectedCategory == Category.CONFIG) {
            renderConfigPanel(context, theme, localMouseX, localMouseY, alpha);
        } else {
            this.renderModuleList(context, theme, localMouseX, localMouseY, alpha);
            this.renderSettingsPanel(context, theme, localMouseX, localMouseY, delta, alpha);
        }
        // Popped before the tooltip is drawn, so the tooltip uses unscaled coordinates and the raw
        // mouse position.
        matrices.popMatrix();

        // The tooltip was set by renderSettingsPanel during this frame. Clearing it afterwards
        // keeps a tooltip from lasting once nothing is hovered.
        this.tooltipManager.render(context, theme, mouseX, mouseY);
        this.tooltipManager.clear();
    }

    /**
     * Left empty; the background tint comes from renderAcrylicBackground inside method_25394
     * instead.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    private void renderAcrylicBackground(class_332 context, float fade) {
        Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
        // Three layers: the theme background at up to 170 alpha, a faint accent wash at 12, and a
        // highlight band over the top third at 8. All three scale with fade.
        context.method_25294(0, 0, this.field_22789, this.field_22790, ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (170.0F * fade)));
        context.method_25294(0, 0, this.field_22789, this.field_22790, ColorUtil.withAlpha(theme.getAccentColor(), (int) (12.0F * fade)));
        context.method_25294(0, 0, this.field_22789, this.field_22790 / 3, ColorUtil.withAlpha(theme.getHighlightColor(), (int) (8.0F * fade)));
    }

    private void renderHeader(class_332 context, Theme theme, int alpha) {
        RenderUtil.fillRounded(context, this.panelX, this.panelY, PANEL_WIDTH, HEADER_HEIGHT, ColorUtil.withAlpha(theme.getBackgroundColor(), alpha));
        RenderUtil.drawDuckIcon(context, this.panelX + 12, this.panelY + 10, theme.getAccentColor());
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Duck Client"), this.panelX + 30, this.panelY + 12, theme.getTextColor(), false);
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Just ducks"), this.panelX + 30, this.panelY + 22, ColorUtil.withAlpha(theme.getHighlightColor(), alpha), false);

        int editX = getEditHudButtonX();
        int editY = getEditHudButtonY();
        RenderUtil.fillRounded(context, editX, editY, EDIT_HUD_BUTTON_WIDTH, 20, ColorUtil.withAlpha(theme.getAccentColor(), alpha));
        String editLabel = "Edit HUD";
        // Centers the label in the 72 px button using integer division on the leftover width.
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470(editLabel), editX + (EDIT_HUD_BUTTON_WIDTH - this.field_22787.field_1772.method_1727(editLabel)) / 2, editY + 6, theme.getBackgroundColor(), false);

        // Bounds are set in local coordinates each frame, matching the local coordinates passed to
        // searchBar.isHovered and mouseClicked.
        this.searchBar.setBounds(this.panelX + SIDEBAR_WIDTH + 16, this.panelY + 6, 320, this.searchBar.getHeight());
        // The search bar is given a fixed 0,0 mouse position and zero delta rather than the
        // cursor.
        this.searchBar.render(context, theme, 0, 0, 0.0F);
    }

    private void renderSidebar(class_332 context, Theme theme, int mouseX, int mouseY, int alpha) {
        int sidebarX = this.panelX;
        int sidebarY = this.panelY + HEADER_HEIGHT;
        int sidebarHeight = PANEL_HEIGHT - HEADER_HEIGHT;
        context.method_25294(sidebarX, sidebarY, sidebarX + SIDEBAR_WIDTH, sidebarY + sidebarHeight, ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (alpha * 0.85F)));

        // Category rows are 24 px tall on a 30 px pitch, starting 10 px below the header.
        // handleSidebarClick walks the same geometry and must stay in step.
        int y = sidebarY + 10;
        for (Category category : Category.values()) {
            boolean selected = category == this.selectedCategory;
            // Hover spans the row inset by 8 px on each side, with inclusive edges, the same as
            // the click test.
            boolean hovered = mouseX >= sidebarX + 8 && mouseX <= sidebarX + SIDEBAR_WIDTH - 8 && mouseY >= y && mouseY <= y + 24;
            int color = selected ? theme.getAccentColor() : (hovered ? ColorUtil.withAlpha(theme.getSecondaryColor(), 180) : ColorUtil.withAlpha(theme.getPanelColor(), 160));
            RenderUtil.fillRounded(context, sidebarX + 8, y, SIDEBAR_WIDTH - 16, 24, color);
            if (selected) {
                RenderUtil.drawDuckIcon(context, sidebarX + 14, y + 7, theme.getBackgroundColor());
            }
            context.method_51439(this.field_22787.field_1772, class_2561.method_43470(category.getDisplayName()), sidebarX + 28, y + 8, selected ? theme.getBackgroundColor() : theme.getTextColor(), false);
            y += 30;
        }
    }

    private void renderModuleList(class_332 context, Theme theme, int mouseX, int mouseY, int alpha) {
        int listX = this.panelX + SIDEBAR_WIDTH + 12;
        int listY = this.panelY + HEADER_HEIGHT + 8;
        int listWidth = 170;
        int listHeight = 310;
        // The rows below are drawn between method_44379, given the list rectangle, and
        // method_44380.
        RenderUtil.fillRounded(context, listX, listY, listWidth, listHeight, ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (alpha * 0.7F)));

        List<dev.duck.client.module.Module> modules = getFilteredModules();
        // Clamped while drawing, so the scroll is corrected as soon as a search query shrinks the
        // list.
        clampModuleScroll(modules.size(), listHeight);
        context.method_44379(listX, listY, listX + listWidth, listY + listHeight);
        // Rows are 22 px tall on a 26 px pitch, starting 6 px into the list and shifted up by the
        // scroll.
        int y = listY + 6 - this.moduleScroll;
        for (dev.duck.client.module.Module module : modules) {
            // Stops at the first row starting below the list, and skips rows whose bottom is above
            // the top. Example: with scroll 52, the first row sits at listY − 46 and is skipped;
            // the second, at listY − 20, is drawn because its bottom reaches listY + 4.
            if (y > listY + listHeight) {
                break;
            }
            if (y + 24 >= listY) {
                boolean selected = module == this.selectedModule;
                // Hover is limited to the visible part of a partly scrolled row, so a row cut off
                // at an edge can't be hovered outside the list.
                boolean hovered = mouseX >= listX + 4 && mouseX <= listX + listWidth - 4 && mouseY >= Math.max(y, listY) && mouseY <= Math.min(y + 22, listY + listHeight);
                int bg = selected ? ColorUtil.withAlpha(theme.getAccentColor(), 220) : (hovered ? ColorUtil.withAlpha(theme.getSecondaryColor(), 160) : ColorUtil.withAlpha(theme.getPanelColor(), 140));
                RenderUtil.fillRounded(context, listX + 4, y, listWidth - 8, 22, bg);

                float toggleProgress = module.getAnimationProgress();
                // The small indicator fades from the panel color to the highlight color as the
                // module's toggle animation moves from 0 to 1.
                int indicatorColor = ColorUtil.blend(ColorUtil.withAlpha(theme.getPanelColor(), 180), theme.getHighlightColor(), toggleProgress);
                context.method_25294(listX + 8, y + 8, listX + 12, y + 14, indicatorColor);
                context.method_51439(this.field_22787.field_1772, class_2561.method_43470(module.getName()), listX + 16, y + 7, selected ? theme.getBackgroundColor() : theme.getTextColor(), false);
            }
            y += 26;
        }
        context.method_44380();
    }

    private void renderSettingsPanel(class_332 context, Theme theme, int mouseX, int mouseY, float delta, int alpha) {
        int settingsX = this.panelX + SIDEBAR_WIDTH + 190;
        int settingsY = this.panelY + HEADER_HEIGHT + 8;
        int settingsWidth = 230;
        int settingsHeight = 310;
        RenderUtil.fillRounded(context, settingsX, settingsY, settingsWidth, settingsHeight, ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (alpha * 0.7F)));

        if (this.selectedModule == null) {
            context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Select a module"), settingsX + 12, settingsY + 12, ColorUtil.withAlpha(theme.getTextColor(), 180), false);
            return;
        }

        context.method_51439(this.field_22787.field_1772, class_2561.method_43470(this.selectedModule.getName()), settingsX + 12, settingsY + 8, theme.getAccentColor(), false);
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470(this.selectedModule.getDescription()), settingsX + 12, settingsY + 22, ColorUtil.withAlpha(theme.getTextColor(), 180), false);

        // The Enabled row sits 40 px below the settings top. handleSettingsClick tests the same 22
        // px band.
        int toggleY = settingsY + 40;
        RenderUtil.fillRounded(context, settingsX + 10, toggleY, settingsWidth - 20, 22, ColorUtil.withAlpha(theme.getPanelColor(), 180));
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Enabled"), settingsX + 16, toggleY + 7, theme.getTextColor(), false);
        int switchX = settingsX + settingsWidth - 44;
        float progress = this.selectedModule.getAnimationProgress();
        int trackColor = ColorUtil.blend(theme.getPanelColor(), theme.getAccentColor(), progress);
        RenderUtil.fillRounded(context, switchX, toggleY + 5, 28, 12, trackColor);
        // The knob slides 14 px across the 28 px track: at progress 0 it sits at switchX + 2, and
        // at 1 at switchX + 16, ending at switchX + 26.
        int knobX = switchX + 2 + (int) (14 * progress);
        context.method_25294(knobX, toggleY + 7, knobX + 10, toggleY + 15, theme.getTextColor());

        clampSettingsScroll(settingsHeight);
        // Components sit below the fixed header area that ends at 68 px. They start at 72, so the
        // first one has a 4 px gap.
        context.method_44379(settingsX, settingsY + 68, settingsX + settingsWidth, settingsY + settingsHeight);
        int componentY = settingsY + 72 - this.settingsScroll;
        for (Component component : this.settingComponents) {
            // Bounds are set here every frame, and click handling reads them. Components therefore
            // react at the positions from the last render.
            component.setBounds(settingsX + 10, componentY, settingsWidth - 20, component.getHeight());
            component.render(context, theme, mouseX, mouseY, delta);
            // The tooltip is only taken from a component whose hover point lies in the visible
            // content band, so a component scrolled out of view doesn't show one.
            if (component.isHovered(mouseX, mouseY) && mouseY >= settingsY + 68 && mouseY <= settingsY + settingsHeight) {
                this.tooltipManager.setTooltip(component.getTooltip());
            }
            // The 6 px gap must match the per-component spacing that clampSettingsScroll adds up.
            componentY += component.getHeight() + 6;
        }
        context.method_44380();
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = toLocalX(click.comp_4798());
        double mouseY = toLocalY(click.comp_4799());
        int button = click.method_74245();

        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && isEditHudButtonHovered(mouseX, mouseY)) {
            // Opens HudEditorScreen with this screen passed to it.
            this.field_22787.method_1507(new HudEditorScreen(this));
            return true;
        }

        // The header strip starts a drag unless the press lands on the Edit HUD button or the
        // search bar. This test uses local coordinates.
        if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT && mouseX >= this.panelX && mouseX <= this.panelX + PANEL_WIDTH
                && mouseY >= this.panelY && mouseY <= this.panelY + HEADER_HEIGHT
                && !isEditHudButtonHovered(mouseX, mouseY) && !this.searchBar.isHovered(mouseX, mouseY)) {
            this.draggingPanel = true;
            // Keeps the grab point under the cursor while dragging. The offsets are in screen
            // coordinates, like the panel position, because local ones move with the panel.
            this.dragOffsetX = (int) click.comp_4798() - this.panelX;
            this.dragOffsetY = (int) click.comp_4799() - this.panelY;
            return true;
        }

        // The search bar gets every press that reaches this point. Its result is ignored, so the
        // press keeps going to the handlers below.
        this.searchBar.mouseClicked(mouseX, mouseY, button);
        if (handleSidebarClick(mouseX, mouseY)) {
            return true;
        }

        if (selectedCategory == Category.CONFIG) {
            // In CONFIG, module, toggle and component handling are skipped entirely.
            return handleConfigClick(mouseX, mouseY, button) || super.method_25402(click, doubled);
        }

        if (handleModuleClick(mouseX, mouseY, button)) {
            return true;
        }

        if (handleSettingsClick(mouseX, mouseY, button)) {
            return true;
        }

        // Components only get presses inside the visible content band. Any editor that is
        // listening after its press becomes listeningEditor; if several are, the last one in the
        // list wins.
        if (isInSettingsContentArea(mouseX, mouseY)) {
            for (Component component : this.settingComponents) {
                component.mouseClicked(mouseX, mouseY, button);
                if (component instanceof KeybindEditorComponent editor && editor.isListening()) {
                    this.listeningEditor = editor;
                }
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Ends a panel drag on any release. The release then goes to every component with no area
        // test, so one that was pressed still gets it after the cursor leaves its area.
        this.draggingPanel = false;
        double mouseX = toLocalX(click.comp_4798());
        double mouseY = toLocalY(click.comp_4799());
        for (Component component : this.settingComponents) {
            component.mouseReleased(mouseX, mouseY, click.method_74245());
        }
        return super.method_25406(click);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        double mouseX = toLocalX(click.comp_4798());
        double mouseY = toLocalY(click.comp_4799());
        // The panel follows the raw cursor minus the grab offset. Example: grabbed at screen x 300
        // with panelX 200 gives offset 100; moving to 350 puts panelX at 250.
        if (this.draggingPanel) {
            this.panelX = (int) click.comp_4798() - this.dragOffsetX;
            this.panelY = (int) click.comp_4799() - this.dragOffsetY;
            return true;
        }

        for (Component component : this.settingComponents) {
            component.mouseDragged(mouseX, mouseY, click.method_74245());
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Both coordinates are turned into local ones before the column tests, because those
        // rectangles are in unscaled panel space.
        mouseX = toLocalX(mouseX);
        mouseY = toLocalY(mouseY);
        int listX = this.panelX + SIDEBAR_WIDTH + 12;
        int listY = this.panelY + HEADER_HEIGHT + 8;
        int listWidth = 170;
        int listHeight = 310;
        int settingsX = this.panelX + SIDEBAR_WIDTH + 190;
        int settingsY = this.panelY + HEADER_HEIGHT + 8;
        int settingsWidth = 230;
        int settingsHeight = 310;

        // The list rectangle scrolls the profile list in CONFIG and the module list otherwise, 18
        // px per wheel unit. A positive amount lowers the offset and moves the content down.
        if (mouseX >= listX && mouseX <= listX + listWidth && mouseY >= listY && mouseY <= listY + listHeight) {
            if (selectedCategory == Category.CONFIG) {
                this.configScroll -= (int) (verticalAmount * 18.0);
                this.configScroll = Math.max(0, this.configScroll);
            } else {
                this.moduleScroll -= (int) (verticalAmount * 18.0);
                // The module count comes from the filtered list, so the limit follows the current
                // search query.
                clampModuleScroll(getFilteredModules().size(), listHeight);
            }
            return true;
        }

        if (mouseX >= settingsX && mouseX <= settingsX + settingsWidth && mouseY >= settingsY && mouseY <= settingsY + settingsHeight) {
            // Scrolling over the settings column moves the components, limited by
            // clampSettingsScroll.
            this.settingsScroll -= (int) (verticalAmount * 18.0);
            clampSettingsScroll(settingsHeight);
            return true;
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int keyCode = input.comp_4795();
        swallowTypedChar = false;
        // A listening keybind editor gets every key first, including Escape. It is released once it
        // stops listening.
        if (listeningEditor != null) {
            listeningEditor.keyPressed(keyCode);
            if (!listeningEditor.isListening()) {
                listeningEditor = null;
            }
            swallowTypedChar = true;
            return true;
        }

        // While the name field is active, Escape only leaves the field rather than closing the
        // screen, and Enter creates the profile.
        if (typingProfileName) {
            if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
                typingProfileName = false;
                return true;
            }
            if (keyCode == GLFW.GLFW_KEY_ENTER) {
                createProfileFromField();
                return true;
            }
            // Backspace on an empty name falls through to the final return, so it is still
            // consumed.
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE && !newProfileName.isEmpty()) {
                newProfileName = newProfileName.substring(0, newProfileName.length() - 1);
                return true;
            }
            // Swallow everything else so keys don't reach the search bar while typing.
            return true;
        }

        // The search bar sees every key, Escape included, before Escape runs method_25419.
        this.searchBar.keyPressed(keyCode);
        // Escape closes the screen only after the search bar has seen it, and only when no editor
        // or name field took it first.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        // Drops exactly one character after a key that went to a keybind editor, then clears the
        // flag.
        if (swallowTypedChar) {
            swallowTypedChar = false;
            return true;
        }
        if (typingProfileName) {
            char typed = (char) input.comp_4793();
            // Character.isLetterOrDigit also accepts non-ASCII letters, which sanitizeProfileName
            // later removes. Example: typing "Ünï" gives the name "n". Characters past 24 are
            // ignored but still consumed.
            if (Character.isLetterOrDigit(typed) || typed == '_' || typed == '-' || typed == ' ') {
                if (newProfileName.length() < 24) {
                    newProfileName = newProfileName + typed;
                }
            }
            return true;
        }
        // Characters that the name field doesn't take go to the search bar and are then passed to
        // the superclass.
        this.searchBar.charTyped((char) input.comp_4793());
        return super.method_25400(input);
    }

    @Override
    public void method_25419() {
        // Both animation targets are lowered before method_1507 is called with null.
        this.openAnimation.setTarget(0.0F);
        this.scaleAnimation.setTarget(0.0F);
        this.field_22787.method_1507(null);
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * A press on any category row selects it, even the current one. This clears the module
     * selection, module scroll and name typing. rebuildSettingComponents then leaves no
     * components, because no module is selected.
     */
    private boolean handleSidebarClick(double mouseX, double mouseY) {
        int sidebarX = this.panelX;
        int sidebarY = this.panelY + HEADER_HEIGHT;
        int y = sidebarY + 10;
        for (Category category : Category.values()) {
            if (mouseX >= sidebarX + 8 && mouseX <= sidebarX + SIDEBAR_WIDTH - 8 && mouseY >= y && mouseY <= y + 24) {
                this.selectedCategory = category;
                this.selectedModule = null;
                this.moduleScroll = 0;
                this.typingProfileName = false;
                // Entering CONFIG sets the selected profile to the active one and shows it in the
                // status line.
                if (category == Category.CONFIG) {
                    this.selectedProfile = DuckClient.getInstance().getConfigManager().getActiveProfile();
                    this.configStatus = "Active: " + this.selectedProfile;
                }
                rebuildSettingComponents();
                return true;
            }
            y += 30;
        }
        return false;
    }

    /**
     * Left click selects a module and rebuilds its components. Right click toggles it. Other
     * buttons are consumed on a row but do nothing.
     */
    private boolean handleModuleClick(double mouseX, double mouseY, int button) {
        int listX = this.panelX + SIDEBAR_WIDTH + 12;
        int listY = this.panelY + HEADER_HEIGHT + 8;
        int listWidth = 170;
        int listHeight = 310;
        if (mouseX < listX || mouseX > listX + listWidth || mouseY < listY || mouseY > listY + listHeight) {
            return false;
        }

        List<dev.duck.client.module.Module> modules = getFilteredModules();
        int y = listY + 6 - this.moduleScroll;
        for (dev.duck.client.module.Module module : modules) {
            // Matches the rendered row: the row must overlap the list and the point must lie in
            // the row and in the list. Presses in the 4 px gaps between rows return false and go
            // on to later handlers.
            if (y + 22 >= listY && y <= listY + listHeight && mouseX >= listX + 4 && mouseX <= listX + listWidth - 4 && mouseY >= y && mouseY <= y + 22
                    && mouseY >= listY && mouseY <= listY + listHeight) {
                if (button == GLFW.GLFW_MOUSE_BUTTON_LEFT) {
                    this.selectedModule = module;
                    rebuildSettingComponents();
                } else if (button == GLFW.GLFW_MOUSE_BUTTON_RIGHT) {
                    module.toggle();
                }
                return true;
            }
            y += 26;
        }
        return false;
    }

    private boolean handleSettingsClick(double mouseX, double mouseY, int button) {
        // Only a left press on the Enabled row counts. Everything else falls through to the
        // setting components.
        if (this.selectedModule == null || button != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return false;
        }

        int settingsX = this.panelX + SIDEBAR_WIDTH + 190;
        int settingsY = this.panelY + HEADER_HEIGHT + 8;
        int settingsWidth = 230;
        int toggleY = settingsY + 40;
        if (mouseX >= settingsX + 10 && mouseX <= settingsX + settingsWidth - 10 && mouseY >= toggleY && mouseY <= toggleY + 22) {
            this.selectedModule.toggle();
            return true;
        }
        return false;
    }

    private List<dev.duck.client.module.Module> getFilteredModules() {
        // The query is trimmed and lower-cased with Locale.ROOT, and a module matches by name or
        // description. Example: "  SPR " becomes "spr" and matches "Sprint". An empty query keeps
        // every module in the category.
        String query = this.searchBar.getQuery().trim().toLowerCase(Locale.ROOT);
        return DuckClient.getInstance().getModuleManager().getModules(this.selectedCategory).stream()
                .filter(module -> query.isEmpty()
                        || module.getName().toLowerCase(Locale.ROOT).contains(query)
                        || module.getDescription().toLowerCase(Locale.ROOT).contains(query))
                .toList();
    }

    private void rebuildSettingComponents() {
        // The old components go, so an editor among them that was listening takes no more keys.
        this.listeningEditor = null;
        if (this.selectedModule == null) {
            this.settingComponents = List.of();
            this.settingsScroll = 0;
            return;
        }

        // Copied into a new ArrayList from the factory result, and the scroll is reset so the new
        // list starts at the top.
        this.settingComponents = new ArrayList<>(SettingComponentFactory.create(this.selectedModule.getSettings(), 0, 0, 212));
        this.settingsScroll = 0;
    }

    private void clampModuleScroll(int moduleCount, int listHeight) {
        // The content is 26 px per module plus 12 px of padding. Example: 20 modules give 532, so
        // the maximum scroll is 532 − 310 = 222. 10 modules give 272, so the list can't scroll.
        int contentHeight = (moduleCount * 26) + 12;
        int maxScroll = Math.max(0, contentHeight - listHeight);
        this.moduleScroll = Math.max(0, Math.min(maxScroll, this.moduleScroll));
    }

    private void clampSettingsScroll(int settingsHeight) {
        // Adds up each component's height plus the 6 px gap used by renderSettingsPanel.
        int contentHeight = 0;
        for (Component component : this.settingComponents) {
            contentHeight += component.getHeight() + 6;
        }
        // The visible band is the panel height minus the 68 px header area, which is 242 for the
        // 310 px column. Example: three 20 px components give 78, so the scroll stays at 0.
        int visibleHeight = Math.max(0, settingsHeight - 68);
        int maxScroll = Math.max(0, contentHeight - visibleHeight);
        this.settingsScroll = Math.max(0, Math.min(maxScroll, this.settingsScroll));
    }

    private boolean isInSettingsContentArea(double mouseX, double mouseY) {
        int settingsX = this.panelX + SIDEBAR_WIDTH + 190;
        int settingsY = this.panelY + HEADER_HEIGHT + 8;
        int settingsWidth = 230;
        int settingsHeight = 310;
        // This band is the same one renderSettingsPanel uses for its component region and tooltip
        // check.
        return mouseX >= settingsX && mouseX <= settingsX + settingsWidth
                && mouseY >= settingsY + 68 && mouseY <= settingsY + settingsHeight;
    }

    private int getEditHudButtonX() {
        // Right-aligned 10 px inside the panel: panelX + 560 − 72 − 10 = panelX + 478.
        return this.panelX + PANEL_WIDTH - EDIT_HUD_BUTTON_WIDTH - 10;
    }

    private int getEditHudButtonY() {
        return this.panelY + 7;
    }

    private boolean isEditHudButtonHovered(double mouseX, double mouseY) {
        int x = getEditHudButtonX();
        int y = getEditHudButtonY();
        // Edges are inclusive and the button is 20 px tall, matching the rectangle renderHeader
        // draws.
        return mouseX >= x && mouseX <= x + EDIT_HUD_BUTTON_WIDTH && mouseY >= y && mouseY <= y + 20;
    }

    /**
     * Fills both columns with the config view: profile names on the left, and status, action
     * buttons and the new-name field on the right. The geometry here must match handleConfigClick
     * exactly.
     */
    private void renderConfigPanel(class_332 context, Theme theme, int mouseX, int mouseY, int alpha) {
        int listX = this.panelX + SIDEBAR_WIDTH + 12;
        int listY = this.panelY + HEADER_HEIGHT + 8;
        int listWidth = 170;
        int listHeight = 310;
        int settingsX = this.panelX + SIDEBAR_WIDTH + 190;
        int settingsY = this.panelY + HEADER_HEIGHT + 8;
        int settingsWidth = 230;
        int settingsHeight = 310;

        RenderUtil.fillRounded(context, listX, listY, listWidth, listHeight,
                ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (alpha * 0.7F)));
        RenderUtil.fillRounded(context, settingsX, settingsY, settingsWidth, settingsHeight,
                ColorUtil.withAlpha(theme.getBackgroundColor(), (int) (alpha * 0.7F)));

        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Profiles"), listX + 8, listY + 6,
                theme.getAccentColor(), false);
        // Profiles are listed in the map's key iteration order, and the active one is marked with
        // " *".
        Map<String, Path> profiles =
                DuckClient.getInstance().getConfigManager().listProfiles();
        String active = DuckClient.getInstance().getConfigManager().getActiveProfile();
        // A null or blank selection falls back to the active profile before the rows are drawn.
        if (selectedProfile == null || selectedProfile.isBlank()) {
            selectedProfile = active;
        }
        // Rows start 24 px down, below the "Profiles" title, and hover is limited to the part from
        // 20 px to the list bottom.
        context.method_44379(listX, listY + 20, listX + listWidth, listY + listHeight);
        int y = listY + 24 - this.configScroll;
        for (String name : profiles.keySet()) {
            boolean selected = name.equals(selectedProfile);
            boolean hovered = mouseX >= listX + 4 && mouseX <= listX + listWidth - 4
                    && mouseY >= Math.max(y, listY + 20)
                    && mouseY <= Math.min(y + 22, listY + listHeight);
            int bg = selected ? ColorUtil.withAlpha(theme.getAccentColor(), 220)
                    : (hovered ? ColorUtil.withAlpha(theme.getSecondaryColor(), 160)
                    : ColorUtil.withAlpha(theme.getPanelColor(), 140));
            RenderUtil.fillRounded(context, listX + 4, y, listWidth - 8, 22, bg);
            String label = name.equals(active) ? name + " *" : name;
            context.method_51439(this.field_22787.field_1772, class_2561.method_43470(label), listX + 10, y + 7,
                    selected ? theme.getBackgroundColor() : theme.getTextColor(), false);
            y += 26;
        }
        context.method_44380();

        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Config"), settingsX + 12, settingsY + 8,
                theme.getAccentColor(), false);
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("Active: " + active),
                settingsX + 12, settingsY + 22,
                ColorUtil.withAlpha(theme.getHighlightColor(), 220), false);

        if (!this.configStatus.isBlank()) {
            context.method_51439(this.field_22787.field_1772, class_2561.method_43470(this.configStatus),
                    settingsX + 12, settingsY + 36,
                    ColorUtil.withAlpha(theme.getTextColor(), 180), false);
        }

        // Load, Save and Delete are stacked on a 28 px pitch at 56, 84 and 112. handleConfigClick
        // tests the same rectangles.
        drawConfigButton(context, theme, settingsX + 12, settingsY + 56, settingsWidth - 24, 22, "Load",
                hoveredButton(mouseX, mouseY, settingsX + 12, settingsY + 56, settingsWidth - 24, 22));
        drawConfigButton(context, theme, settingsX + 12, settingsY + 84, settingsWidth - 24, 22, "Save",
                hoveredButton(mouseX, mouseY, settingsX + 12, settingsY + 84, settingsWidth - 24, 22));
        drawConfigButton(context, theme, settingsX + 12, settingsY + 112, settingsWidth - 24, 22, "Delete",
                hoveredButton(mouseX, mouseY, settingsX + 12, settingsY + 112, settingsWidth - 24, 22));

        context.method_51439(this.field_22787.field_1772, class_2561.method_43470("New profile name"), settingsX + 12, settingsY + 148,
                ColorUtil.withAlpha(theme.getTextColor(), 180), false);
        int fieldY = settingsY + 162;
        // The field is drawn darker while typing is active.
        RenderUtil.fillRounded(context, settingsX + 12, fieldY, settingsWidth - 24, 20,
                ColorUtil.withAlpha(typingProfileName ? ColorUtil.fromHex("#2E2E2E") : theme.getPanelColor(), 200));
        // The placeholder shows only when the field is empty and not active. While typing, an
        // underscore is added as a cursor.
        String shown = newProfileName.isEmpty() && !typingProfileName
                ? "click + type\u2026"
                : newProfileName + (typingProfileName ? "_" : "");
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470(shown), settingsX + 18, fieldY + 6,
                theme.getTextColor(), false);

        // Create / Save As sits at 190, below the 20 px name field at 162.
        drawConfigButton(context, theme, settingsX + 12, settingsY + 190, settingsWidth - 24, 22,
                "Create / Save As",
                hoveredButton(mouseX, mouseY, settingsX + 12, settingsY + 190, settingsWidth - 24, 22));
    }

    private void drawConfigButton(class_332 context, Theme theme, int x, int y, int w, int h,
                                  String label, boolean hovered) {
        // Hovered buttons use the highlight color instead of the accent. The label is centered by
        // integer division on the leftover width.
        RenderUtil.fillRounded(context, x, y, w, h,
                hovered ? theme.getHighlightColor() : theme.getAccentColor());
        context.method_51439(this.field_22787.field_1772, class_2561.method_43470(label),
                x + (w - this.field_22787.field_1772.method_1727(label)) / 2, y + 7,
                theme.getBackgroundColor(), false);
    }

    private static boolean hoveredButton(int mx, int my, int x, int y, int w, int h) {
        // Edges are inclusive. Callers with double coordinates cast them to int first.
        return mx >= x && mx <= x + w && my >= y && my <= y + h;
    }

    /**
     * Handles left presses in the config view, checking profile rows first, then the buttons and
     * the name field.
     */
    private boolean handleConfigClick(double mouseX, double mouseY, int button) {
        if (button != GLFW.GLFW_MOUSE_BUTTON_LEFT) {
            return false;
        }
        int listX = this.panelX + SIDEBAR_WIDTH + 12;
        int listY = this.panelY + HEADER_HEIGHT + 8;
        int listWidth = 170;
        int listHeight = 310;
        int settingsX = this.panelX + SIDEBAR_WIDTH + 190;
        int settingsY = this.panelY + HEADER_HEIGHT + 8;
        int settingsWidth = 230;

        Map<String, Path> profiles =
                DuckClient.getInstance().getConfigManager().listProfiles();
        int y = listY + 24 - this.configScroll;
        for (String name : profiles.keySet()) {
            // Uses the same clipped vertical range as the drawn rows, so a row partly hidden under
            // the title only reacts in its visible part.
            if (mouseX >= listX + 4 && mouseX <= listX + listWidth - 4
                    && mouseY >= Math.max(y, listY + 20)
                    && mouseY <= Math.min(y + 22, listY + listHeight)) {
                this.selectedProfile = name;
                this.typingProfileName = false;
                this.configStatus = "Selected: " + name;
                return true;
            }
            y += 26;
        }

        // Load and Save both act on selectedProfile, not on the name typed in the field.
        if (hoveredButton((int) mouseX, (int) mouseY, settingsX + 12, settingsY + 56, settingsWidth - 24, 22)) {
            DuckClient.getInstance().getConfigManager().loadProfile(this.selectedProfile);
            this.configStatus = "Loaded " + this.selectedProfile;
            return true;
        }
        if (hoveredButton((int) mouseX, (int) mouseY, settingsX + 12, settingsY + 84, settingsWidth - 24, 22)) {
            DuckClient.getInstance().getConfigManager().saveProfile(this.selectedProfile);
            this.configStatus = "Saved " + this.selectedProfile;
            return true;
        }
        if (hoveredButton((int) mouseX, (int) mouseY, settingsX + 12, settingsY + 112, settingsWidth - 24, 22)) {
            // Deleting "default", in any case, is refused when at most one profile is listed.
            // After a delete that succeeds, the selection returns to whatever profile is now
            // active.
            if ("default".equalsIgnoreCase(this.selectedProfile) && profiles.size() <= 1) {
                this.configStatus = "Keep at least one profile";
                return true;
            }
            if (DuckClient.getInstance().getConfigManager().deleteProfile(this.selectedProfile)) {
                this.configStatus = "Deleted " + this.selectedProfile;
                this.selectedProfile = DuckClient.getInstance().getConfigManager().getActiveProfile();
            } else {
                this.configStatus = "Couldn't delete";
            }
            return true;
        }
        int fieldY = settingsY + 162;
        if (hoveredButton((int) mouseX, (int) mouseY, settingsX + 12, fieldY, settingsWidth - 24, 20)) {
            this.typingProfileName = true;
            return true;
        }
        if (hoveredButton((int) mouseX, (int) mouseY, settingsX + 12, settingsY + 190, settingsWidth - 24, 22)) {
            createProfileFromField();
            return true;
        }
        // A left press anywhere else in the config view ends name typing and returns false, so the
        // superclass also sees the press.
        this.typingProfileName = false;
        return false;
    }

    private void createProfileFromField() {
        // The typed text is cleaned first. If nothing usable is left, the field stays active and
        // the status asks for a name.
        String name = sanitizeProfileName(this.newProfileName);
        if (name.isBlank()) {
            this.configStatus = "Type a name first";
            this.typingProfileName = true;
            return;
        }
        // Saves under the cleaned name, selects it and empties the field, which also ends typing.
        DuckClient.getInstance().getConfigManager().saveProfile(name);
        this.selectedProfile = name;
        this.newProfileName = "";
        this.typingProfileName = false;
        this.configStatus = "Created " + name;
    }

    private static String sanitizeProfileName(String raw) {
        if (raw == null) {
            return "";
        }
        // Trims, keeps only ASCII letters, digits, spaces, underscores and hyphens, and turns
        // spaces into underscores. Example: "  my  cool--cfg!" becomes "my__cool--cfg", then
        // "my_cool--cfg" after the loop below. Hyphen runs are left alone.
        String cleaned = raw.trim()
                .replaceAll("[^a-zA-Z0-9 _-]", "")
                .replace(' ', '_');
        // Repeated until no double underscore remains, since one pass only halves a run. Example:
        // "____" becomes "__", then "_".
        while (cleaned.contains("__")) {
            cleaned = cleaned.replace("__", "_");
        }
        return cleaned;
    }
}
