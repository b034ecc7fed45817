/*
 * Toggles one module found by name and reports its new state in chat.
 */
package dev.duck.client.command.impl;

import dev.duck.client.DuckClient;
import dev.duck.client.command.Command;
import dev.duck.client.command.CommandManager;
import dev.duck.client.module.Module;

import java.util.List;

import net.minecraft.class_310;

public final class ToggleCommand implements Command
{

	@Override
	public String getName()
	{
		return "toggle";
	}

	@Override
	public String getDescription()
	{
		return "Toggle a module. Usage: .toggle <module>";
	}

	@Override
	public void execute(class_310 client, List<String> args)
	{
		if (args.isEmpty())
		{
			CommandManager.feedback("Usage: .toggle <module>");
			return;
		}
		// All arguments form the name, so ".toggle Auto Walk" looks up "Auto Walk".
		String name = String.join(" ", args);
		Module module = DuckClient.getInstance().getModuleManager().findModule(name).orElse(null);
		if (module == null)
		{
			CommandManager.feedback("Module not found: " + name);
			return;
		}
		module.toggle();
		// isEnabled is read after toggle, so the message shows the state the module now has.
		CommandManager.feedback(module.getName() + (module.isEnabled() ? " enabled" : " disabled"));
	}
}
