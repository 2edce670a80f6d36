// Stand-in for the Sponge API's Sponge (the game's entry points), as the stand-in server sets them up.
package org.spongepowered.api;

import java.nio.file.Path;

import org.spongepowered.api.command.CommandManager;
import org.spongepowered.api.config.ConfigManager;
import org.spongepowered.api.event.EventManager;

public final class Sponge
{
	private static final EventManager EVENT_MANAGER = new EventManager();
	private static final CommandManager COMMAND_MANAGER = new CommandManager();
	private static final Server SERVER = new Server();
	private static ConfigManager configManager;

	/** Host's part: plugin configs live in the given folder. */
	public static void start(Path configFolder)
	{
		configManager = new ConfigManager(configFolder);
	}

	public static ConfigManager getConfigManager()
	{
		return configManager;
	}

	public static EventManager getEventManager()
	{
		return EVENT_MANAGER;
	}

	public static Server getServer()
	{
		return SERVER;
	}

	public static CommandManager getCommandManager()
	{
		return COMMAND_MANAGER;
	}
}
