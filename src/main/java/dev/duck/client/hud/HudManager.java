/*
 * Builds a fixed set of on-screen HUD panels, draws them in list order, lets the user drag one
 * panel at a time with the mouse, and saves or restores each panel's state, plus waypoints, as one
 * Gson JSON object. Most panels are TextHudElement instances. Each pairs a string getter, which
 * looks a module up by name and falls back to placeholder text, with a condition that asks whether
 * any module of a given class is enabled. The rest are inner subclasses that draw armor, effects,
 * keys, a crosshair or the enabled-module list. initialize must run before render, the mouse
 * handlers or fromJson, because those only act on elements already in the list. The
 * draggingElement field is shared by the click, drag, release and tick handlers.
 */
package dev.duck.client.hud;

import com.google.gson.JsonObject;

import dev.duck.client.DuckClient;
import dev.duck.client.gui.themes.Theme;
import dev.duck.client.module.combat.ArrowCounterModule;
import dev.duck.client.module.combat.AttackIndicatorModule;
import dev.duck.client.module.combat.ComboCounterModule;
import dev.duck.client.module.combat.CooldownsModule;
import dev.duck.client.module.combat.CrystalCounterModule;
import dev.duck.client.module.combat.GapCounterModule;
import dev.duck.client.module.combat.PearlCooldownModule;
import dev.duck.client.module.combat.PvpInfoModule;
import dev.duck.client.module.combat.ReachDisplayModule;
import dev.duck.client.module.combat.TntCountdownModule;
import dev.duck.client.module.combat.TotemCounterModule;
import dev.duck.client.module.player.DeathCoordsModule;
import dev.duck.client.module.render.ArmorHudModule;
import dev.duck.client.module.render.ArrayListModule;
import dev.duck.client.module.render.CrosshairModule;
import dev.duck.client.module.render.KeystrokesModule;
import dev.duck.client.module.render.PotionHudModule;
import dev.duck.client.module.utility.ClockHudModule;
import dev.duck.client.module.utility.CoordinatesHudModule;
import dev.duck.client.module.utility.CpsDisplayModule;
import dev.duck.client.module.utility.DayCounterModule;
import dev.duck.client.module.utility.DirectionHudModule;
import dev.duck.client.module.utility.FpsCounterModule;
import dev.duck.client.module.utility.HealthDisplayModule;
import dev.duck.client.module.utility.HungerHudModule;
import dev.duck.client.module.utility.ItemCounterModule;
import dev.duck.client.module.utility.MomentumModule;
import dev.duck.client.module.utility.PackDisplayModule;
import dev.duck.client.module.utility.PingDisplayModule;
import dev.duck.client.module.utility.PlaytimeModule;
import dev.duck.client.module.utility.RamDisplayModule;
import dev.duck.client.module.utility.SaturationModule;
import dev.duck.client.module.utility.ServerAddressModule;
import dev.duck.client.module.utility.StopwatchModule;
import dev.duck.client.module.utility.WailaModule;
import dev.duck.client.module.utility.WaypointsModule;
import dev.duck.client.util.ColorUtil;
import dev.duck.client.util.RenderUtil;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_640;

import org.lwjgl.glfw.GLFW;

public final class HudManager {

    /**
     * Immutable 24-hour pattern with seconds, shared by every call, e.g. 14:05:09.
     */
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss");

    /**
     * Order matters: render draws index 0 first, so later elements paint over earlier ones, and
     * handleMouseClick scans from the end so the element drawn on top is picked first. Names
     * become JSON keys, so two elements with one name would overwrite each other in toJson.
     * getElements hands out this same list.
     */
    private final List<HudElement> elements = new ArrayList<>();
    /**
     * Null whenever no drag is in progress; only handleMouseClick sets it, and handleMouseRelease
     * or onTick clear it after calling endDrag.
     */
    private HudElement draggingElement;

    /**
     * Not idempotent: a second call appends a second copy of every element. Text panels form three
     * columns at x 4, 200 and 320, with rows 12 px apart from y 4, which is enough room for their
     * fixed 14 px height only when they are not moved.
     */
    public void initialize() {
        elements.add(new TextHudElement("FPS", 4, 4, this::getFpsText, () -> isModuleEnabled(FpsCounterModule.class)));
        elements.add(new TextHudElement("Ping", 4, 16, this::getPingText, () -> isModuleEnabled(PingDisplayModule.class)));
        elements.add(new TextHudElement("Coords", 4, 28, this::getCoordsText, () -> isModuleEnabled(CoordinatesHudModule.class)));
        // Uses the same CoordinatesHudModule condition as the coordinates panel, so both appear
        // and disappear together; the separate DirectionHUD panel below has its own module.
        elements.add(new TextHudElement("Direction", 4, 40, this::getDirectionText, () -> isModuleEnabled(CoordinatesHudModule.class)));
        elements.add(new TextHudElement("Clock", 4, 52, this::getClockText, () -> isModuleEnabled(ClockHudModule.class)));
        elements.add(new TextHudElement("CPS", 4, 64, this::getCpsText, () -> isModuleEnabled(CpsDisplayModule.class)));
        elements.add(new TextHudElement("RAM", 4, 76, this::getRamText, () -> isModuleEnabled(RamDisplayModule.class)));
        elements.add(new TextHudElement("Hunger", 4, 88, this::getHungerText, () -> isModuleEnabled(HungerHudModule.class)));
        elements.add(new TextHudElement("Totems", 4, 100, this::getTotemText, () -> isModuleEnabled(TotemCounterModule.class)));
        elements.add(new TextHudElement("Pearl", 4, 112, this::getPearlText, () -> isModuleEnabled(PearlCooldownModule.class)));
        elements.add(new TextHudElement("Attack", 4, 124, this::getAttackText, () -> isModuleEnabled(AttackIndicatorModule.class)));
        elements.add(new TextHudElement("Death", 4, 136, this::getDeathText, () -> isModuleEnabled(DeathCoordsModule.class)));

        elements.add(new TextHudElement("Server", 200, 4, this::getServerText, () -> isModuleEnabled(ServerAddressModule.class)));
        elements.add(new TextHudElement("DirectionHUD", 200, 16, this::getDirectionHudText, () -> isModuleEnabled(DirectionHudModule.class)));
        elements.add(new TextHudElement("Saturation", 200, 28, this::getSaturationText, () -> isModuleEnabled(SaturationModule.class)));
        elements.add(new TextHudElement("Playtime", 200, 40, this::getPlaytimeText, () -> isModuleEnabled(PlaytimeModule.class)));
        elements.add(new TextHudElement("Stopwatch", 200, 52, this::getStopwatchText, () -> isModuleEnabled(StopwatchModule.class)));
        elements.add(new TextHudElement("Day", 200, 64, this::getDayText, () -> isModuleEnabled(DayCounterModule.class)));
        elements.add(new TextHudElement("Pack", 200, 76, this::getPackText, () -> isModuleEnabled(PackDisplayModule.class)));
        elements.add(new TextHudElement("Items", 200, 88, this::getItemCountText, () -> isModuleEnabled(ItemCounterModule.class)));
        elements.add(new TextHudElement("Speed", 200, 100, this::getMomentumText, () -> isModuleEnabled(MomentumModule.class)));
        elements.add(new TextHudElement("WAILA", 200, 112, this::getWailaText, () -> isModuleEnabled(WailaModule.class)));
        elements.add(new TextHudElement("Health", 200, 124, this::getHealthText, () -> isModuleEnabled(HealthDisplayModule.class)));
        elements.add(new TextHudElement("Combo", 200, 136, this::getComboText, () -> isModuleEnabled(ComboCounterModule.class)));

        elements.add(new TextHudElement("Reach", 320, 4, this::getReachText, () -> isModuleEnabled(ReachDisplayModule.class)));
        elements.add(new TextHudElement("Cooldown", 320, 16, this::getCooldownText, () -> isModuleEnabled(CooldownsModule.class)));
        elements.add(new TextHudElement("Arrows", 320, 28, this::getArrowText, () -> isModuleEnabled(ArrowCounterModule.class)));
        elements.add(new TextHudElement("Gaps", 320, 40, this::getGapText, () -> isModuleEnabled(GapCounterModule.class)));
        elements.add(new TextHudElement("Crystals", 320, 52, this::getCrystalText, () -> isModuleEnabled(CrystalCounterModule.class)));
        elements.add(new TextHudElement("TNT", 320, 64, this::getTntText, () -> isModuleEnabled(TntCountdownModule.class)));
        elements.add(new TextHudElement("PvP", 320, 76, this::getPvpText, () -> isModuleEnabled(PvpInfoModule.class)));

        // Starts at 0,0 because CrosshairHudElement recomputes its own position every time its
        // visibility is checked.
        elements.add(new CrosshairHudElement());
        // Placed under the left column, whose last row starts at 136 and is 14 px tall, leaving a
        // 2 px gap.
        elements.add(new ActiveModulesHudElement(4, 152));
        elements.add(new ArmorHudElement(4, 200));
        elements.add(new PotionHudElement(4, 230));
        elements.add(new KeystrokesHudElement(120, 80));
    }

    /**
     * Every element gets the same context and tickDelta, in list order, so the back-to-front
     * stacking follows insertion order.
     */
    public void render(class_332 context, float tickDelta) {
        for (HudElement element : elements) {
            element.render(context, tickDelta);
        }
    }

    public List<HudElement> getElements() {
        return elements;
    }

    /**
     * Ends an active drag once client.field_1755 becomes non-null or field_1724 becomes null.
     * Calling endDrag here, rather than only dropping the reference, lets the element finish its
     * drag as it would on a normal release. Without this check a drag interrupted before the mouse
     * is released would stay attached.
     */
    public void onTick() {
        class_310 client = class_310.method_1551();
        if ((client.field_1755 != null || client.field_1724 == null) && draggingElement != null) {
            draggingElement.endDrag();
            draggingElement = null;
        }
    }

    /**
     * Ignored while client.field_1755 is non-null. The scan runs from the last element to the
     * first so the topmost drawn element wins, and it stops at the first hit, so at most one
     * element is grabbed. Requiring shouldRender means a hidden element cannot be picked up even
     * if the pointer is over its box. When nothing is hit, draggingElement is left as it was.
     */
    public void handleMouseClick(int mouseX, int mouseY) {
        class_310 client = class_310.method_1551();
        if (client.field_1755 != null) {
            return;
        }

        for (int index = elements.size() - 1; index >= 0; index--) {
            HudElement element = elements.get(index);
            if (element.isHovered(mouseX, mouseY) && element.shouldRender()) {
                draggingElement = element;
                element.beginDrag(mouseX, mouseY);
                return;
            }
        }
    }

    /**
     * Forwards raw pointer coordinates to the grabbed element; does nothing when no drag is
     * active.
     */
    public void handleMouseDrag(int mouseX, int mouseY) {
        if (draggingElement != null) {
            draggingElement.drag(mouseX, mouseY);
        }
    }

    public void handleMouseRelease() {
        if (draggingElement != null) {
            draggingElement.endDrag();
            draggingElement = null;
        }
    }

    /**
     * One entry per element, keyed by getName(). Waypoints are added under "waypoints" only when a
     * module named "Waypoints" exists and is a WaypointsModule; none of the element names
     * registered in initialize equals that key.
     */
    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        for (HudElement element : elements) {
            root.add(element.getName(), element.toJson());
        }
        DuckClient.getInstance().getModuleManager().findModule("Waypoints").ifPresent(module -> {
            if (module instanceof WaypointsModule waypointsModule) {
                root.add("waypoints", waypointsModule.toJsonArray());
            }
        });
        return root;
    }

    /**
     * Elements whose key is absent keep their current state, and keys with no matching element are
     * ignored. The "Active Modules" element also accepts an object stored under "Array List", but
     * only when its own key is missing. Waypoints are restored only if both the key and a
     * WaypointsModule named "Waypoints" are present.
     */
    public void fromJson(JsonObject root) {
        for (HudElement element : elements) {
            if (root.has(element.getName())) {
                element.fromJson(root.getAsJsonObject(element.getName()));
            } else if ("Active Modules".equals(element.getName()) && root.has("Array List")) {
                element.fromJson(root.getAsJsonObject("Array List"));
            }
        }
        if (root.has("waypoints")) {
            DuckClient.getInstance().getModuleManager().findModule("Waypoints").ifPresent(module -> {
                if (module instanceof WaypointsModule waypointsModule) {
                    waypointsModule.fromJsonArray(root.getAsJsonArray("waypoints"));
                }
            });
        }
    }

    /**
     * True when any registered module is an instance of type, subclasses included, and is enabled.
     * It does a linear scan on every call, and the render conditions call it for each visible
     * check. Matching here is by class, while the text getters find modules by name.
     */
    private boolean isModuleEnabled(Class<? extends dev.duck.client.module.Module> type) {
        return DuckClient.getInstance().getModuleManager().getModules().stream()
            .anyMatch(module -> type.isInstance(module) && module.isEnabled());
    }

    private String getFpsText() {
        return "FPS " + class_310.method_1551().method_47599();
    }

    /**
     * Returns "Ping --" when field_1724 or method_1562() is null. When the lookup keyed by
     * field_1724.method_5667() finds no entry, it shows "Ping 0ms" instead.
     */
    private String getPingText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.method_1562() == null) {
            return "Ping --";
        }

        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        int ping = entry != null ? entry.method_2959() : 0;
        return "Ping " + ping + "ms";
    }

    private String getCoordsText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "XYZ --";
        }
        // One decimal per axis, e.g. "XYZ 12.3 / 64.0 / -5.5". String.format uses the default
        // locale, so the decimal separator can be a comma.
        return String.format("XYZ %.1f / %.1f / %.1f", client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321());
    }

    private String getDirectionText() {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return "Facing --";
        }

        // Java's % keeps the sign of the dividend, so adding 360 and taking % again maps any yaw
        // into 0 to 360. For example, -90 % 360 is -90, +360 gives 270, and % 360 stays 270, which
        // falls in the East branch; 400 becomes 40, which is South.
        float yaw = (client.field_1724.method_36454() % 360.0f + 360.0f) % 360.0f;
        String direction;
        // Four 90-degree sectors centred on 0, 90, 180 and 270; the South sector wraps around 0,
        // so it needs an OR rather than a range.
        if (yaw >= 315.0f || yaw < 45.0f) {
            direction = "South (+Z)";
        } else if (yaw < 135.0f) {
            direction = "West (-X)";
        } else if (yaw < 225.0f) {
            direction = "North (-Z)";
        } else {
            direction = "East (+X)";
        }
        return "Facing " + direction;
    }

    private String getClockText() {
        // Uses the system's local wall-clock time at each call, not anything from the game.
        return LocalTime.now().format(TIME_FORMAT);
    }

    private String getCpsText() {
        // Looks the module up by the name "CPS", while the panel's visibility is decided by class.
        // Both must resolve to the same module for real text to appear; otherwise the fallback
        // "CPS 0" is shown.
        return DuckClient.getInstance().getModuleManager()
            .findModule("CPS")
            .filter(CpsDisplayModule.class::isInstance)
            .map(CpsDisplayModule.class::cast)
            .map(module -> "CPS " + module.getDisplayedCps())
            .orElse("CPS 0");
    }

    private String getRamText() {
        return DuckClient.getInstance().getModuleManager()
            .findModule("Memory Usage")
            .filter(RamDisplayModule.class::isInstance)
            .map(RamDisplayModule.class::cast)
            .map(RamDisplayModule::getRamText)
            .orElse("RAM --");
    }

    private String getHungerText() {
        return DuckClient.getInstance().getModuleManager()
            .findModule("Hunger HUD")
            .filter(HungerHudModule.class::isInstance)
            .map(HungerHudModule.class::cast)
            .map(HungerHudModule::getHungerText)
            .orElse("Food --");
    }

    private String getTotemText() {
        return DuckClient.getInstance().getModuleManager()
            .findModule("Totem Counter")
            .filter(TotemCounterModule.class::isInstance)
            .map(TotemCounterModule.class::cast)
            .map(module -> "Totems " + module.getTotemCount())
            .orElse("Totems 0");
    }

    private String getPearlText() {
        return DuckClient.getInstance().getModuleManager()
            .findModule("Pearl Cooldown")
            .filter(PearlCooldownModule.class::isInstance)
            .map(PearlCooldownModule.class::cast)
            .map(module -> {
                // Shows "Pearl Ready" instead of a percentage whenever the module reports no
                // cooldown.
                if (!module.isOnCooldown()) {
                    return "Pearl Ready";
                }
                // %.0f rounds and %% prints a literal percent sign, e.g. a progress of 0.426
                // becomes "Pearl 43%".
                return String.format("Pearl %.0f%%", module.getCooldownProgress() * 100.0f);
            })
            .orElse("Pearl --");
    }

    private String getAttackText() {
        return DuckClient.getInstance().getModuleManager()
            .findModule("Attack Indicator")
            .filter(AttackIndicatorModule.class::isInstance)
            .map(AttackIndicatorModule.class::cast)
            .map(module -> String.format("Attack %.0f%%", module.getProgress() * 100.0f))
            .orElse("Attack --");
    }

    private String getDeathText() {
        return DuckClient.getInstance().getModuleManager()
            .findModule("Death Coords")
            .filter(DeathCoordsModule.class::isInstance)
            .map(DeathCoordsModule.class::cast)
            .filter(DeathCoordsModule::hasDeath)
            .map(DeathCoordsModule::getDeathText)
            .orElse("Death --");
    }

    /**
     * This and the getters below all delegate to textFrom with a module name, type, text method
     * and fallback. The counters fall back to "0", and the other panels fall back to "--".
     */
    private String getServerText() {
        return textFrom("Server Address", ServerAddressModule.class, ServerAddressModule::getText, "Server --");
    }

    private String getDirectionHudText() {
        return textFrom("Direction HUD", DirectionHudModule.class, DirectionHudModule::getText, "Facing --");
    }

    private String getSaturationText() {
        return textFrom("Saturation", SaturationModule.class, SaturationModule::getText, "Sat --");
    }

    private String getPlaytimeText() {
        return textFrom("Playtime", PlaytimeModule.class, PlaytimeModule::getText, "Playtime --");
    }

    private String getStopwatchText() {
        return textFrom("Stopwatch", StopwatchModule.class, StopwatchModule::getText, "Stopwatch --");
    }

    private String getDayText() {
        return textFrom("Day Counter", DayCounterModule.class, DayCounterModule::getText, "Day --");
    }

    private String getPackText() {
        return textFrom("Pack Display", PackDisplayModule.class, PackDisplayModule::getText, "Pack --");
    }

    private String getItemCountText() {
        return textFrom("Item Counter", ItemCounterModule.class, ItemCounterModule::getText, "Items --");
    }

    private String getMomentumText() {
        return textFrom("Momentum", MomentumModule.class, MomentumModule::getText, "Speed --");
    }

    private String getWailaText() {
        return textFrom("WAILA", WailaModule.class, WailaModule::getText, "Looking --");
    }

    private String getHealthText() {
        return textFrom("Health Display", HealthDisplayModule.class, HealthDisplayModule::getText, "HP --");
    }

    private String getComboText() {
        return textFrom("Combo Counter", ComboCounterModule.class, ComboCounterModule::getText, "Combo 0");
    }

    private String getReachText() {
        return textFrom("Reach Display", ReachDisplayModule.class, ReachDisplayModule::getText, "Reach --");
    }

    private String getCooldownText() {
        return textFrom("Cooldowns", CooldownsModule.class, CooldownsModule::getText, "CD --");
    }

    private String getArrowText() {
        return textFrom("Arrow Counter", ArrowCounterModule.class, ArrowCounterModule::getText, "Arrows 0");
    }

    private String getGapText() {
        return textFrom("Gap Counter", GapCounterModule.class, GapCounterModule::getText, "Gaps 0");
    }

    private String getCrystalText() {
        return textFrom("Crystal Counter", CrystalCounterModule.class, CrystalCounterModule::getText, "Crystals 0");
    }

    private String getTntText() {
        return textFrom("TNT Countdown", TntCountdownModule.class, TntCountdownModule::getText, "TNT --");
    }

    private String getPvpText() {
        return textFrom("PvP Info", PvpInfoModule.class, PvpInfoModule::getText, "PvP --");
    }

    /**
     * Finds the module by name, then filters with isInstance so a module of another class under
     * that name yields the fallback instead of a ClassCastException. If mapper returns null,
     * Optional.map produces an empty result, so the fallback is used in that case too.
     */
    private <T extends dev.duck.client.module.Module> String textFrom(String name, Class<T> type, Function<T, String> mapper, String fallback) {
        return DuckClient.getInstance().getModuleManager()
            .findModule(name)
            .filter(type::isInstance)
            .map(type::cast)
            .map(mapper)
            .orElse(fallback);
    }

    /**
     * Non-static inner class, so its supplier and condition lambdas run against this HudManager.
     * The panel's width follows the current text and its height is fixed.
     */
    private final class TextHudElement extends HudElement {
        private final TextSupplier textSupplier;
        private final RenderCondition condition;

        private TextHudElement(String name, int x, int y, TextSupplier textSupplier, RenderCondition condition) {
            super(name, x, y);
            this.textSupplier = textSupplier;
            this.condition = condition;
        }

        @Override
        protected boolean shouldRender() {
            // Both the element's own enabled flag and its module condition must be true.
            return isEnabled() && condition.get();
        }

        @Override
        protected void renderElement(class_332 context, float tickDelta) {
            Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
            class_310 client = class_310.method_1551();
            // getWidth calls the supplier again below, so the drawn text and the panel width come
            // from two separate calls. Text that changes between them, such as the clock ticking
            // over, is drawn in a panel sized for the newer string.
            String text = textSupplier.get();

            RenderUtil.drawDropShadow(context, getX(), getY(), getWidth(), getHeight());
            RenderUtil.fillRounded(context, getX(), getY(), getWidth(), getHeight(), resolvePanel(theme));
            RenderUtil.drawDuckIcon(context, getX() + 4, getY() + 3, resolveAccent(theme));
            context.method_51439(client.field_1772, class_2561.method_43470(text), getX() + 18, getY() + 5, resolveText(theme), true);
        }

        @Override
        public int getWidth() {
            // The 24 px covers the 18 px left offset before the text plus a 6 px right margin,
            // e.g. text 40 px wide gives a 64 px panel.
            return class_310.method_1551().field_1772.method_1727(textSupplier.get()) + 24;
        }

        @Override
        public int getHeight() {
            return 14;
        }
    }

    /**
     * Draws a heading and then one line per enabled module, in getModules order. That list
     * includes the ArrayListModule that turns this panel on.
     */
    private final class ActiveModulesHudElement extends HudElement {
        private ActiveModulesHudElement(int x, int y) {
            super("Active Modules", x, y);
        }

        @Override
        protected boolean shouldRender() {
            return isEnabled() && isModuleEnabled(ArrayListModule.class);
        }

        @Override
        protected void renderElement(class_332 context, float tickDelta) {
            Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
            class_310 client = class_310.method_1551();
            int offsetY = getY();
            context.method_51439(client.field_1772, class_2561.method_43470("Active Modules"), getX(), offsetY, resolveAccent(theme), true);
            // The heading takes 12 px, and each entry below it is indented 8 px and spaced 10 px
            // apart.
            offsetY += 12;

            for (dev.duck.client.module.Module module : DuckClient.getInstance().getModuleManager().getModules()) {
                if (!module.isEnabled()) {
                    continue;
                }
                context.method_51439(client.field_1772, class_2561.method_43470(module.getName()), getX() + 8, offsetY, resolveText(theme), true);
                offsetY += 10;
            }
        }

        @Override
        public int getWidth() {
            // Fixed width; long module names can extend past it and past its hover box.
            return 120;
        }

        @Override
        public int getHeight() {
            // The height is 14 + 10 per enabled module, e.g. 3 enabled gives 44. The heading
            // advances only 12 in renderElement, so 2 px are left spare at the bottom.
            int enabled = (int) DuckClient.getInstance().getModuleManager().getModules().stream()
                .filter(dev.duck.client.module.Module::isEnabled)
                .count();
            return 14 + (enabled * 10);
        }
    }

    /**
     * Panel with a header and four equal slot cells. Each non-empty cell shows the item, and a
     * durability bar and percentage are added when the item's method_7963 is true.
     */
    private final class ArmorHudElement extends HudElement {
        /**
         * PADDING is the inner margin, SLOT_WIDTH the horizontal pitch per cell, ICON_SIZE the
         * drawn item size and HEADER the height reserved above the icon row.
         */
        private static final int PADDING = 6;
        private static final int SLOT_WIDTH = 22;
        private static final int ICON_SIZE = 16;
        private static final int HEADER = 14;

        private ArmorHudElement(int x, int y) {
            super("Armor", x, y);
        }

        @Override
        protected boolean shouldRender() {
            // Requires field_1724 to be non-null, while showInEditor below drops that requirement
            // so the panel can still be listed for editing without it.
            return isEnabled() && isModuleEnabled(ArmorHudModule.class) && class_310.method_1551().field_1724 != null;
        }

        @Override
        public boolean showInEditor() {
            return isEditable() && isEnabled() && isModuleEnabled(ArmorHudModule.class);
        }

        @Override
        protected void renderElement(class_332 context, float tickDelta) {
            class_310 client = class_310.method_1551();
            Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
            int x = getX();
            int y = getY();
            int w = getWidth();
            int h = getHeight();

            RenderUtil.drawDropShadow(context, x, y, w, h);
            RenderUtil.fillRounded(context, x, y, w, h, resolvePanel(theme));
            // 3 px accent strip along the left edge, inset 3 px from the top and bottom.
            context.method_25294(x, y + 3, x + 3, y + h - 3, resolveAccent(theme));
            RenderUtil.drawDuckIcon(context, x + PADDING, y + 2, resolveAccent(theme));
            context.method_51439(client.field_1772, class_2561.method_43470("Armor"), x + PADDING + 14, y + 3, resolveText(theme), false);

            // The frame and header are already drawn, so a call made while field_1724 is null
            // shows an empty armor panel instead of nothing.
            if (client.field_1724 == null) {
                return;
            }

            // The four class_1304 values are read in this fixed order, one per column from left to
            // right.
            class_1304[] order = new class_1304[] {
                class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
            };
            int rowY = y + HEADER;
            int slotsStartX = x + PADDING + 2;
            for (int i = 0; i < order.length; i++) {
                class_1799 stack = client.field_1724.method_6118(order[i]);
                int slotX = slotsStartX + i * SLOT_WIDTH;
                // Centres the icon in its cell: (22 - 16) / 2 = 3. With x = 4, the slots start at
                // 12, so column 2 begins at 56 and its icon at 59.
                int iconX = slotX + (SLOT_WIDTH - ICON_SIZE) / 2;
                // The 1 px border square is drawn for empty slots too, so all four cells are
                // always outlined.
                context.method_25294(iconX - 1, rowY - 1, iconX + ICON_SIZE + 1, rowY + ICON_SIZE + 1, ColorUtil.withAlpha(theme.getBackgroundColor(), 160));
                if (!stack.method_7960()) {
                    context.method_51427(stack, iconX, rowY);
                    if (stack.method_7963()) {
                        // Clamping to 1 keeps the division below from dividing by zero.
                        int max = Math.max(1, stack.method_7936());
                        int remaining = max - stack.method_7919();
                        float ratio = (float) remaining / max;
                        // Truncates toward zero, e.g. max 363 and damage 100 give remaining 263, a
                        // ratio of about 0.7245 and 72 percent.
                        int percent = (int) (ratio * 100.0f);
                        int barY = rowY + ICON_SIZE + 1;
                        context.method_25294(iconX, barY, iconX + ICON_SIZE, barY + 2, ColorUtil.withAlpha(theme.getBackgroundColor(), 200));
                        // At least 1 px is filled so an almost-used-up item still shows a sliver;
                        // at a ratio of 0.7245 the fill is 11 of 16 px.
                        int fill = Math.max(1, (int) (ICON_SIZE * ratio));
                        context.method_25294(iconX, barY, iconX + fill, barY + 2, durabilityColor(percent, theme));
                        String label = percent + "%";
                        int textWidth = client.field_1772.method_1727(label);
                        // Centred under the slot; a label wider than 22 px spills into the
                        // neighbouring cells.
                        int textX = slotX + (SLOT_WIDTH - textWidth) / 2;
                        context.method_51439(client.field_1772, class_2561.method_43470(label), textX, barY + 4, durabilityColor(percent, theme), false);
                    }
                }
            }
        }

        /**
         * Two fixed colours cover 0 to 25 and 26 to 50 percent, and anything above 50 uses the
         * theme accent; 50 itself still takes the second colour.
         */
        private int durabilityColor(int percent, Theme theme) {
            if (percent <= 25) {
                return ColorUtil.fromHex("#FF5555");
            }
            if (percent <= 50) {
                return ColorUtil.fromHex("#FFB300");
            }
            return theme.getAccentColor();
        }

        @Override
        public int getWidth() {
            // 6 * 2 + 22 * 4 + 2 = 102 px, which matches the slots starting PADDING + 2 from the
            // left edge.
            return PADDING * 2 + SLOT_WIDTH * 4 + 2;
        }

        @Override
        public int getHeight() {
            // 14 + 16 + 4 + 10 = 44 px. The label is drawn at barY + 4, which is 35 px below the
            // top, and about 9 px of text ends right at the bottom edge.
            return HEADER + ICON_SIZE + 4 + 10;
        }
    }

    /**
     * Lists each active effect as its name followed by whole seconds. The panel is hidden when
     * there are no effects, but showInEditor still allows it, and renderElement then draws a small
     * "Potions" placeholder.
     */
    private final class PotionHudElement extends HudElement {
        private PotionHudElement(int x, int y) {
            super("Potions", x, y);
        }

        @Override
        protected boolean shouldRender() {
            return isEnabled()
                && isModuleEnabled(PotionHudModule.class)
                && class_310.method_1551().field_1724 != null
                && !class_310.method_1551().field_1724.method_6026().isEmpty();
        }

        @Override
        public boolean showInEditor() {
            return isEditable() && isEnabled() && isModuleEnabled(PotionHudModule.class);
        }

        @Override
        protected void renderElement(class_332 context, float tickDelta) {
            class_310 client = class_310.method_1551();
            Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
            if (client.field_1724 == null || client.field_1724.method_6026().isEmpty()) {
                RenderUtil.fillRounded(context, getX(), getY(), getWidth(), getHeight(), resolvePanel(theme));
                context.method_51439(client.field_1772, class_2561.method_43470("Potions"), getX() + 4, getY() + 2, resolveHighlight(theme), true);
                return;
            }

            int offsetY = getY();
            for (class_1293 effect : client.field_1724.method_6026()) {
                // The key from the effect's method_5567 goes through class_2561.method_43471 and
                // getString to give the display name.
                String name = class_2561.method_43471(effect.method_5579().comp_349().method_5567()).getString();
                // Integer division by 20 truncates, e.g. 45 gives 2 and 19 gives 0.
                int seconds = effect.method_5584() / 20;
                context.method_51439(client.field_1772, class_2561.method_43470(name + " " + seconds + "s"), getX(), offsetY, resolveHighlight(theme), true);
                offsetY += 10;
            }
        }

        @Override
        public int getWidth() {
            return 120;
        }

        @Override
        public int getHeight() {
            class_310 client = class_310.method_1551();
            if (client.field_1724 == null || client.field_1724.method_6026().isEmpty()) {
                return 14;
            }
            // 10 px per line, e.g. 3 effects give 30 px; the empty case already returned 14 above.
            return Math.max(10, client.field_1724.method_6026().size() * 10);
        }
    }

    /**
     * Polls GLFW directly for W, A, S, D and Space, so the boxes show the physical key state
     * regardless of the game's own bindings. Two mouse-button boxes are added when the module asks
     * for them.
     */
    private final class KeystrokesHudElement extends HudElement {
        private KeystrokesHudElement(int x, int y) {
            super("Keystrokes", x, y);
        }

        @Override
        protected boolean shouldRender() {
            return isEnabled() && isModuleEnabled(KeystrokesModule.class);
        }

        @Override
        protected void renderElement(class_332 context, float tickDelta) {
            class_310 client = class_310.method_1551();
            Theme theme = DuckClient.getInstance().getThemeManager().getActiveTheme();
            // Null when no module is named "Key Strokes". The pressed colour then falls back to
            // the theme accent, and the mouse boxes are skipped.
            KeystrokesModule module = DuckClient.getInstance().getModuleManager()
                .findModule("Key Strokes")
                .map(KeystrokesModule.class::cast)
                .orElse(null);
            int pressedColor = module != null ? module.getPressedColor() : resolveAccent(theme);
            // A non-zero accent colour set on the element itself takes precedence over the
            // module's pressed colour.
            if (getAccentColor() != 0) pressedColor = resolveAccent(theme);

            // The window handle that glfwGetKey and glfwGetMouseButton require.
            long window = client.method_22683().method_4490();
            // Keys sit on a 24 px pitch (20 px box plus 4 px gap): W above S, the A/S/D row 22 px
            // down, and Space 44 px down under S, drawn as a 20 px box like the others.
            drawKey(context, getX() + 24, getY(), 'W', GLFW.glfwGetKey(window, GLFW.GLFW_KEY_W) == GLFW.GLFW_PRESS, pressedColor, theme);
            drawKey(context, getX(), getY() + 22, 'A', GLFW.glfwGetKey(window, GLFW.GLFW_KEY_A) == GLFW.GLFW_PRESS, pressedColor, theme);
            drawKey(context, getX() + 24, getY() + 22, 'S', GLFW.glfwGetKey(window, GLFW.GLFW_KEY_S) == GLFW.GLFW_PRESS, pressedColor, theme);
            drawKey(context, getX() + 48, getY() + 22, 'D', GLFW.glfwGetKey(window, GLFW.GLFW_KEY_D) == GLFW.GLFW_PRESS, pressedColor, theme);
            drawKey(context, getX() + 24, getY() + 44, ' ', GLFW.glfwGetKey(window, GLFW.GLFW_KEY_SPACE) == GLFW.GLFW_PRESS, pressedColor, theme);

            if (module != null && module.shouldShowMouse()) {
                boolean left = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
                boolean right = GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
                // Placed right of the key block at x + 80 and x + 104; the right box ends at 124,
                // inside the 130 px width.
                drawKey(context, getX() + 80, getY() + 10, 'L', left, pressedColor, theme);
                drawKey(context, getX() + 104, getY() + 10, 'R', right, pressedColor, theme);
            }
        }

        private void drawKey(class_332 context, int x, int y, char label, boolean pressed, int pressedColor, Theme theme) {
            // Unpressed boxes use the panel colour with the element's opacity alpha, while pressed
            // boxes use pressedColor unchanged.
            int color = pressed ? pressedColor : ColorUtil.withAlpha(theme.getPanelColor(), opacityAlpha());
            RenderUtil.fillRounded(context, x, y, 20, 20, color);
            context.method_51439(class_310.method_1551().field_1772, class_2561.method_43470(String.valueOf(label)), x + 7, y + 6, resolveText(theme), false);
        }

        @Override
        public int getWidth() {
            return 130;
        }

        @Override
        public int getHeight() {
            // The Space box ends 64 px below the top, leaving 6 px of slack.
            return 70;
        }
    }

    /**
     * A 40 by 40 box kept centred on screen. It is never hoverable or editable, so
     * handleMouseClick can never start a drag on it. Its position is reset only as a side effect
     * of shouldRender succeeding.
     */
    private final class CrosshairHudElement extends HudElement {

        private CrosshairHudElement() {
            super("Crosshair", 0, 0);
        }

        @Override
        protected boolean shouldRender() {
            class_310 client = class_310.method_1551();
            // Hidden while client.field_1755 is non-null, in addition to the module and field_1724
            // checks.
            if (!isEnabled() || !isModuleEnabled(CrosshairModule.class) || client.field_1724 == null || client.field_1755 != null) {
                return false;
            }
            int cx = client.method_22683().method_4486() / 2;
            int cy = client.method_22683().method_4502() / 2;
            // Halves the two values from method_22683() and offsets by 20 so the box's centre sits
            // there, e.g. 854 and 480 give 427 and 240, placing the box at 407,220.
            setPosition(cx - 20, cy - 20);
            return true;
        }

        @Override
        protected void renderElement(class_332 context, float tickDelta) {
            CrosshairModule module = DuckClient.getInstance().getModuleManager()
                .findModule("Crosshair")
                .filter(CrosshairModule.class::isInstance)
                .map(CrosshairModule.class::cast)
                .orElse(null);
            // Nothing is drawn when no CrosshairModule is registered under the name "Crosshair".
            if (module == null) return;

            int cx = getX() + 20;
            int cy = getY() + 20;
            int size = module.getSize();
            int gap = module.getGap();
            int color = module.getColor();

            // Each arm is 2 px thick and size long, starting gap px from the centre, e.g. gap 3
            // and size 5 make the left arm span cx-8 to cx-3. With gap 0 the arms meet the centre
            // dot.
            context.method_25294(cx - gap - size, cy - 1, cx - gap, cy + 1, color);
            context.method_25294(cx + gap, cy - 1, cx + gap + size, cy + 1, color);
            context.method_25294(cx - 1, cy - gap - size, cx + 1, cy - gap, color);
            context.method_25294(cx - 1, cy + gap, cx + 1, cy + gap + size, color);
            // 2 by 2 centre dot, drawn whatever the gap.
            context.method_25294(cx - 1, cy - 1, cx + 1, cy + 1, color);
        }

        @Override
        public int getWidth() {
            return 40;
        }

        @Override
        public int getHeight() {
            return 40;
        }

        @Override
        public boolean isHovered(int mouseX, int mouseY) {
            // Always false, so this element can never be grabbed even when shouldRender is true.
            return false;
        }

        @Override
        public boolean isEditable() {
            return false;
        }
    }

    @FunctionalInterface
    private interface TextSupplier {
        String get();
    }

    @FunctionalInterface
    private interface RenderCondition {
        boolean get();
    }
}
