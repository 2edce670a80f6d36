/*
 * Holds the plugin's settings as an object tree that Configurate maps to and from the config file:
 * each @Setting field becomes a key named after the field, and each nested object becomes its own
 * section. Most events share the EventSetting shape, while the trade, max-level and boss-defeat
 * events use their own classes with extra options. The field initializers supply the defaults that
 * loadConfig falls back to when a key is absent from the file.
 */
package com.cytatix.pixelannouncerplus.config;

import java.util.ArrayList;
import java.util.List;

import ninja.leaping.configurate.objectmapping.Setting;
import ninja.leaping.configurate.objectmapping.serialize.ConfigSerializable;

@ConfigSerializable
public class Config
{
	//Prefix for all events
	@Setting
	public String AnnouncementPrefix = "&6[PixelAnnouncerPlus]";
	
		/**
		 * Each of these fields uses an anonymous EventSetting subclass whose instance initializer
		 * overrides the base defaults, so a fresh Config gets event-specific text and tracking
		 * flags while the declared type stays EventSetting.
		 */
		@Setting
		public EventSetting catchPokeEvent = new EventSetting()
		{{	TrackEvent = false;
			Announcement = "%player% caught a wild %pokemon%";
			AnnounceEvent = true;						
		}};		

		/**
		 * Shiny, legendary and ultra-beast catches default to TrackEvent true, while ordinary and
		 * aura catches default to false.
		 */
		@Setting
		public EventSetting catchShinyEvent = new EventSetting()
		{{	TrackEvent = true;
			Announcement = "%player% caught a SHINY %pokemon%";
			AnnounceEvent = true;						
		}};
		
		// Catch particle Pokemon
		@Setting
		public EventSetting catchParticleEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% caught an AURA %pokemon%";
			AnnounceEvent = true;						
		}};

		@Setting
		public EventSetting catchLegendEvent = new EventSetting()
		{{	TrackEvent = true;
			Announcement = "%player% caught a LEGENDARY %pokemon%";
			AnnounceEvent = true;						
		}};
		
		@Setting
		public EventSetting catchUBEvent = new EventSetting()
		{{	TrackEvent = true;			
			Announcement = "%player% caught an ULTRABEAST %pokemon%";
			AnnounceEvent = true;			
		}};
		

		/**
		 * Declared as DefeatBossEvent rather than EventSetting so that the extra MegaOnly switch
		 * is stored for this event.
		 */
		@Setting
		public DefeatBossEvent defeatBossEvent = new DefeatBossEvent();
		

		@Setting
		public EventSetting defeatTotemEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% defeated a TOTEM %pokemon%";
			AnnounceEvent = true;						
		}};
				
		@Setting
		public EventSetting defeatWildEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% defeated a WILD %pokemon%";
			AnnounceEvent = true;						
		}};
		
		@Setting
		public EventSetting defeatShinyEvent = new EventSetting()
		{{	TrackEvent = true;			
			Announcement = "%player% defeated a SHINY %pokemon%";
			AnnounceEvent = true;						
		}};
		
		// Defeat particle Pokemon
		@Setting
		public EventSetting defeatParticleEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% defeated an AURA %pokemon%";
			AnnounceEvent = true;						
		}};

		@Setting
		public EventSetting defeatLegendEvent = new EventSetting()
		{{	TrackEvent = true;			
			Announcement = "%player% defeated a LEGENDARY %pokemon%";
			AnnounceEvent = true;					

		}};
		
		@Setting
		public EventSetting defeatUBEvent = new EventSetting()
		{{	
			TrackEvent = true;		
			Announcement = "%player% defeated an ULTRABEAST %pokemon%";
			AnnounceEvent = true;							
		}};
		
		@Setting
		public EventSetting defeatTrainersEvent = new EventSetting()
		{{	
			TrackEvent = false;
			Announcement = "%player% defeated a TRAINER %trainer%";
			AnnounceEvent = true;		
		}};
		
		@Setting
		public EventSetting defeatPlayersEvent = new EventSetting()
		{{	
			TrackEvent = false;
			// Unlike most templates this one names two players, %player1% and %player2%, rather
			// than %player% and %pokemon%.
			Announcement = "%player1% defeated a player %player2%";
			AnnounceEvent = true;		
		}};
		
		@Setting
		public EventSetting levelUpEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% has leveled up their %pokemon%";
			AnnounceEvent = true;
		}};
		
		@Setting
		public MaxLevelEvent maxLevelEvent = new MaxLevelEvent();
		
		@Setting
		public EventSetting evolveEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% evolved their %pokemon%";
			AnnounceEvent = true;			
		}};
		
		@Setting
		public PlayerTradeEvent playerTradeEvent = new PlayerTradeEvent();
	
		@Setting
		public EventSetting activateShrineEvent = new EventSetting()
		{{
			TrackEvent = false;
			Announcement = "%player% has activated the %shrine% shrine";
			AnnounceEvent = true;
		}};
	
		@Setting
		public EventSetting breedEvent = new EventSetting()
		{{
			TrackEvent = false;
			// The breed template carries four tokens: the player, both parent Pokemon and the egg.
			Announcement = "%player% has bred %pokemon1% with %pokemon2% to get %egg%";
			AnnounceEvent = true;
		}};
	

	// Below are classes

	@ConfigSerializable
	public static class EventSetting
	{
		/**
		 * Base defaults for any event that does not override them: tracked, announced, empty text
		 * and no commands.
		 */
		@Setting
		public Boolean TrackEvent = true;
		
		@Setting
		public String Announcement = "";
		
		@Setting
		public Boolean AnnounceEvent = true;
		
		/**
		 * Each EventSetting creates its own list, so the defaults of different events never share
		 * one list instance.
		 */
		@Setting
		public List<String> EventCommands = new ArrayList<String>();		
	}
	
	
	/**
	 * In place of a single AnnounceEvent flag this class holds three flags, AnnounceOnlyLegend,
	 * AnnounceOnlyShiny and AnnounceEverythingElse, all true by default.
	 */
	@ConfigSerializable
	public static class PlayerTradeEvent
	{
		@Setting
		public Boolean TrackEvent = true;
		
		@Setting
		public String Announcement = "%player1% has traded their %pokemon1% to %player2% for their %pokemon2%";
		
		@Setting
		public Boolean AnnounceOnlyLegend = true;
		
		@Setting
		public Boolean AnnounceOnlyShiny = true;
		
		@Setting
		public Boolean AnnounceEverythingElse = true;
		
		@Setting
		public List<String> EventCommands = new ArrayList<String>();		
	}
	
	@ConfigSerializable
	public static class MaxLevelEvent
	{
		@Setting
		public Boolean TrackEvent = true;
		
		/**
		 * Level threshold for this event, 100 unless the file sets another number.
		 */
		@Setting
		public int MaxLevel = 100;
	
		@Setting
		public String Announcement = "%player% has maxed out their %pokemon%";
		
		@Setting
		public Boolean AnnounceEvent = true;
		
		@Setting
		public List<String> EventCommands = new ArrayList<String>();		
	}
	
	@ConfigSerializable
	public static class DefeatBossEvent
	{
		@Setting
		public Boolean TrackEvent = true;
		
		@Setting
		public String Announcement = "%player% defeated a MEGA %pokemon%";
		
		@Setting
		public Boolean AnnounceEvent = true;
		
		/**
		 * A primitive boolean, unlike the Boolean wrapper types of the other flags, and true by
		 * default.
		 */
		@Setting
		public boolean MegaOnly = true;
		
		@Setting
		public List<String> EventCommands = new ArrayList<String>();		
	}
	
}
