// Stand-in for the Sponge API's ConfigRoot: Configurate's HOCON loader on the plugin's config file.
package org.spongepowered.api.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import ninja.leaping.configurate.commented.CommentedConfigurationNode;
import ninja.leaping.configurate.hocon.HoconConfigurationLoader;
import ninja.leaping.configurate.loader.ConfigurationLoader;

public class ConfigRoot
{
	private final Path configPath;

	public ConfigRoot(Path configPath)
	{
		this.configPath = configPath;
	}

	public ConfigurationLoader<CommentedConfigurationNode> getConfig()
	{
		try
		{
			Files.createDirectories(configPath.getParent());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		return HoconConfigurationLoader.builder().setPath(configPath).build();
	}

	public Path getConfigPath()
	{
		return configPath;
	}
}
