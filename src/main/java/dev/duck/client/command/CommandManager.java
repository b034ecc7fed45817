/*
 * Registers the built-in commands and turns chat messages that start with "." into command calls.
 * initialize must run after the event bus exists, because it subscribes handleChat to
 * ChatMessageEvent. handleChat splits the text after the prefix on whitespace, looks up the first
 * word without regard to case, passes the remaining words to that command, and then cancels the
 * chat event. Commands send their replies through feedback, which writes a tagged line to the chat
 * HUD.
 */
package dev.duck.client.command;

import dev.duck.client.DuckClient;
import dev.duck.client.command.impl.BindCommand;
import dev.duck.client.command.impl.ConfigCommand;
import dev.duck.client.command.impl.HelpCommand;
import dev.duck.client.command.impl.ThemeCommand;
import dev.duck.client.command.impl.ToggleCommand;
import dev.duck.client.command.impl.WaypointCommand;
import dev.duck.client.event.events.ChatMessageEvent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public final class CommandManager
{

	private static final String PREFIX = ".";
	/**
	 * A LinkedHashMap keeps commands in registration order. Keys are lower-cased, and a second
	 * command with the same name replaces the first but keeps its position.
	 */
	private final Map<String, Command> commands;

	public CommandManager()
	{
		this.commands = new LinkedHashMap<>();
	}

	public void initialize()
	{
		register(new HelpCommand(this));
		register(new BindCommand());
		register(new ToggleCommand());
		register(new ConfigCommand());
		register(new ThemeCommand());
		register(new WaypointCommand());

		DuckClient.getInstance().getEventBus().subscribe(ChatMessageEvent.class, this::handleChat);
	}

	private void register(Command command)
	{
		commands.put(command.getName().toLowerCase(Locale.ROOT), command);
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public Map<String, Command> getCommands()
	{
		return commands;
	}

	public Optional<Command> find(String name)
	{
		return Optional.ofNullable(commands.get(name.toLowerCase(Locale.ROOT)));
	}

	private void handleChat(ChatMessageEvent event)
	{
		if (!event.message().startsWith(PREFIX))
		{
			return;
		}
		// Example: ".Bind  Sprint R" becomes "Bind  Sprint R", which splits into
		// ["Bind","Sprint","R"]. That selects "bind" with the arguments ["Sprint","R"].
		String withoutPrefix = event.message().substring(PREFIX.length()).trim();
		// A bare "." or "." followed by spaces falls through as ordinary chat.
		if (withoutPrefix.isEmpty())
		{
			return;
		}
		String[] parts = withoutPrefix.split("\\s+");
		Command command = commands.get(parts[0].toLowerCase(Locale.ROOT));
		if (command == null)
		{
			// Unknown command names are not cancelled, so the message is sent as normal chat.
			return;
		}
		// Arrays.asList gives a fixed-size list; commands can read and slice it but not add to it.
		List<String> args = Arrays.asList(Arrays.copyOfRange(parts, 1, parts.length));
		command.execute(class_310.method_1551(), args);
		// The event is cancelled only after execute returns; if execute throws, the message is not
		// cancelled.
		event.cancel();
	}

	public static void feedback(String message)
	{
		class_310 client = class_310.method_1551();
		// When client.field_1724 is null, the message is dropped silently.
		if (client.field_1724 != null)
		{
			// Section-sign codes colour the "[Duck]" tag gold and the message white.
			client.field_1705.method_1743().method_1812(class_2561.method_43470("§6[Duck] §f" + message));
		}
	}
}
