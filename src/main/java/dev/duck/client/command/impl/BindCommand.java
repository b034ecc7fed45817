/*
 * Sets a module's keybind from chat. Every argument except the last is taken as the module name
 * and the last as the key name. The key name is matched first against GLFW's layout key names and
 * then against a few fixed aliases.
 */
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
		// Multi-word module names are supported. For ".bind Auto Walk X", "Auto Walk" is tried
		// first, and "Auto" is tried only if that fails.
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
		// Upper-casing lets the alias switch below match "lshift" or "LShift" alike; layout names
		// are compared without case anyway.
		String keyName = args.get(args.size() - 1).toUpperCase();
		int keyCode = resolveKeyCode(keyName);
		// An unknown key leaves the current binding unchanged.
		if (keyCode == GLFW.GLFW_KEY_UNKNOWN)
		{
			CommandManager.feedback("Unknown key: " + keyName);
			return;
		}
		module.getKeybind().setValue(keyCode);
		CommandManager.feedback("Bound " + module.getName() + " to " + keyName);
	}

	/**
	 * Scans codes GLFW_KEY_SPACE to GLFW_KEY_LAST for a matching layout name first, then a few
	 * aliases. A result of GLFW_KEY_UNKNOWN means unknown, and "NONE" also gives it.
	 */
	private int resolveKeyCode(String keyName)
	{
		for (int code = GLFW.GLFW_KEY_SPACE; code <= GLFW.GLFW_KEY_LAST; code++)
		{
			// With scancode 0, keys that have no printable layout name return null and are
			// skipped.
			String name = GLFW.glfwGetKeyName(code, 0);
			if (name != null && name.equalsIgnoreCase(keyName))
			{
				return code;
			}
		}
		// Only reached when no layout name matched; the cases compare exactly against the already
		// upper-cased input.
		return switch (keyName)
		{
			case "SPACE" -> GLFW.GLFW_KEY_SPACE;
			case "LSHIFT" -> GLFW.GLFW_KEY_LEFT_SHIFT;
			case "RSHIFT" -> GLFW.GLFW_KEY_RIGHT_SHIFT;
			case "LCTRL" -> GLFW.GLFW_KEY_LEFT_CONTROL;
			case "RCTRL" -> GLFW.GLFW_KEY_RIGHT_CONTROL;
			case "NONE" -> GLFW.GLFW_KEY_UNKNOWN;
			default -> GLFW.GLFW_KEY_UNKNOWN;
		};
	}
}
