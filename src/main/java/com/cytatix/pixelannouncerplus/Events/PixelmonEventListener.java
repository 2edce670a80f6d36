/*
 * Turns Pixelmon game events into configured console commands and chat broadcasts. Each
 * @SubscribeEvent handler reads the event, picks one config category, and calls a matching
 * processX method. If that category's TrackEvent flag is set, processX fills the placeholders in
 * every configured command and queues it through process. Then, if AnnounceEvent is also set, it
 * broadcasts the Text built by the matching handleX method. The class keeps no state of its own:
 * each call reads PixelAnnouncerPlus.instance.config afresh, so config changes apply from the next
 * event.
 */
package com.cytatix.pixelannouncerplus.Events;

import com.cytatix.pixelannouncerplus.PixelAnnouncerPlus;
import com.pixelmongenerations.api.events.BeatWildPixelmonEvent;
import com.pixelmongenerations.api.events.BreedEvent;
import com.pixelmongenerations.api.events.CaptureEvent;
import com.pixelmongenerations.api.events.EvolveEvent;
import com.pixelmongenerations.api.events.LevelUpEvent;
import com.pixelmongenerations.api.events.PixelmonTradeEvent;
import com.pixelmongenerations.api.events.battles.BattleEndEvent;
import com.pixelmongenerations.api.events.npc.BeatTrainerEvent;
import com.pixelmongenerations.api.events.player.ShrineSpawnEvent;
import com.pixelmongenerations.common.battle.controller.participants.PlayerParticipant;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.battle.BattleResults;
import com.pixelmongenerations.core.enums.battle.EnumBattleEndCause;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.entity.Entity;
import org.spongepowered.api.entity.living.player.Player;
import org.spongepowered.api.scheduler.Task;
import org.spongepowered.api.text.Text;
import org.spongepowered.api.text.serializer.TextSerializers;

public class PixelmonEventListener 
{		
	private static void process(String command)
	{
        // The command is wrapped in a Sponge Task and submitted to the plugin instead of run
        // directly, so it executes later on the scheduler, with console authority, after the event
        // handler has returned. Callers send their broadcast right after queuing, so the broadcast
        // goes out before any queued command has run.
        Task.builder().execute(() -> Sponge.getCommandManager().process(Sponge.getServer().getConsole(), command)).submit(PixelAnnouncerPlus.instance);
	}
	
	private static Text handleLevelAnnounce(Player player, LevelUpEvent event)
	{
		// An empty template turns off the text without turning off the commands. The caller still
		// passes the returned Text.EMPTY to the broadcast channel.
		if(PixelAnnouncerPlus.instance.config.levelUpEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		// The "&r " reset keeps prefix colours from spilling into the template. For example,
		// prefix "&6[PA]" and template "%player% levelled %pokemon%" become "&6[PA]&r PlayerOne
		// levelled SpeciesA" once the placeholders are filled.
		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.levelUpEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);

		// '&' is the formatting-code marker, so each "&x" pair in the prefix or template becomes
		// styling and is removed from the visible text.
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleMaxLevelAnnounce(Player player, LevelUpEvent event)
	{
		// The equality check is repeated here even though onLevelPokemon already tests it, so this
		// method returns Text.EMPTY when called for any other level. With MaxLevel 100, only the
		// event for level 100 produces text; level 99 or 101 produces none.
		if(event.getLevel() == PixelAnnouncerPlus.instance.config.maxLevelEvent.MaxLevel)
		{
			if(PixelAnnouncerPlus.instance.config.maxLevelEvent.Announcement.equals(""))
			{
				return Text.EMPTY;
			}

			String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.maxLevelEvent.Announcement);
			announcement = announcement.replace("%player%", player.getName());
			announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);

			return TextSerializers.formattingCode('&').deserialize(announcement);
		}
		else
		{
			return Text.EMPTY;
		}
		
	}

	/**
	 * Used for a capture that onCatchPokemon placed in none of the legend, ultra beast, shiny or
	 * particle categories. The name is the bare species name, with no shiny prefix.
	 */
	private static Text handleCatchAnnouncement(Player player, CaptureEvent.SuccessfulCaptureEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.catchPokeEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.catchPokeEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);

		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	/**
	 * Chosen by onCatchPokemon for a shiny capture that is neither legendary nor an ultra beast.
	 * The template gets the bare species name, so any "shiny" wording has to come from the
	 * template itself.
	 */
	private static Text handleCatchShinyAnnouncement(Player player, CaptureEvent.SuccessfulCaptureEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.catchShinyEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.catchShinyEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);

		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	/**
	 * Chosen for a non-shiny, non-legendary, non-ultra-beast capture whose entity carries the
	 * particle key checked by pokeWithParticles.
	 */
	private static Text handleCatchParticleAnnouncement(Player player, CaptureEvent.SuccessfulCaptureEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.catchParticleEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.catchParticleEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);

		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	private static Text handleCatchLegendAnnouncement(Player player, CaptureEvent.SuccessfulCaptureEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.catchLegendEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.catchLegendEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		// Only this method and the ultra beast one add a shiny prefix for captures. A shiny
		// legendary of species SpeciesA fills %pokemon% with "Shiny SpeciesA"; a normal one fills
		// it with "SpeciesA".
		if(event.getPokemon().isShiny())
	    {
			announcement = announcement.replace("%pokemon%", "Shiny " + event.getPokemon().getSpecies().name);
	    }
		else
		{
			announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);
		}
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleCatchUBAnnouncement(Player player, CaptureEvent.SuccessfulCaptureEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.catchUBEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.catchUBEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		// Same shiny handling as the legend variant. onCatchPokemon only gets here for an ultra
		// beast that is not also in the legendaries list.
		if(event.getPokemon().isShiny())
	    {
			announcement = announcement.replace("%pokemon%", "Shiny " + event.getPokemon().getSpecies().name);
	    }
		else
		{
			announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);
		}
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	/**
	 * Each defeat builder reaches the species through the wild participant's pokemon, the same
	 * path onWildPokeDefeat uses when it picks the category.
	 */
	private static Text handleDefeatBossAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatBossEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatBossEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleDefeatTotemAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatTotemEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatTotemEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleDefeatPokeAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatWildEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatWildEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	/**
	 * Even though this category is chosen because the pokemon is shiny, %pokemon% gets the bare
	 * species name.
	 */
	private static Text handleDefeatShinyAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatShinyEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatShinyEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleDefeatParticleAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatParticleEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatParticleEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleDefeatLegendAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatLegendEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatLegendEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleDefeatUBAnnouncement(Player player, BeatWildPixelmonEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatUBEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatUBEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	/**
	 * The winner's name fills %player1%, and the opponent comes from the battle controller's
	 * participant list, not from the results map.
	 */
	private static Text handleDefeatPlayerAnnouncement(Player player, BattleEndEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatPlayersEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatPlayersEvent.Announcement);
		// Reads index 1 first, so the participant list needs at least two entries. onBattleEnd
		// only continues when the battle reports exactly two players.
		String player2 = event.getBattleController().participants.get(1).getDisplayName();

		announcement = announcement.replace("%player1%", player.getName());
		// The opponent is whichever of the first two participants' display names differs from the
		// winner's name. With participants [A, B] and winner B, index 1 matches the winner, so
		// %player2% becomes A. With winner A, it becomes B.
		if(player2.equals(player.getName()))
		{
			announcement = announcement.replace("%player2%", event.getBattleController().participants.get(0).getDisplayName());
		}
		else
		{
			announcement = announcement.replace("%player2%", player2);
		}
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleDefeatTrainerAnnouncement(Player player, BeatTrainerEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.defeatTrainersEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.defeatTrainersEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		// %trainer% takes the text returned by the trainer's func_70005_c_ method.
		announcement = announcement.replace("%trainer%", event.getTrainer().func_70005_c_());
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	/**
	 * The two compounds describe the traded pokemon. Only their "Name" string and "IsShiny"
	 * boolean entries are read.
	 */
	private static Text handleTradeAnnouncement(Player player1, Player player2, NBTTagCompound pokemon1, NBTTagCompound pokemon2)
	{
		String name1 = pokemon1.func_74779_i("Name");
		boolean isShiny1 = pokemon1.func_74767_n("IsShiny");

		String name2 = pokemon2.func_74779_i("Name");
		boolean isShiny2 = pokemon2.func_74767_n("IsShiny");

		// Only the legendaries list is scanned here. processTradeEvent also counts ultra beasts
		// when it decides whether to announce, so an ultra beast trade fills its names through the
		// shiny or plain blocks further down instead of this loop.
		ArrayList<String> legendList = EnumSpecies.legendaries;

		// Counts matches across the scan and is never reset. It is only used as a "seen a legend
		// yet" flag, so once it reaches 1 the inner block runs on every later entry too.
		int LegendReward = 0;

		// The template check comes after the NBT reads, so an empty template still reads both
		// compounds before returning Text.EMPTY.
		if(PixelAnnouncerPlus.instance.config.playerTradeEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}
		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.playerTradeEvent.Announcement);
		announcement = announcement.replace("%player1%", player1.getName());
		announcement = announcement.replace("%player2%", player2.getName());

		// String.replace swaps every occurrence, so whichever branch fills %pokemon1% or
		// %pokemon2% first decides its text, and later replaces of the same placeholder find
		// nothing.
		for (String legend: legendList)
		{
			// The match ignores case, unlike the case-sensitive contains() checks in
			// processTradeEvent.
			if(name1.equalsIgnoreCase(legend) || name2.equalsIgnoreCase(legend))
			{
				LegendReward ++;
			}
			// In the iteration where a name first matches, the four positive checks fill the
			// matching pokemon's placeholder, and the four negated checks fill the other one. Both
			// placeholders are therefore set in that same pass unless both pokemon share the same
			// legend, in which case the positive checks handle both.
			if(LegendReward >= 1 && PixelAnnouncerPlus.instance.config.playerTradeEvent.AnnounceOnlyLegend)
			{
				if(name1.equalsIgnoreCase(legend) && isShiny1 == false)
				{
					announcement = announcement.replace("%pokemon1%", name1);	
				}
				if(name2.equalsIgnoreCase(legend) && isShiny2 == false)
				{
					announcement = announcement.replace("%pokemon2%", name2);	
				}
				if(name1.equalsIgnoreCase(legend) && isShiny1 == true)
				{
					announcement = announcement.replace("%pokemon1%", "Shiny " + name1);	
				}
				if(name2.equalsIgnoreCase(legend) && isShiny2 == true)
				{
					announcement = announcement.replace("%pokemon2%", "Shiny " + name2);	
				}
				if(!name2.equalsIgnoreCase(legend) && isShiny2 == false)
				{
					announcement = announcement.replace("%pokemon2%", name2);	
				}
				if(!name1.equalsIgnoreCase(legend) && isShiny1 == false)
				{
					announcement = announcement.replace("%pokemon1%", name1);	
				}
				if(!name2.equalsIgnoreCase(legend) && isShiny2 == true)
				{
					announcement = announcement.replace("%pokemon2%", "Shiny " + name2);	
				}
				if(!name1.equalsIgnoreCase(legend) && isShiny1 == true)
				{
					announcement = announcement.replace("%pokemon1%", "Shiny " + name1);	
				}
			}
		}

        // This block runs whenever either pokemon is shiny. Placeholders the loop above already
        // filled are not touched again.
        if(isShiny1 || isShiny2)
        {               
           if(isShiny1)
            {
            	announcement = announcement.replace("%pokemon1%", "Shiny " + name1);
            }
           if(isShiny2)
            {
            	announcement = announcement.replace("%pokemon2%", "Shiny " + name2);
            }
           if(isShiny1 == false)
            {
            	announcement = announcement.replace("%pokemon1%", name1);
            }
           if(isShiny2 == false)
            {
            	announcement = announcement.replace("%pokemon2%", name2);
            }
        }

		// Plain names are filled here when neither pokemon is shiny.
		if(isShiny1 == false && isShiny2 == false)
		{
			announcement = announcement.replace("%pokemon1%", name1);
			announcement = announcement.replace("%pokemon2%", name2);
		}

		// Every branch applies the same rule, so each placeholder ends up as "Shiny " plus the
		// name when that compound's IsShiny is true, and the bare name otherwise. For example, a
		// shiny X traded for a plain Y with template "%pokemon1% for %pokemon2%" gives "Shiny X
		// for Y", whichever block did the replacing.
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}
	
	private static Text handleEvolveAnnouncement(Player player, EvolveEvent.PostEvolve event)
	{
		if(PixelAnnouncerPlus.instance.config.evolveEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.evolveEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		announcement = announcement.replace("%pokemon%", event.getPokemon().getSpecies().name);	
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	/**
	 * Unlike the other builders, this one reads names through getPokemonName() on each species
	 * rather than the name field.
	 */
	private static Text handleBreedAnnouncement(Player player, BreedEvent.MakeEggEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.breedEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.breedEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		// Both parents and the egg are read from the MakeEggEvent, so a template can name all
		// three at once.
		announcement = announcement.replace("%pokemon1%", event.getParentOne().getSpecies().getPokemonName());	
		announcement = announcement.replace("%pokemon2%", event.getParentTwo().getSpecies().getPokemonName());
		announcement = announcement.replace("%egg%", event.getEgg().getSpecies().getPokemonName());
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	private static Text handleShrineAnnouncement(Player player, ShrineSpawnEvent event)
	{
		if(PixelAnnouncerPlus.instance.config.activateShrineEvent.Announcement.equals(""))
		{
			return Text.EMPTY;
		}

		String announcement = (PixelAnnouncerPlus.instance.config.AnnouncementPrefix + "&r " + PixelAnnouncerPlus.instance.config.activateShrineEvent.Announcement);
		announcement = announcement.replace("%player%", player.getName());
		// %shrine% is filled from the name field of the species the event reports.
		announcement = announcement.replace("%shrine%", event.getSpecies().name);		
		return TextSerializers.formattingCode('&').deserialize(announcement);
	}

	private static boolean pokeWithParticles(Entity entity)
	{
		// Only checks whether a key with this exact id is among the entity's data keys; the value
		// stored under the key is never read. Entities without such a key count as plain.
		return entity.getKeys().stream().anyMatch(key -> key.getId().equals("entity-particles:active"));
	}

	/**
	 * The TrackEvent flag gates both the commands and the broadcast. With it off, nothing happens
	 * even if AnnounceEvent is on.
	 */
	private void processRewardLevel(Player player, LevelUpEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.levelUpEvent.TrackEvent)
		{
			// Each configured command is copied, has its placeholders filled, and is queued
			// separately, so an empty command list just skips straight to the broadcast check.
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}

			// AnnounceEvent only controls the broadcast; the commands above are queued whether it
			// is set or not.
			if(PixelAnnouncerPlus.instance.config.levelUpEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleLevelAnnounce(player, event));
			}
		}
	}
	
	/**
	 * onLevelPokemon only calls this for the exact MaxLevel. That level-up has already gone
	 * through processRewardLevel, so both command lists run for it.
	 */
	private void processRewardMaxLevel(Player player, LevelUpEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.maxLevelEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.maxLevelEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleMaxLevelAnnounce(player, event));
			}
		}
	}

	/**
	 * Fills %pokemon% from the species name on the PostEvolve event's pokemon.
	 */
	private void processRewardEvolve(Player player, EvolveEvent.PostEvolve event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.evolveEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.evolveEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleEvolveAnnouncement(player, event));
			}
		}
	}
	
	/**
	 * Every catch variant follows the same gate-queue-broadcast pattern but reads its own config
	 * category, so turning one category off does not move the capture into another category.
	 */
	private void processRewardCatch(Player player, CaptureEvent.SuccessfulCaptureEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.catchPokeEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.catchPokeEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleCatchAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardCatchShiny(Player player, CaptureEvent.SuccessfulCaptureEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.catchShinyEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.catchShinyEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleCatchShinyAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardCatchParticle(Player player, CaptureEvent.SuccessfulCaptureEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.catchParticleEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.catchParticleEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleCatchParticleAnnouncement(player, event));
			}
		}
	}
	
	/**
	 * Legend and ultra beast catches are the only catch paths whose commands also get the shiny
	 * prefix, matching their announcement builders.
	 */
	private void processRewardCatchLegend(Player player, CaptureEvent.SuccessfulCaptureEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.catchLegendEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				// Shininess is checked for each command, but the answer is the same for every
				// command of one capture.
				if(event.getPokemon().isShiny())
			    {
					cmd = cmd.replace("%pokemon%", "Shiny " + event.getPokemon().getSpecies().name);
			    }
				else
				{
					cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				}
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.catchLegendEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleCatchLegendAnnouncement(player, event));
			}
		}
	}

	private void processRewardCatchUB(Player player, CaptureEvent.SuccessfulCaptureEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.catchUBEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				if(event.getPokemon().isShiny())
			    {
					cmd = cmd.replace("%pokemon%", "Shiny " + event.getPokemon().getSpecies().name);
			    }
				else
				{
					cmd = cmd.replace("%pokemon%", event.getPokemon().getSpecies().name);
				}
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.catchUBEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleCatchUBAnnouncement(player, event));
			}
		}
	}

	/**
	 * Fallback for wild defeats that fit none of the more specific categories in onWildPokeDefeat.
	 */
	private void processRewardBattlePokemon(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatWildEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatWildEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatPokeAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardBattleShiny(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatShinyEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatShinyEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatShinyAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardBattleParticle(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatParticleEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatParticleEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatParticleAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardBattleLegend(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatLegendEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatLegendEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatLegendAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardBattleUB(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatUBEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatUBEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatUBAnnouncement(player, event));
			}
		}
	}
	
	/**
	 * Shares defeatLegendEvent's TrackEvent, AnnounceEvent and command list with plain legend
	 * defeats, so the two cannot be configured separately.
	 */
	private void processRewardBattleShinyLegend(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatLegendEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				// Commands get "Shiny " in front of the species name. The broadcast below comes
				// from handleDefeatLegendAnnouncement, which fills %pokemon% with the bare species
				// name.
				cmd = cmd.replace("%pokemon%", "Shiny " + event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatLegendEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatLegendAnnouncement(player, event));
			}
		}
	}
	
	/**
	 * Reached from two branches in onWildPokeDefeat, one for each setting of MegaOnly.
	 */
	private void processRewardBattleBoss(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatBossEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatBossEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatBossAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardBattleTotem(Player player, BeatWildPixelmonEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatTotemEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon%", event.getWildPokemon().getPokemon().getSpecies().name);
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatTotemEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatTotemAnnouncement(player, event));
			}
		}
	}

	private void processRewardBattlePlayer(Player player, BattleEndEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatPlayersEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				// The opponent lookup is repeated for each command, with the same result each
				// time. It needs at least two participants even when the command list is non-empty
				// but the template is empty.
				String player2 = event.getBattleController().participants.get(1).getDisplayName();
				cmd = cmd.replace("%player1%", player.getName());
				if(player2.equals(player.getName()))
				{
					cmd = cmd.replace("%player2%", event.getBattleController().participants.get(0).getDisplayName());
				}
				else
				{
					cmd = cmd.replace("%player2%", player2);
				}
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatPlayersEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatPlayerAnnouncement(player, event));
			}
		}
	}
	
	private void processRewardBattleTrainer(Player player, BeatTrainerEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.defeatTrainersEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%trainer%", event.getTrainer().func_70005_c_());
				PixelmonEventListener.process(cmd);
			}
			if(PixelAnnouncerPlus.instance.config.defeatTrainersEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleDefeatTrainerAnnouncement(player, event));
			}
		}
	}
	
	/**
	 * Commands run for every tracked trade. The AnnounceOnlyLegend, AnnounceOnlyShiny and
	 * AnnounceEverythingElse flags below affect only the broadcast.
	 */
	private void processTradeEvent(Player player1, Player player2, NBTTagCompound pokemon1, NBTTagCompound pokemon2, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.playerTradeEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player1%", player1.getName());
				cmd = cmd.replace("%player2%", player2.getName());
				// Command placeholders get the bare "Name" value, with no shiny prefix, unlike the
				// broadcast text.
				cmd = cmd.replace("%pokemon1%", pokemon1.func_74779_i("Name"));
				cmd = cmd.replace("%pokemon2%", pokemon2.func_74779_i("Name"));
				PixelmonEventListener.process(cmd);
			}

			// Here "legend" also covers ultra beasts, and contains() compares case-sensitively
			// against the species lists.
			boolean poke1legend = EnumSpecies.legendaries.contains(pokemon1.func_74779_i("Name")) || EnumSpecies.ultrabeasts.contains(pokemon1.func_74779_i("Name"));
			boolean poke2legend = EnumSpecies.legendaries.contains(pokemon2.func_74779_i("Name")) || EnumSpecies.ultrabeasts.contains(pokemon2.func_74779_i("Name"));
			boolean poke1shiny = pokemon1.func_74767_n("IsShiny");
			boolean poke2shiny = pokemon2.func_74767_n("IsShiny");
			
			// The legend path needs either pokemon flagged, and the shiny path either shiny.
			// Legend wins when both hold. When neither holds and AnnounceEverythingElse is off,
			// nothing is broadcast, though the commands above have already run.
			if(PixelAnnouncerPlus.instance.config.playerTradeEvent.AnnounceOnlyLegend && (poke1legend || poke2legend))
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleTradeAnnouncement(player1, player2, pokemon1, pokemon2));
			}
			else if(PixelAnnouncerPlus.instance.config.playerTradeEvent.AnnounceOnlyShiny && (poke1shiny || poke2shiny))
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleTradeAnnouncement(player1, player2, pokemon1, pokemon2));
				
			}
			else if(PixelAnnouncerPlus.instance.config.playerTradeEvent.AnnounceEverythingElse)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleTradeAnnouncement(player1, player2, pokemon1, pokemon2));
			}	
		}
	}
	
	/**
	 * Queues the breed commands, then broadcasts the breed text, using the owner resolved by
	 * onBreedPokemon.
	 */
	private void processBreedEvent(Player player, BreedEvent.MakeEggEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.breedEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%pokemon1%", event.getParentOne().getSpecies().getPokemonName());
				cmd = cmd.replace("%pokemon2%", event.getParentTwo().getSpecies().getPokemonName());
				cmd = cmd.replace("%egg%", event.getEgg().getSpecies().getPokemonName());
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.breedEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleBreedAnnouncement(player, event));
			}
		}
	}

	/**
	 * Queues the shrine commands, then broadcasts the shrine text. Commands fill %shrine% from
	 * name() on the event's species, while the broadcast uses its name field.
	 */
	private void processShrineEvent(Player player, ShrineSpawnEvent event, List<String> commandList)
	{
		if(PixelAnnouncerPlus.instance.config.activateShrineEvent.TrackEvent)
		{
			for(String command : commandList)
			{
				String cmd = command;
				cmd = cmd.replace("%player%", player.getName());
				cmd = cmd.replace("%shrine%", event.getSpecies().name());
				PixelmonEventListener.process(cmd);
			}

			if(PixelAnnouncerPlus.instance.config.activateShrineEvent.AnnounceEvent)
			{
				Sponge.getServer().getBroadcastChannel().send(PixelmonEventListener.handleShrineAnnouncement(player, event));
			}
		}
	}

	@SubscribeEvent
	public void onLevelPokemon(LevelUpEvent event)
	{
		// The Forge player is cast to Sponge's Player, which every process method takes, so it can
		// supply getName() and be passed on.
		EntityPlayerMP player = event.getPlayer();

		// The plain level-up path runs for every level-up event before the max-level check.
		processRewardLevel((Player)player, event, PixelAnnouncerPlus.instance.config.levelUpEvent.EventCommands);
		
		// An exact match is required: jumping past MaxLevel without an event for that exact level
		// never triggers the max-level reward.
		if(event.getLevel() == PixelAnnouncerPlus.instance.config.maxLevelEvent.MaxLevel)
		{
			processRewardMaxLevel((Player)player, event, PixelAnnouncerPlus.instance.config.maxLevelEvent.EventCommands);
		}	
	}

	@SubscribeEvent
	public void onEvolvePokemon(EvolveEvent.PostEvolve event)
	{
		// Resolves the player from the PostEvolve event and routes straight to the evolve
		// category; there is no branching here.
		EntityPlayerMP player = event.getPlayer();

		processRewardEvolve((Player)player, event, PixelAnnouncerPlus.instance.config.evolveEvent.EventCommands);
	}

	@SubscribeEvent
	public void onShrineActivation(ShrineSpawnEvent event)
	{
		EntityPlayerMP player = event.getPlayer();

		// The species on the ShrineSpawnEvent is what fills %shrine% later, in both commands and
		// broadcast.
		processShrineEvent((Player)player, event, PixelAnnouncerPlus.instance.config.activateShrineEvent.EventCommands);
	}

	@SubscribeEvent
	public void onBreedPokemon(BreedEvent.MakeEggEvent event)
	{
		// The breed event carries only the owner's UUID, so the owner has to be looked up among
		// the server's players before any placeholders can be filled.
		UUID uuid = event.getOwner();
		Optional<Player> playerOpt = Sponge.getServer().getPlayer(uuid);
		// When the owner can't be found, no commands run and nothing is broadcast; only the error
		// below is logged.
		if(playerOpt.isPresent())
		{
			processBreedEvent(playerOpt.get(), event, PixelAnnouncerPlus.instance.config.breedEvent.EventCommands);
		}
		else
		{
			PixelAnnouncerPlus.LOGGER.error("Failed to locate Player with UUID " + uuid + " the progress for the BreedEvent has not been accounted for.");
		}
	}

	@SubscribeEvent
	public void onTradeEvent(PixelmonTradeEvent.PlayerTradeEvent event)
	{
		// Player one and pokemon one, and player two and pokemon two, keep their pairing through
		// to %player1%/%pokemon1% and %player2%/%pokemon2%.
		processTradeEvent((Player)event.getPlayerOne(), (Player)event.getPlayerTwo(), event.getPokemonOne(), event.getPokemonTwo(), PixelAnnouncerPlus.instance.config.playerTradeEvent.EventCommands);
	}

	@SubscribeEvent
	public void onCatchPokemon(CaptureEvent.SuccessfulCaptureEvent event)
	{
		EntityPlayerMP player = event.getPlayer();
		// Membership is tested with the species name field against the legendaries and ultra beast
		// lists.
		boolean isLegend = EnumSpecies.legendaries.contains(event.getPokemon().getSpecies().name);
		boolean isUB = EnumSpecies.ultrabeasts.contains(event.getPokemon().getSpecies().name);
		// Computed for every capture, though it is only consulted when the capture is neither
		// legendary, ultra beast nor shiny.
		boolean isParticle = pokeWithParticles((Entity)event.getPokemon());
		// Each capture lands in exactly one category, by priority: legend, ultra beast, shiny,
		// particle, then plain. A shiny legendary goes to the legend category, where the shiny
		// prefix is added instead.
		if(isLegend || isUB)
		{
			if(isLegend)
			{
				processRewardCatchLegend((Player)player, event, PixelAnnouncerPlus.instance.config.catchLegendEvent.EventCommands);
			}
			else 
			{
				processRewardCatchUB((Player)player, event, PixelAnnouncerPlus.instance.config.catchUBEvent.EventCommands);
			}
				
		}
		else if(event.getPokemon().isShiny())
		{
			processRewardCatchShiny((Player)player, event, PixelAnnouncerPlus.instance.config.catchShinyEvent.EventCommands);
		}
		else if(isParticle)
		{
			processRewardCatchParticle((Player)player, event, PixelAnnouncerPlus.instance.config.catchParticleEvent.EventCommands);
		}
		else
		{
			processRewardCatch((Player)player, event, PixelAnnouncerPlus.instance.config.catchPokeEvent.EventCommands);
		}
	}

	@SubscribeEvent
	public void onWildPokeDefeat(BeatWildPixelmonEvent event)
	{
		EntityPlayerMP player = event.getPlayer();
		// Categories are decided from the wild participant's entity, the same object the
		// announcement builders read the species from.
		EntityPixelmon poke = event.getWildPokemon().getPokemon().pokemon;
		boolean isLegend = EnumSpecies.legendaries.contains(poke.getSpecies().name);
		boolean isUB = EnumSpecies.ultrabeasts.contains(poke.getSpecies().name);
		boolean isParticle = pokeWithParticles((Entity)poke);

		// Shiny legendaries are checked first, so they take this path even when they are also a
		// boss or totem.
		if(isLegend && poke.isShiny())
		{
			processRewardBattleShinyLegend((Player)player, event, PixelAnnouncerPlus.instance.config.defeatLegendEvent.EventCommands);
		}
		else if((isLegend || isUB) && !poke.isBossPokemon() && !poke.isTotem())
		{
			if(isLegend)
			{
				processRewardBattleLegend((Player)player, event, PixelAnnouncerPlus.instance.config.defeatLegendEvent.EventCommands);
			}
			else
			{
				processRewardBattleUB((Player)player, event, PixelAnnouncerPlus.instance.config.defeatUBEvent.EventCommands);
			}	
		}
		else if(poke.isTotem())
		{
			processRewardBattleTotem((Player)player, event, PixelAnnouncerPlus.instance.config.defeatTotemEvent.EventCommands);
		}
		else if(poke.isBossPokemon() && !PixelAnnouncerPlus.instance.config.defeatBossEvent.MegaOnly)
		{
			processRewardBattleBoss((Player)player, event, PixelAnnouncerPlus.instance.config.defeatBossEvent.EventCommands);
		}
		else if(poke.isBossPokemon() && poke.getFormEnum().isTemporary() && PixelAnnouncerPlus.instance.config.defeatBossEvent.MegaOnly)
		{
			processRewardBattleBoss((Player)player, event, PixelAnnouncerPlus.instance.config.defeatBossEvent.EventCommands);
		}
		else if(poke.isShiny())
		{
			processRewardBattleShiny((Player)player, event, PixelAnnouncerPlus.instance.config.defeatShinyEvent.EventCommands);
		}
		else if(isParticle)
		{
			processRewardBattleParticle((Player)player, event, PixelAnnouncerPlus.instance.config.defeatParticleEvent.EventCommands);
		}
		else
		{
			processRewardBattlePokemon((Player)player, event, PixelAnnouncerPlus.instance.config.defeatWildEvent.EventCommands);
		}
	}

	@SubscribeEvent
	public void onDefeatTrainer(BeatTrainerEvent event)
	{
		processRewardBattleTrainer((Player)event.getPlayer(), event, PixelAnnouncerPlus.instance.config.defeatTrainersEvent.EventCommands);
	}

	@SubscribeEvent
	public void onBattleEnd(BattleEndEvent event)
	{
		// Only a normally ended battle that reports exactly two players qualifies. This guard is
		// also what allows the participant index reads in the player-defeat methods.
		if(event.getEndCause() != EnumBattleEndCause.NORMAL || event.hasAbnormalEnd() || event.getPlayers().size() != 2)
		{
			return;
		}
		// One call is made per results entry that is a PlayerParticipant with VICTORY; entries for
		// non-player participants are dropped. Each winner is passed as the Sponge Player cast
		// from that participant's player field.
		event.getBattleResults().entrySet().stream().filter(entry -> entry.getKey() instanceof PlayerParticipant).filter(entry -> entry.getValue().equals(BattleResults.VICTORY)).forEach(entry -> processRewardBattlePlayer((Player)((PlayerParticipant)entry.getKey()).player, event, PixelAnnouncerPlus.instance.config.defeatPlayersEvent.EventCommands));
	}
}
