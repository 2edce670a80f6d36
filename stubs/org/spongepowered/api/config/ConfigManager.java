// Stand-in for the Sponge API's ConfigManager: a plugin's config is <config folder>/<plugin id>.conf.
package org.spongepowered.api.config;

import java.nio.file.Path;

import org.spongepowered.api.plugin.Plugin;

public class ConfigManager
{
	private final Path configFolder;

	public ConfigManager(Path configFolder)
	{
		this.configFolder = configFolder;
	}

	public ConfigRoot getPluginConfig(Object plugin)
	{
		return new ConfigRoot(configFolder.resolve(plugin.getClass().getAnnotation(Plugin.class).id() + ".conf"));
	}
}
