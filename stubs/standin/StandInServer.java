// Stand-in server: does the host's part for the plugin, as a SpongeForge server with Pixelmon would, and no
// more. It starts the plugin, then turns each line of standard input into one event and runs the tasks
// that the line queued. Lines (species ignore case; flags: shiny aura boss mega totem):
//   catch PLAYER SPECIES [flags]            defeat PLAYER SPECIES [flags]      trainer PLAYER TRAINER_NAME
//   pvp WINNER LOSER [forfeit]              level PLAYER SPECIES LEVEL         evolve PLAYER SPECIES
//   trade PLAYER1 SPECIES1 [shiny] PLAYER2 SPECIES2 [shiny]                    breed PLAYER PARENT1 PARENT2 EGG
//   shrine PLAYER SPECIES                   reload
// Every player named in a line other than breed is online from that line on.
package standin;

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
import com.pixelmongenerations.common.battle.controller.BattleController;
import com.pixelmongenerations.common.battle.controller.participants.BattleParticipant;
import com.pixelmongenerations.common.battle.controller.participants.PixelmonWrapper;
import com.pixelmongenerations.common.battle.controller.participants.PlayerParticipant;
import com.pixelmongenerations.common.battle.controller.participants.WildPixelmonParticipant;
import com.pixelmongenerations.common.entity.npcs.NPCTrainer;
import com.pixelmongenerations.common.entity.pixelmon.EntityPixelmon;
import com.pixelmongenerations.core.enums.EnumSpecies;
import com.pixelmongenerations.core.enums.battle.BattleResults;
import com.pixelmongenerations.core.enums.battle.EnumBattleEndCause;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.spongepowered.api.Sponge;
import org.spongepowered.api.event.game.GameReloadEvent;
import org.spongepowered.api.event.game.state.GameInitializationEvent;
import org.spongepowered.api.event.game.state.GamePreInitializationEvent;
import org.spongepowered.api.scheduler.Task;

public final class StandInServer
{
	private static final List<String> FLAGS = Arrays.asList("shiny", "aura", "boss", "mega", "totem");
	private static final List<EntityPlayerMP> NAMED = new ArrayList<>();

	/** Takes the config folder, "config" when none is given. */
	public static void main(String[] args) throws IOException
	{
		Sponge.start(Paths.get(args.length > 0 ? args[0] : "config"));
		PixelAnnouncerPlus plugin = new PixelAnnouncerPlus();
		Sponge.getEventManager().registerListeners(plugin, plugin);
		// Only these two lifecycle events are posted, while Sponge also posts construction,
		// post-initialization and server-start events around them.
		Sponge.getEventManager().post(new GamePreInitializationEvent());
		Sponge.getEventManager().post(new GameInitializationEvent());

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine())
		{
			Object event;
			try
			{
				event = event(line.split(" "));
			}
			catch (IllegalArgumentException | IndexOutOfBoundsException e)
			{
				NAMED.clear();
				System.out.println("unknown line: " + line);
				continue;
			}
			NAMED.forEach(Sponge.getServer()::join);
			NAMED.clear();
			if (event instanceof Event)
			{
				MinecraftForge.EVENT_BUS.post((Event) event);
			}
			else
			{
				Sponge.getEventManager().post(event);
			}
			Task.runQueued();
		}
	}

	private static Object event(String[] words)
	{
		switch (words[0])
		{
			case "catch":
				return new CaptureEvent.SuccessfulCaptureEvent(player(words[1]), pokemon(words, 2));
			case "defeat":
				return new BeatWildPixelmonEvent(player(words[1]), new WildPixelmonParticipant(new PixelmonWrapper(pokemon(words, 2))));
			case "trainer":
				return new BeatTrainerEvent(player(words[1]), new NPCTrainer(words[2]));
			case "pvp":
				return battle(player(words[1]), player(words[2]), words.length > 3 && words[3].equals("forfeit") ? EnumBattleEndCause.FORFEIT : EnumBattleEndCause.NORMAL);
			case "level":
				return new LevelUpEvent(player(words[1]), pokemon(words[2]), Integer.parseInt(words[3]));
			case "evolve":
				return new EvolveEvent.PostEvolve(player(words[1]), pokemon(words[2]));
			case "trade":
				int second = words[3].equals("shiny") ? 4 : 3;
				return new PixelmonTradeEvent.PlayerTradeEvent(player(words[1]), player(words[second]), tradeData(words[2], second == 4), tradeData(words[second + 1], words.length > second + 2 && words[second + 2].equals("shiny")));
			case "breed":
				return new BreedEvent.MakeEggEvent(new EntityPlayerMP(words[1]).getUniqueId(), pokemon(words[2]), pokemon(words[3]), pokemon(words[4]));
			case "shrine":
				return new ShrineSpawnEvent(player(words[1]), species(words[2]));
			case "reload":
				return new GameReloadEvent(Sponge.getServer().getConsole());
			default:
				throw new IllegalArgumentException("unknown event " + words[0]);
		}
	}

	/** The player of that name, online once the whole line has been read. */
	private static EntityPlayerMP player(String name)
	{
		EntityPlayerMP player = new EntityPlayerMP(name);
		NAMED.add(player);
		return player;
	}

	private static EnumSpecies species(String name)
	{
		return Arrays.stream(EnumSpecies.values()).filter(species -> species.name.equalsIgnoreCase(name)).findFirst().orElseThrow(() -> new IllegalArgumentException("unknown species " + name));
	}

	private static EntityPixelmon pokemon(String species)
	{
		return new EntityPixelmon(species(species), false, false, false, false, false);
	}

	/** The pokemon named at words[at], with the flags that follow it. */
	private static EntityPixelmon pokemon(String[] words, int at)
	{
		List<String> flags = Arrays.asList(words).subList(at + 1, words.length);
		if (!FLAGS.containsAll(flags))
		{
			throw new IllegalArgumentException("unknown flag in " + flags);
		}
		return new EntityPixelmon(species(words[at]), flags.contains("shiny"), flags.contains("aura"), flags.contains("boss"), flags.contains("mega"), flags.contains("totem"));
	}

	private static NBTTagCompound tradeData(String species, boolean shiny)
	{
		NBTTagCompound data = new NBTTagCompound();
		data.setString("Name", species(species).name);
		data.setBoolean("IsShiny", shiny);
		return data;
	}

	/** A normal or forfeited battle of two players that the first one won. */
	private static BattleEndEvent battle(EntityPlayerMP winner, EntityPlayerMP loser, EnumBattleEndCause endCause)
	{
		PlayerParticipant victor = new PlayerParticipant(winner);
		PlayerParticipant defeated = new PlayerParticipant(loser);
		Map<BattleParticipant, BattleResults> results = new LinkedHashMap<>();
		results.put(victor, BattleResults.VICTORY);
		results.put(defeated, BattleResults.DEFEAT);
		return new BattleEndEvent(new BattleController(Arrays.asList(victor, defeated)), endCause, false, Arrays.asList(winner, loser), results);
	}
}
