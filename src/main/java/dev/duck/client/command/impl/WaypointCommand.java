/*
 * Adds, removes or lists waypoints held by the module registered as "Waypoints". The command does
 * nothing unless that lookup returns a WaypointsModule. Every argument after the action is joined
 * into one waypoint name.
 */
package dev.duck.client.command.impl;

import dev.duck.client.DuckClient;
import dev.duck.client.command.Command;
import dev.duck.client.command.CommandManager;
import dev.duck.client.module.utility.WaypointsModule;

import java.util.List;

import net.minecraft.class_310;

public final class WaypointCommand implements Command
{

	@Override
	public String getName()
	{
		return "waypoint";
	}

	@Override
	public String getDescription()
	{
		return "Manage waypoints. Usage: .waypoint <add|remove|list> ...";
	}

	@Override
	public void execute(class_310 client, List<String> args)
	{
		if (args.isEmpty())
		{
			CommandManager.feedback("Usage: .waypoint <add|remove|list> ...");
			return;
		}
		// The filter and cast give null if a module named "Waypoints" exists but is another class.
		// That case gets the same "unavailable" reply as a missing module.
		WaypointsModule module = DuckClient.getInstance().getModuleManager().findModule("Waypoints")
				.filter(WaypointsModule.class::isInstance)
				.map(WaypointsModule.class::cast)
				.orElse(null);
		if (module == null)
		{
			CommandManager.feedback("Waypoints module unavailable.");
			return;
		}
		String action = args.get(0).toLowerCase();
		switch (action)
		{
			case "add" ->
			{
				if (args.size() < 2)
				{
					CommandManager.feedback("Usage: .waypoint add <name>");
					return;
				}
				String name = String.join(" ", args.subList(1, args.size()));
				// Adding a waypoint also enables the module, so the new point is active without a
				// separate toggle.
				module.addCurrentPosition(name);
				if (!module.isEnabled())
				{
					module.setEnabled(true);
				}
				CommandManager.feedback("Added waypoint " + name);
			}
			case "remove" ->
			{
				if (args.size() < 2)
				{
					CommandManager.feedback("Usage: .waypoint remove <name>");
					return;
				}
				String name = String.join(" ", args.subList(1, args.size()));
				// removeWaypoint returns whether a waypoint with that name was removed; that
				// choice sets the reply.
				CommandManager.feedback(module.removeWaypoint(name) ? "Removed waypoint " + name : "Waypoint not found.");
			}
			case "list" ->
			{
				if (module.getWaypoints().isEmpty())
				{
					CommandManager.feedback("No waypoints saved.");
					return;
				}
				module.getWaypoints().forEach(waypoint ->
						CommandManager.feedback(waypoint.name() + " @ " + (int) waypoint.x() + " " + (int) waypoint.y() + " " + (int) waypoint.z()));
			}
			default -> CommandManager.feedback("Unknown action: " + action);
		}
	}
}
