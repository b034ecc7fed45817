/*
 * Holds the client's one shared set of managers and connects them to Fabric. initialize runs once,
 * from the mod entry point: it sets up the theme, module, HUD and command managers in that order,
 * then registers the GUI key binding, the tick and HUD callbacks, and a tick listener that loads
 * the active config profile. After that, each end-of-tick callback runs onClientTick, which
 * handles the GUI key, posts a ClientTickEvent and ticks every manager. Each HUD render runs
 * onHudRender, which draws the HUD and then the notifications.
 */
package dev.duck.client;

import dev.duck.client.command.CommandManager;
import dev.duck.client.config.ConfigManager;
import dev.duck.client.event.EventBus;
import dev.duck.client.event.events.ClientTickEvent;
import dev.duck.client.gui.clickgui.ClickGuiScreen;
import dev.duck.client.gui.themes.ThemeManager;
import dev.duck.client.hud.HudManager;
import dev.duck.client.module.ModuleManager;
import dev.duck.client.util.notification.NotificationManager;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DuckClient
{

	private static final Logger LOGGER = LoggerFactory.getLogger("DuckClient");
	private static final class_2960 HUD_LAYER_ID = class_2960.method_60655("duckclient", "overlay");
	/**
	 * Created lazily by getInstance; it is never reset, so every caller shares the same managers.
	 */
	private static DuckClient instance;

	private final EventBus eventBus;
	private final ModuleManager moduleManager;
	private final ConfigManager configManager;
	private final CommandManager commandManager;
	private final HudManager hudManager;
	private final ThemeManager themeManager;
	private final NotificationManager notificationManager;

	/**
	 * Stays null until registerKeybinds runs, which is why onClientTick checks it before polling.
	 */
	private class_304 clickGuiKey;
	private boolean initialized;
	/**
	 * Lets the one-time profile load inside the tick listener run on the first tick only.
	 */
	private boolean configLoaded;

	private DuckClient()
	{
		this.eventBus = new EventBus();
		this.moduleManager = new ModuleManager();
		this.configManager = new ConfigManager();
		this.commandManager = new CommandManager();
		this.hudManager = new HudManager();
		this.themeManager = new ThemeManager();
		this.notificationManager = new NotificationManager();
	}

	/**
	 * The first call builds the instance and all seven managers; later calls return that same
	 * object.
	 */
	public static DuckClient getInstance()
	{
		if (instance == null)
		{
			instance = new DuckClient();
		}
		return instance;
	}

	public void initialize()
	{
		// Repeated calls do nothing once a full initialization has succeeded.
		if (initialized)
		{
			return;
		}
		try
		{
			// Managers are set up before any callback is registered, so no tick or render reaches
			// a manager that is not ready.
			themeManager.initialize();
			moduleManager.initialize();
			hudManager.initialize();
			commandManager.initialize();

			registerKeybinds();
			registerFabricCallbacks();

			// Load the active profile once, on the first client tick
			ClientTickEvents.END_CLIENT_TICK.register(client ->
			{
				// The load waits for a client tick instead of running here, so it happens after
				// every manager and callback above is in place.
				if (!configLoaded)
				{
					configManager.loadActiveProfile();
					configLoaded = true;
				}
			});

			// Set only after every step succeeds; if any step throws, a later call repeats all of
			// them.
			initialized = true;
			LOGGER.info("Duck Client initialized for Minecraft 1.21.11");
		}
		catch (Throwable throwable)
		{
			// Logged here, then rethrown so the mod loader still sees the failure.
			LOGGER.error("Duck Client failed to initialize", throwable);
			throw throwable;
		}
	}

	public void onClientTick(class_310 client)
	{
		// Key presses are handled only while client.field_1724 is set and the binding exists.
		if (client.field_1724 != null && clickGuiKey != null)
		{
			// Repeats once for each true result of method_1436, so several queued presses in one
			// tick each toggle the screen.
			while (clickGuiKey.method_1436())
			{
				// A press closes the click GUI if it is open and opens it only when no screen is
				// shown; a press is ignored while any other screen is open.
				if (client.field_1755 instanceof ClickGuiScreen)
				{
					client.field_1755.method_25419();
				}
				else if (client.field_1755 == null)
				{
					client.method_1507(new ClickGuiScreen());
				}
			}
		}

		// Event subscribers get the tick before the module, HUD, notification and config managers
		// tick, in that order.
		eventBus.post(new ClientTickEvent(client));
		moduleManager.onTick();
		hudManager.onTick();
		notificationManager.tick();
		configManager.tick();
	}

	public void onHudRender(class_332 context, class_9779 tickCounter)
	{
		float tickDelta = tickCounter.method_60637(false);
		// The HUD is drawn first, so notifications appear on top of it.
		hudManager.render(context, tickDelta);
		notificationManager.render(context, tickDelta);
	}

	public EventBus getEventBus()
	{
		return eventBus;
	}

	public ModuleManager getModuleManager()
	{
		return moduleManager;
	}

	public ConfigManager getConfigManager()
	{
		return configManager;
	}

	public CommandManager getCommandManager()
	{
		return commandManager;
	}

	public HudManager getHudManager()
	{
		return hudManager;
	}

	public ThemeManager getThemeManager()
	{
		return themeManager;
	}

	public NotificationManager getNotificationManager()
	{
		return notificationManager;
	}

	private void registerKeybinds()
	{
		// The default key is right shift; players can rebind it through the registered binding.
		clickGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.duckclient.clickgui",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_RIGHT_SHIFT,
				class_304.class_11900.field_62556));
	}

	private void registerFabricCallbacks()
	{
		ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
		// addLast adds this layer after the HUD layers already registered, so it draws above them.
		HudElementRegistry.addLast(HUD_LAYER_ID, this::onHudRender);
	}
}
