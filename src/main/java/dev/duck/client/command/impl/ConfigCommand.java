/*
 * Runs config profile actions from chat. The first argument picks save, load, switch, export or
 * import, compared in lower case, and later arguments supply the profile name or file path. Each
 * action calls ConfigManager and then reports the result through CommandManager.feedback.
 */
package dev.duck.client.command.impl;

import dev.duck.client.DuckClient;
import dev.duck.client.command.Command;
import dev.duck.client.command.CommandManager;
import dev.duck.client.config.ConfigManager;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_310;

public final class ConfigCommand implements Command
{

	@Override
	public String getName()
	{
		return "config";
	}

	@Override
	public String getDescription()
	{
		return "Manage profiles. Usage: .config <save|load|switch|export|import> ...";
	}

	@Override
	public void execute(class_310 client, List<String> args)
	{
		if (args.isEmpty())
		{
			CommandManager.feedback("Usage: .config <save|load|switch|export|import> ...");
			return;
		}
		ConfigManager configManager = DuckClient.getInstance().getConfigManager();
		// toLowerCase with no locale uses the default locale, which can change how letters like
		// "I" are matched.
		String action = args.get(0).toLowerCase();
		switch (action)
		{
			case "save" ->
			{
				configManager.saveActiveProfile();
				// Reports the name ConfigManager holds after saving, not a name given by the user.
				CommandManager.feedback("Saved profile " + configManager.getActiveProfile());
			}
			case "load" ->
			{
				configManager.loadActiveProfile();
				CommandManager.feedback("Loaded profile " + configManager.getActiveProfile());
			}
			case "switch" ->
			{
				if (args.size() < 2)
				{
					CommandManager.feedback("Usage: .config switch <profile>");
					return;
				}
				// Only the second argument is used, so a profile name cannot contain spaces. The
				// message repeats the argument rather than reading back the active profile.
				configManager.switchProfile(args.get(1));
				CommandManager.feedback("Switched to profile " + args.get(1));
			}
			case "export" ->
			{
				if (args.size() < 2)
				{
					CommandManager.feedback("Usage: .config export <path>");
					return;
				}
				// Path.of is inside the try, so an invalid path string is reported as "Export
				// failed" instead of escaping. A relative path resolves against the process
				// working directory.
				try
				{
					configManager.exportProfile(Path.of(args.get(1)));
					CommandManager.feedback("Exported profile to " + args.get(1));
				}
				catch (Exception exception)
				{
					CommandManager.feedback("Export failed: " + exception.getMessage());
				}
			}
			case "import" ->
			{
				if (args.size() < 2)
				{
					CommandManager.feedback("Usage: .config import <path> [profile]");
					return;
				}
				// With no third argument, the profile is named "imported". For example, ".config
				// import a.json" imports into "imported".
				String profile = args.size() > 2 ? args.get(2) : "imported";
				try
				{
					configManager.importProfile(Path.of(args.get(1)), profile);
					CommandManager.feedback("Imported profile as " + profile);
				}
				catch (Exception exception)
				{
					CommandManager.feedback("Import failed: " + exception.getMessage());
				}
			}
			// Save and load have no try block, so their exceptions propagate from execute. In that
			// case CommandManager does not cancel the chat message.
			default -> CommandManager.feedback("Unknown action: " + action);
		}
	}
}
