// Stand-in for the Sponge API's CommandManager: the game's commands are not here, so each command is printed.
package org.spongepowered.api.command;

public class CommandManager
{
	/**
	 * Sponge's process runs the command and returns a CommandResult; this one only prints it.
	 */
	public void process(CommandSource source, String command)
	{
		System.out.println("[command] " + command);
	}
}
