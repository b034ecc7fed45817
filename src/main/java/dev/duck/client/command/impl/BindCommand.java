package dev.duck.client.command.impl;

import dev.duck.client.DuckClient;
import dev.duck.client.command.Command;
import dev.duck.client.command.CommandManager;
import dev.duck.client.module.Module;

import java.util.List;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public final class BindCommand implements Command
{

	@Override
	public String getName()
	{
		return "bind";
	}

	@Override
	public String getDescription()
	{
		return "Bind a module to a key. Usage: .bind <module> <key>";
	}

	@Override
	public void execute(class_310 client, List<String> args)
	{
		if (args.size() < 2)
		{
			CommandManager.feedback("Usage: .bind <module> <key>");
			return;
		}
		// Every word but the last is taken as the module name, so multi-word names work. If that
		// fails, only the first word is tried. For example, ".bind Auto Totem X" tries "Auto
		// Totem", then "Auto".
		Module module = DuckClient.getInstance().getModuleManager().findModule(String.join(" ", args.subList(0, args.size() - 1)))
				.orElse(null);
		if (module == null)
		{
			module = DuckClient.getInstance().getModuleManager().findModule(args.get(0)).orElse(null);
		}
		if (module == null)
		{
			CommandManager.feedback("Module not found.");
			return;
		}
		String keyName = args.get(args.size() - 1).toUpperCase();
		int keyCode = resolveKeyCode(keyName);
		if (keyCode == -1)
		{
			CommandManager.feedback("Unknown key: " + keyName);
			return;
		}
		module.getKeybind().setValue(keyCode);
		CommandManager.feedback("Bound " + module.getName() + " to " + keyName);
	}

	/**
	 * Scans codes 32 to 348 for a matching layout name first, then a few aliases. A result of -1
	 * means unknown, and "NONE" also gives -1.
	 */
	private int resolveKeyCode(String keyName)
	{
		for (int code = 32; code <= 348; code++)
		{
			String name = GLFW.glfwGetKeyName(code, 0);
			if (name != null && name.equalsIgnoreCase(keyName))
			{
				return code;
			}
		}
		return switch (keyName)
		{
			case "SPACE" -> 32;
			case "LSHIFT" -> 340;
			case "RSHIFT" -> 344;
			case "LCTRL" -> 341;
			case "RCTRL" -> 345;
			case "NONE" -> -1;
			default -> -1;
		};
	}
}
