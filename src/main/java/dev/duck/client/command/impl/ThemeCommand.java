/*
 * Shows or changes the active theme through ThemeManager. With no arguments it lists the active
 * theme and every registered name. Otherwise all the arguments are joined into one theme name.
 */
package dev.duck.client.command.impl;

import dev.duck.client.DuckClient;
import dev.duck.client.command.Command;
import dev.duck.client.command.CommandManager;

import java.util.List;

import net.minecraft.class_310;

public final class ThemeCommand implements Command
{

	@Override
	public String getName()
	{
		return "theme";
	}

	@Override
	public String getDescription()
	{
		return "Switch theme. Usage: .theme <name>";
	}

	@Override
	public void execute(class_310 client, List<String> args)
	{
		if (args.isEmpty())
		{
			CommandManager.feedback("Active theme: " + DuckClient.getInstance().getThemeManager().getActiveTheme().getName());
			// Prints one feedback line per theme key, in the map's iteration order.
			DuckClient.getInstance().getThemeManager().getThemes().keySet()
					.forEach(name -> CommandManager.feedback("- " + name));
			return;
		}
		// Joining with single spaces allows names such as "Dark Blue". Runs of spaces in the input
		// were already collapsed by the split.
		String themeName = String.join(" ", args);
		// setActiveTheme reports whether the name matched; on false, the current theme is kept.
		if (DuckClient.getInstance().getThemeManager().setActiveTheme(themeName))
		{
			CommandManager.feedback("Theme set to " + themeName);
		}
		else
		{
			CommandManager.feedback("Theme not found: " + themeName);
		}
	}
}
