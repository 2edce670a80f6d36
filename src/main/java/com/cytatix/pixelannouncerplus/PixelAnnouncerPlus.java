/*
 * Hooks the plugin into Sponge's lifecycle: at pre-initialization it loads or creates the plugin's
 * config file and maps it onto a Config object, at initialization it registers one
 * PixelmonEventListener on both the Forge event bus and Sponge's event manager, and on a game
 * reload it re-reads the file. The static instance and the public config field hold the state
 * shared with the rest of the plugin.
 */
package com.cytatix.pixelannouncerplus;

import com.google.common.reflect.TypeToken;
import com.cytatix.pixelannouncerplus.Events.PixelmonEventListener;
import com.cytatix.pixelannouncerplus.config.Config;

import java.nio.file.Files;

import net.minecraftforge.common.MinecraftForge;

import ninja.leaping.configurate.commented.CommentedConfigurationNode;
import ninja.leaping.configurate.loader.ConfigurationLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.api.Sponge;
import org.spongepowered.api.config.ConfigRoot;
import org.spongepowered.api.event.Listener;
import org.spongepowered.api.event.game.GameReloadEvent;
import org.spongepowered.api.event.game.state.GameInitializationEvent;
import org.spongepowered.api.event.game.state.GamePreInitializationEvent;
import org.spongepowered.api.plugin.Dependency;
import org.spongepowered.api.plugin.Plugin;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.channel.MessageReceiver;

@Plugin(
		id = "pixelannouncerplus",
		name = "PixelAnnouncerPlus",
		version = "1.3.0",
		description = "Run commands after events",
		dependencies = {@Dependency(id = "pixelmon", version = "[3.0.0,)")}

)
public class PixelAnnouncerPlus
{
	// Set in preInit, and reload goes through it, so it stays null until pre-initialization has
	// run.
	public static PixelAnnouncerPlus instance;

	// Fancy logger!
	public static Logger LOGGER = LoggerFactory.getLogger("PixelAnnouncerPlus");
	
	// Config related
	private ConfigurationLoader<CommentedConfigurationNode> configLoader;
	private CommentedConfigurationNode node;
	public Config config;

	@Listener
	public void preInit(GamePreInitializationEvent event)
	{
		instance = this;
		
		ConfigRoot config = Sponge.getConfigManager().getPluginConfig(this);
		this.configLoader = config.getConfig();

		// On first start the file is written once before loadConfig runs, so the load step has a
		// file to parse.
		if (Files.notExists(config.getConfigPath()))
		{
			this.node = this.configLoader.createEmptyNode();

			saveConfig();
		}

		// Load sponge configuration
		loadConfig();
	}

	private void loadConfig()
	{
		try
		{			
			this.node = this.configLoader.load();
						
			// Keys missing from the file fall back to the defaults of a new Config, and setting
			// the mapped object back and saving writes those missing keys into the file on disk.
			this.config = this.node.getValue(TypeToken.of(Config.class), new Config());
			this.node.setValue(TypeToken.of(Config.class), this.config);

			this.configLoader.save(this.node);
		}
		catch (Exception e)
		{
			// Failures are only logged, so config keeps its previous value, which is still null if
			// the very first load failed.
			LOGGER.error("There was a problem trying to load the config.", e);
		}
	}

	private void saveConfig()
	{
		try
		{
			this.node.setValue(TypeToken.of(Config.class), this.config);

			this.configLoader.save(this.node);
		}
		catch (Exception e)
		{
			LOGGER.error("There was a problem trying to save the config");
		}
	}

	
	
	@Listener
	public void init(GameInitializationEvent event)
	{	
		// Register pixelmon listener
		PixelmonEventListener pixelmonEventListener = new PixelmonEventListener();
		// The same listener object is registered on both buses, so it can receive Forge-side
		// Pixelmon events as well as Sponge events.
		MinecraftForge.EVENT_BUS.register(pixelmonEventListener);
		
		Sponge.getEventManager().registerListeners(this, pixelmonEventListener);

		LOGGER.info("Loaded!");
	}
	
	@Listener
	public void reload(GameReloadEvent event)
	{
		// The cast requires the reload's source to be a MessageReceiver, since the confirmation is
		// sent back to it.
		PixelAnnouncerPlus.instance.loadConfig();
		((MessageReceiver) event.getSource()).sendMessage(Text.of("PixelAnnouncerPlus Config Reloaded!"));
	}
}
