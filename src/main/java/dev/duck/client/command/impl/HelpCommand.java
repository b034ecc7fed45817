/*
 * Implements the .help chat command. On execute it walks the commands held by the CommandManager
 * it was given and prints each one's name and description through CommandManager.feedback, after a
 * heading line.
 */
package dev.duck.client.command.impl;

import dev.duck.client.command.Command;
import dev.duck.client.command.CommandManager;

import java.util.List;

import net.minecraft.class_310;

public final class HelpCommand implements Command
{

	/**
	 * Kept as a reference and read only when execute runs, so commands registered after this one
	 * are still listed.
	 */
	private final CommandManager commandManager;

	public HelpCommand(CommandManager commandManager)
	{
		this.commandManager = commandManager;
	}

	@Override
	public String getName()
	{
		return "help";
	}

	@Override
	public String getDescription()
	{
		return "List all commands. Usage: .help";
	}

	@Override
	public void execute(class_310 client, List<String> args)
	{
		// Arguments are ignored. Commands are listed in registration order, one chat line each,
		// with the description that holds their usage.
		CommandManager.feedback("Commands:");
		for (Command command : commandManager.getCommands().values())
		{
			CommandManager.feedback("." + command.getName() + " - " + command.getDescription());
		}
	}
}
