/*
 * Keeps the client's module instances in one list in registration order, plus an index by
 * category, and routes tick calls and key presses to them. initialize must run first: it fills the
 * list, builds the index from it, and subscribes the tick and key handlers to DuckClient's event
 * bus. Before that, getModules and getModules(category) return empty lists and findModule returns
 * an empty Optional. Registration order decides which module findModule returns and the order in
 * which key presses reach modules. onTick forwards ticks only to enabled modules, while key
 * dispatch ignores the enabled flag.
 */
package dev.duck.client.module;

import dev.duck.client.DuckClient;
import dev.duck.client.event.events.ClientTickEvent;
import dev.duck.client.event.events.KeyPressEvent;
import dev.duck.client.gui.clickgui.ClickGuiScreen;
import dev.duck.client.module.combat.ArrowCounterModule;
import dev.duck.client.module.combat.AttackIndicatorModule;
import dev.duck.client.module.combat.AutoToolModule;
import dev.duck.client.module.combat.ComboCounterModule;
import dev.duck.client.module.combat.CooldownsModule;
import dev.duck.client.module.combat.CrystalCounterModule;
import dev.duck.client.module.combat.GapCounterModule;
import dev.duck.client.module.combat.HitColorModule;
import dev.duck.client.module.combat.PearlCooldownModule;
import dev.duck.client.module.combat.PvpInfoModule;
import dev.duck.client.module.combat.ReachDisplayModule;
import dev.duck.client.module.combat.TntCountdownModule;
import dev.duck.client.module.combat.TotemCounterModule;
import dev.duck.client.module.combat.UhcOverlayModule;
import dev.duck.client.module.movement.SnaplookModule;
import dev.duck.client.module.movement.ToggleSneakModule;
import dev.duck.client.module.movement.ToggleSprintModule;
import dev.duck.client.module.player.AutoGgModule;
import dev.duck.client.module.player.AutoReconnectModule;
import dev.duck.client.module.player.AutoRespawnModule;
import dev.duck.client.module.player.AutoTextHotkeyModule;
import dev.duck.client.module.player.DeathCoordsModule;
import dev.duck.client.module.player.DurabilityAlertModule;
import dev.duck.client.module.player.HypixelBedwarsModule;
import dev.duck.client.module.player.HypixelModsModule;
import dev.duck.client.module.player.HypixelQuickplayModule;
import dev.duck.client.module.player.NickHiderModule;
import dev.duck.client.module.render.ArmorHudModule;
import dev.duck.client.module.render.ArrayListModule;
import dev.duck.client.module.render.BlockOutlineModule;
import dev.duck.client.module.render.BossBarModule;
import dev.duck.client.module.render.ChatModModule;
import dev.duck.client.module.render.ClickGuiModule;
import dev.duck.client.module.render.ColorSaturationModule;
import dev.duck.client.module.render.CrosshairModule;
import dev.duck.client.module.render.FogCustomizerModule;
import dev.duck.client.module.render.FovChangerModule;
import dev.duck.client.module.render.FullbrightModule;
import dev.duck.client.module.render.GlintColorizerModule;
import dev.duck.client.module.render.HideScoreboardModule;
import dev.duck.client.module.render.ItemPhysicsModule;
import dev.duck.client.module.render.KeystrokesModule;
import dev.duck.client.module.render.LightingModule;
import dev.duck.client.module.render.LowFireModule;
import dev.duck.client.module.render.MenuBlurModule;
import dev.duck.client.module.render.MotionBlurModule;
import dev.duck.client.module.render.NametagModule;
import dev.duck.client.module.render.NoDistortionModule;
import dev.duck.client.module.render.NoHurtCamModule;
import dev.duck.client.module.render.NoViewBobModule;
import dev.duck.client.module.render.OldAnimationsModule;
import dev.duck.client.module.render.ParticleChangerModule;
import dev.duck.client.module.render.PotionHudModule;
import dev.duck.client.module.render.ShinyPotsModule;
import dev.duck.client.module.render.SmallTotemPopModule;
import dev.duck.client.module.render.StaticFovModule;
import dev.duck.client.module.render.TabEditorModule;
import dev.duck.client.module.render.TeamViewModule;
import dev.duck.client.module.render.ThreeDSkinsModule;
import dev.duck.client.module.render.TimeChangerModule;
import dev.duck.client.module.render.TitlesModule;
import dev.duck.client.module.render.TwoDItemsModule;
import dev.duck.client.module.render.WeatherChangerModule;
import dev.duck.client.module.render.ZoomModule;
import dev.duck.client.module.utility.BetterSoundsModule;
import dev.duck.client.module.utility.BiomeModule;
import dev.duck.client.module.utility.ChunkBordersModule;
import dev.duck.client.module.utility.ClockHudModule;
import dev.duck.client.module.utility.ConfigManagerModule;
import dev.duck.client.module.utility.CoordinatesHudModule;
import dev.duck.client.module.utility.CpsDisplayModule;
import dev.duck.client.module.utility.DayCounterModule;
import dev.duck.client.module.utility.DirectionHudModule;
import dev.duck.client.module.utility.EntityDistanceModule;
import dev.duck.client.module.utility.FastGraphicsModule;
import dev.duck.client.module.utility.FpsCounterModule;
import dev.duck.client.module.utility.HealthDisplayModule;
import dev.duck.client.module.utility.HitboxModule;
import dev.duck.client.module.utility.HungerHudModule;
import dev.duck.client.module.utility.IrisHintModule;
import dev.duck.client.module.utility.ItemCounterModule;
import dev.duck.client.module.utility.ItemTrackerModule;
import dev.duck.client.module.utility.LightLevelModule;
import dev.duck.client.module.utility.MemoryCleanerModule;
import dev.duck.client.module.utility.MinimalParticlesModule;
import dev.duck.client.module.utility.MomentumModule;
import dev.duck.client.module.utility.MumbleLinkModule;
import dev.duck.client.module.utility.NeuHintModule;
import dev.duck.client.module.utility.OptifineHintModule;
import dev.duck.client.module.utility.OptimizerStatusModule;
import dev.duck.client.module.utility.PackDisplayModule;
import dev.duck.client.module.utility.PackOrganizerModule;
import dev.duck.client.module.utility.PingDisplayModule;
import dev.duck.client.module.utility.PlaytimeModule;
import dev.duck.client.module.utility.RamDisplayModule;
import dev.duck.client.module.utility.ReplayModHintModule;
import dev.duck.client.module.utility.SaturationModule;
import dev.duck.client.module.utility.ScreenshotManagerModule;
import dev.duck.client.module.utility.ScreenshotUploaderModule;
import dev.duck.client.module.utility.ScrollableTooltipsModule;
import dev.duck.client.module.utility.ServerAddressModule;
import dev.duck.client.module.utility.SkyblockAddonsHintModule;
import dev.duck.client.module.utility.SodiumHintModule;
import dev.duck.client.module.utility.StopwatchModule;
import dev.duck.client.module.utility.WailaModule;
import dev.duck.client.module.utility.WaypointsModule;
import dev.duck.client.module.utility.WorldEditCuiModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class ModuleManager {
    /**
     * The master list in registration order. Only register adds to it, only initialize calls
     * register, and nothing here reorders or removes entries.
     */
    private final List<Module> modules = new ArrayList<>();
    /**
     * Built from modules once in initialize; after that every Category constant maps to a list,
     * empty when no module reports that category. It is not rebuilt, so it reflects the list as it
     * stood at that call.
     */
    private final Map<Category, List<Module>> modulesByCategory = new EnumMap<>(Category.class);

    /**
     * Registers all modules, groups them by category and subscribes to tick and key events.
     */
    public void initialize() {
        // The order set here is what findModule's first match and handleKeyPress's loop follow.
        // Each module's category comes from its own getCategory, not from where it sits in this
        // call.
        register(
                new ArrowCounterModule(), new AttackIndicatorModule(), new AutoToolModule(), new ComboCounterModule(), new CooldownsModule(), new CrystalCounterModule(), new GapCounterModule(), new HitColorModule(), new PearlCooldownModule(), new PvpInfoModule(), new ReachDisplayModule(), new TntCountdownModule(), new TotemCounterModule(), new UhcOverlayModule(),
                new SnaplookModule(), new ToggleSneakModule(), new ToggleSprintModule(),
                new AutoGgModule(), new AutoReconnectModule(), new AutoRespawnModule(), new AutoTextHotkeyModule(), new DeathCoordsModule(), new DurabilityAlertModule(), new HypixelBedwarsModule(), new HypixelModsModule(), new HypixelQuickplayModule(), new NickHiderModule(),
                new ArmorHudModule(), new ArrayListModule(), new BlockOutlineModule(), new BossBarModule(), new ChatModModule(), new ClickGuiModule(), new ColorSaturationModule(), new CrosshairModule(), new FogCustomizerModule(), new FovChangerModule(), new FullbrightModule(), new GlintColorizerModule(), new HideScoreboardModule(), new ItemPhysicsModule(), new KeystrokesModule(), new LightingModule(), new LowFireModule(), new MenuBlurModule(), new MotionBlurModule(), new NametagModule(), new NoDistortionModule(), new NoHurtCamModule(), new NoViewBobModule(), new OldAnimationsModule(), new ParticleChangerModule(), new PotionHudModule(), new ShinyPotsModule(), new SmallTotemPopModule(), new StaticFovModule(), new TabEditorModule(), new TeamViewModule(), new ThreeDSkinsModule(), new TimeChangerModule(), new TitlesModule(), new TwoDItemsModule(), new WeatherChangerModule(), new ZoomModule(),
                new BetterSoundsModule(), new BiomeModule(), new ChunkBordersModule(), new ClockHudModule(), new ConfigManagerModule(), new CoordinatesHudModule(), new CpsDisplayModule(), new DayCounterModule(), new DirectionHudModule(), new EntityDistanceModule(), new FastGraphicsModule(), new FpsCounterModule(), new HealthDisplayModule(), new HitboxModule(), new HungerHudModule(), new IrisHintModule(), new ItemCounterModule(), new ItemTrackerModule(), new LightLevelModule(), new MemoryCleanerModule(), new MinimalParticlesModule(), new MomentumModule(), new MumbleLinkModule(), new NeuHintModule(), new OptifineHintModule(), new OptimizerStatusModule(), new PackDisplayModule(), new PackOrganizerModule(), new PingDisplayModule(), new PlaytimeModule(), new RamDisplayModule(), new ReplayModHintModule(), new SaturationModule(), new ScreenshotManagerModule(), new ScreenshotUploaderModule(), new ScrollableTooltipsModule(), new ServerAddressModule(), new SkyblockAddonsHintModule(), new SodiumHintModule(), new StopwatchModule(), new WailaModule(), new WaypointsModule(), new WorldEditCuiModule()
        );

        // Runs after register so every module is present. Stream.toList yields unmodifiable lists,
        // and looping over Category.values() gives every constant a key.
        for (Category category : Category.values()) {
            modulesByCategory.put(category, modules.stream().filter(module -> module.getCategory() == category).toList());
        }

        // Subscribing comes after both collections are complete, so any handler call after this
        // point sees the full lists.
        DuckClient client = DuckClient.getInstance();
        client.getEventBus().subscribe(ClientTickEvent.class, this::handleTick);
        client.getEventBus().subscribe(KeyPressEvent.class, this::handleKeyPress);
    }

    /**
     * Appends in argument order. Collections.addAll keeps duplicates, so one instance passed twice
     * would appear twice.
     */
    private void register(Module... moduleArray) {
        Collections.addAll(modules, moduleArray);
    }

    /**
     * Gets every registered module as a view.
     */
    public List<Module> getModules() {
        // A read-only wrapper over the live list: callers cannot add or remove, but they do see
        // any later changes to modules.
        return Collections.unmodifiableList(modules);
    }

    /**
     * Gets modules in a given category as a view.
     */
    public List<Module> getModules(Category category) {
        // Before initialize, or for a null category, this falls back to an empty List.of(). The
        // wrapper changes nothing for lists that are already unmodifiable.
        return Collections.unmodifiableList(modulesByCategory.getOrDefault(category, List.of()));
    }

    /**
     * Finds a module by name if present.
     */
    public Optional<Module> findModule(String name) {
        // Matches ignoring case and returns the first hit in registration order, so "cps" or "Cps"
        // finds a module named "CPS". An unknown or null name gives an empty Optional, since
        // equalsIgnoreCase(null) is false. The mouse hooks rely on this lookup, then check the
        // concrete type themselves.
        return modules.stream().filter(module -> module.getName().equalsIgnoreCase(name)).findFirst();
    }

    /**
     * Ticks enabled modules and queries every module's animation progress.
     */
    public void onTick() {
        // The enabled flag is read on each call, so a toggle takes effect on the next tick.
        // getAnimationProgress is also called for disabled modules, and its return value is
        // discarded.
        for (Module module : modules) {
            if (module.isEnabled()) {
                module.onTick();
            }
            module.getAnimationProgress();
        }
    }

    private void handleTick(ClientTickEvent event) {
        class_310 client = event.client();
        if (client.field_1755 != null) {
            return;
        }
    }

    private void handleKeyPress(KeyPressEvent event) {
        // Only GLFW_PRESS passes; repeats and releases are ignored.
        if (event.action() != GLFW.GLFW_PRESS) {
            return;
        }
        class_310 client = event.client();
        // Presses pass when field_1755 is null or holds a ClickGuiScreen, and are dropped for any
        // other non-null value.
        if (client.field_1755 != null && !(client.field_1755 instanceof ClickGuiScreen)) {
            return;
        }
        // Every module whose key code matches is notified, whether enabled or not. Several modules
        // bound to one key all receive it, in registration order. GLFW_KEY_UNKNOWN is nobody's key.
        for (Module module : modules) {
            if (event.key() != GLFW.GLFW_KEY_UNKNOWN && module.getKeybind().getKeyCode() == event.key()) {
                // onKeyPressed receives only the client, not the event, so modules learn neither
                // the key code nor the action from this call.
                module.onKeyPressed(client);
            }
        }
    }
}
