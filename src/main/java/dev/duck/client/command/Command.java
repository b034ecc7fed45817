/*
 * Contract for chat commands: a lookup name, help text, and an action run on the parsed arguments.
 */
package dev.duck.client.command;

import java.util.List;

import net.minecraft.class_310;

public interface Command
{

	String getName();

	String getDescription();

	void execute(class_310 client, List<String> args);
}
