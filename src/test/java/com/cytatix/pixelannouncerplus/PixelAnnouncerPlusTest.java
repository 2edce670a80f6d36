/*
 * Drives the plugin end to end: every test starts standin.StandInServer as a separate JVM on a
 * temporary config folder, writes event lines to its input and compares the tagged lines it prints
 * with what the plugin should broadcast, log or run as commands. writeDefaults runs once before
 * all tests on an empty folder and keeps the config the plugin writes there. configure builds each
 * test's file from that text plus overriding lines. run waits for the load message, can edit the
 * file while the server is up, sends all lines, closes the input and collects everything printed
 * until the process ends. Most assertions compare whole lists, so the order and count of printed
 * lines matter as much as their text.
 */
package com.cytatix.pixelannouncerplus;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server on a config folder, types event lines into it and reads what it
 * prints, as a user would.
 */
class PixelAnnouncerPlusTest
{
	/**
	 * Config file the plugin reads and writes inside the folder; tests read, overwrite and append
	 * to it directly between runs.
	 */
	private static final String CONFIG = "pixelannouncerplus.conf";
	/**
	 * run discards every line up to and including the one ending with this text, so results hold
	 * only what events and reloads printed.
	 */
	private static final String LOADED = "PixelAnnouncerPlus - Loaded!";
	/**
	 * Text of the config the plugin writes into an empty folder, captured once before any test;
	 * configure builds every test's file from it.
	 */
	private static String defaults;

	/**
	 * A new empty folder for each test, so no test sees another's config.
	 */
	@TempDir
	Path folder;

	/**
	 * Runs the server once with no input on its own empty folder; the plugin writes its full
	 * default config there, which is read back as the base for configure. This has to happen
	 * before any test calls configure, or defaults is still null.
	 */
	@BeforeAll
	static void writeDefaults(@TempDir Path first) throws Exception
	{
		run(first);
		defaults = new String(Files.readAllBytes(first.resolve(CONFIG)), UTF_8);
	}

	@Test
	void startWritesDefaultsAndCompletesAPartialFile() throws Exception
	{
		// On an empty folder the plugin writes the defaults, so after a run without input the file
		// holds the default prefix and max level.
		run(folder);
		String written = new String(Files.readAllBytes(folder.resolve(CONFIG)), UTF_8);
		assertTrue(written.contains("AnnouncementPrefix=\"&6[PixelAnnouncerPlus]\""), written);
		assertTrue(written.contains("MaxLevel=100"), written);

		// Replaces the file with only the prefix setting. The run still announces a legendary
		// catch with the default text, the new prefix appears without its &a code in the plain
		// output, and afterwards the file keeps the edited prefix and has gained missing default
		// keys such as the defeat announcement.
		Files.write(folder.resolve(CONFIG), "AnnouncementPrefix=\"&a[Test]\"\n".getBytes(UTF_8));
		assertEquals(Arrays.asList("[broadcast] [Test] Ash caught a LEGENDARY Mewtwo"), run(folder, "catch Ash Mewtwo"));
		written = new String(Files.readAllBytes(folder.resolve(CONFIG)), UTF_8);
		assertTrue(written.contains("AnnouncementPrefix=\"&a[Test]\"") && written.contains("Announcement=\"%player% defeated a MEGA %pokemon%\""), written);
	}

	@Test
	void reloadTakesEditsAndKeepsTheSettingsWhenTheFileIsBroken() throws Exception
	{
		configure();
		// The appended setting lands after the plugin has loaded, so the first catch prints
		// nothing; only after reload, which logs its message to the console, does the same catch
		// broadcast.
		assertEquals(Arrays.asList("[console] PixelAnnouncerPlus Config Reloaded!", "[broadcast] [PixelAnnouncerPlus] Ash caught a wild Pikachu"),
				run(folder, () -> Files.write(folder.resolve(CONFIG), "\ncatchPokeEvent.TrackEvent=true".getBytes(UTF_8), StandardOpenOption.APPEND), "catch Ash Pikachu", "reload", "catch Ash Pikachu"));

		// This run starts with the file as the previous run left it, so wild catches are tracked.
		// The file is then overwritten with unclosed HOCON, reload logs an error, and the catch is
		// still announced with the settings loaded at start.
		List<String> printed = run(folder, () -> Files.write(folder.resolve(CONFIG), "catchPokeEvent {".getBytes(UTF_8)), "reload", "catch Ash Pikachu");
		// Only checks that some printed line contains the error text, whatever else that log line
		// carries.
		assertTrue(printed.stream().anyMatch(line -> line.contains("ERROR PixelAnnouncerPlus - There was a problem trying to load the config.")), printed.toString());
		assertTrue(printed.contains("[broadcast] [PixelAnnouncerPlus] Ash caught a wild Pikachu"), printed.toString());
	}

	@Test
	void catchAnnouncesOneCategoryAndRunsItsCommandsAfter() throws Exception
	{
		// Turns on wild and aura catches and gives legendary catches two commands; shiny and ultra
		// beast catches are announced under the defaults.
		configure("catchPokeEvent.TrackEvent=true", "catchParticleEvent.TrackEvent=true", "catchLegendEvent.EventCommands=[\"give %player% %pokemon%\", \"log %pokemon%\"]");
		// Each catch yields one announcement, chosen by priority. A shiny aura Pikachu is SHINY, a
		// shiny legendary stays LEGENDARY, and an ultra beast is ULTRABEAST. A shiny pokemon
		// becomes "Shiny Mewtwo" in both the text and the %pokemon% of its commands. Commands
		// follow their announcement in listed order, and the ultra beast runs none because only
		// legendary catches have commands here.
		assertEquals(Arrays.asList(
				"[broadcast] [PixelAnnouncerPlus] Ash caught a wild Pikachu",
				"[broadcast] [PixelAnnouncerPlus] Ash caught a SHINY Pikachu",
				"[broadcast] [PixelAnnouncerPlus] Ash caught an AURA Pikachu",
				"[broadcast] [PixelAnnouncerPlus] Ash caught a LEGENDARY Shiny Mewtwo",
				"[command] give Ash Shiny Mewtwo",
				"[command] log Shiny Mewtwo",
				"[broadcast] [PixelAnnouncerPlus] Ash caught a LEGENDARY Mewtwo",
				"[command] give Ash Mewtwo",
				"[command] log Mewtwo",
				"[broadcast] [PixelAnnouncerPlus] Ash caught an ULTRABEAST Shiny Nihilego"),
				run(folder, "catch Ash Pikachu", "catch Ash Pikachu shiny aura", "catch Ash Pikachu aura", "catch Ash Mewtwo shiny", "catch Ash Mewtwo", "catch Ash Nihilego shiny"));
	}

	@Test
	void wildDefeatTakesTheFirstMatchingBranch() throws Exception
	{
		// Turns on totem, wild and aura defeats; boss defeats are announced under the defaults,
		// with MegaOnly on.
		configure("defeatTotemEvent.TrackEvent=true", "defeatWildEvent.TrackEvent=true", "defeatParticleEvent.TrackEvent=true", "defeatLegendEvent.EventCommands=[\"reward %pokemon%\"]");
		// The expected lines fix which branch wins. A shiny totem boss legendary is LEGENDARY, a
		// plain boss legendary is WILD, a totem boss mega is TOTEM and a boss mega is MEGA. A
		// non-mega shiny boss falls through to SHINY, and shiny beats aura. Unlike catches, a
		// defeat's announcement shows the bare species, while the %pokemon% value in its command
		// carries the Shiny prefix.
		assertEquals(Arrays.asList(
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a LEGENDARY Mewtwo",
				"[command] reward Shiny Mewtwo",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a LEGENDARY Mewtwo",
				"[command] reward Mewtwo",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a WILD Mewtwo",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated an ULTRABEAST Nihilego",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a TOTEM Charizard",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a MEGA Charizard",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a SHINY Charizard",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a SHINY Pikachu",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated an AURA Pikachu",
				"[broadcast] [PixelAnnouncerPlus] Ash defeated a WILD Pikachu"),
				run(folder, "defeat Ash Mewtwo shiny boss totem", "defeat Ash Mewtwo", "defeat Ash Mewtwo boss", "defeat Ash Nihilego shiny",
						"defeat Ash Charizard totem boss mega", "defeat Ash Charizard boss mega shiny", "defeat Ash Charizard boss shiny",
						"defeat Ash Pikachu shiny aura", "defeat Ash Pikachu aura", "defeat Ash Pikachu"));

		// configure rewrites the whole file, so the earlier settings are gone; with MegaOnly off,
		// a non-mega boss is announced as MEGA.
		configure("defeatBossEvent.MegaOnly=false");
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Ash defeated a MEGA Charizard"), run(folder, "defeat Ash Charizard boss shiny"));
	}

	@Test
	void trainerDefeat() throws Exception
	{
		// %trainer% in a command is replaced by the defeated trainer's name.
		configure("defeatTrainersEvent.TrackEvent=true", "defeatTrainersEvent.EventCommands=[\"pay %player% %trainer%\"]");
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Ash defeated a TRAINER Brock", "[command] pay Ash Brock"), run(folder, "trainer Ash Brock"));
	}

	@Test
	void playerDefeatRewardsTheVictorUnlessForfeited() throws Exception
	{
		configure("defeatPlayersEvent.TrackEvent=true", "defeatPlayersEvent.EventCommands=[\"reward %player1% beat %player2%\"]");
		// In each pvp line the first name is announced as the victor and fills %player1%, and the
		// second fills %player2%; a battle ending with forfeit prints nothing.
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Misty defeated a player Ash", "[command] reward Misty beat Ash"),
				run(folder, "pvp Misty Ash", "pvp Ash Misty forfeit"));
	}

	@Test
	void levelUpAndAtMaxLevelBothSets() throws Exception
	{
		// MaxLevel is lowered to 50, so level 50 (not 49) also triggers the max-level event.
		configure("levelUpEvent.TrackEvent=true", "levelUpEvent.EventCommands=[\"up %pokemon%\"]", "maxLevelEvent.MaxLevel=50", "maxLevelEvent.EventCommands=[\"max %player%\"]");
		// At level 50 both announcements come first, then both command lists, level-up commands
		// before max-level ones. Max-level has no TrackEvent line here, so it is on by default.
		assertEquals(Arrays.asList(
				"[broadcast] [PixelAnnouncerPlus] Ash has leveled up their Pikachu",
				"[command] up Pikachu",
				"[broadcast] [PixelAnnouncerPlus] Ash has leveled up their Eevee",
				"[broadcast] [PixelAnnouncerPlus] Ash has maxed out their Eevee",
				"[command] up Eevee",
				"[command] max Ash"),
				run(folder, "level Ash Pikachu 49", "level Ash Eevee 50"));
	}

	@Test
	void evolve() throws Exception
	{
		configure("evolveEvent.TrackEvent=true", "evolveEvent.EventCommands=[\"gift %player% %pokemon%\"]");
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Ash evolved their Charizard", "[command] gift Ash Charizard"), run(folder, "evolve Ash Charizard"));
	}

	@Test
	void tradeAnnouncesLegendShinyOrEverythingElseWithRawNamesInCommands() throws Exception
	{
		// Only the listed overrides change; AnnounceOnlyLegend stays at its default.
		configure("playerTradeEvent.AnnounceEverythingElse=false", "playerTradeEvent.EventCommands=[\"log %player1% %pokemon1% %player2% %pokemon2%\"]");
		// With AnnounceEverythingElse off, trades holding a legendary, an ultra beast or a shiny
		// on either side are announced, and a plain Pikachu for Eevee is not, yet its command
		// still runs. Broadcasts show shiny pokemon as "Shiny Pikachu", while %pokemon1% and
		// %pokemon2% always get the bare names.
		assertEquals(Arrays.asList(
				"[broadcast] [PixelAnnouncerPlus] Ash has traded their Shiny Mewtwo to Misty for their Lugia",
				"[command] log Ash Mewtwo Misty Lugia",
				"[broadcast] [PixelAnnouncerPlus] Ash has traded their Shiny Pikachu to Misty for their Shiny Eevee",
				"[command] log Ash Pikachu Misty Eevee",
				"[broadcast] [PixelAnnouncerPlus] Ash has traded their Mewtwo to Misty for their Eevee",
				"[command] log Ash Mewtwo Misty Eevee",
				"[broadcast] [PixelAnnouncerPlus] Ash has traded their Nihilego to Misty for their Eevee",
				"[command] log Ash Nihilego Misty Eevee",
				"[broadcast] [PixelAnnouncerPlus] Ash has traded their Shiny Pikachu to Misty for their Eevee",
				"[command] log Ash Pikachu Misty Eevee",
				"[command] log Ash Pikachu Misty Eevee"),
				run(folder, "trade Ash Mewtwo shiny Misty Lugia", "trade Ash Pikachu shiny Misty Eevee shiny", "trade Ash Mewtwo Misty Eevee", "trade Ash Nihilego Misty Eevee", "trade Ash Pikachu shiny Misty Eevee", "trade Ash Pikachu Misty Eevee"));

		// With only AnnounceOnlyLegend off and every other setting at its default, trades holding
		// a shiny or a legendary are announced and no command lines appear.
		configure("playerTradeEvent.AnnounceOnlyLegend=false");
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Ash has traded their Pikachu to Misty for their Shiny Eevee", "[broadcast] [PixelAnnouncerPlus] Ash has traded their Mewtwo to Misty for their Eevee"),
				run(folder, "trade Ash Pikachu Misty Eevee shiny", "trade Ash Mewtwo Misty Eevee"));
	}

	@Test
	void breedAnnouncesAnOnlineOwnerOnly() throws Exception
	{
		configure("breedEvent.TrackEvent=true", "breedEvent.EventCommands=[\"egg %player% %pokemon1% %pokemon2% %egg%\"]");
		// Ash appears in an earlier line while Gary never does; the trainer defeat itself is
		// untracked here and prints nothing.
		List<String> printed = run(folder, "trainer Ash Brock", "breed Ash Pikachu Ditto Pichu", "breed Gary Pikachu Ditto Pichu");
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Ash has bred Pikachu with Ditto to get Pichu", "[command] egg Ash Pikachu Ditto Pichu"), printed.subList(0, 2));
		// Exactly three lines: Gary's breed gives only the error that no player has his UUID, with
		// no announcement or command.
		assertEquals(3, printed.size(), printed.toString());
		assertTrue(printed.get(2).contains("ERROR PixelAnnouncerPlus - Failed to locate Player with UUID"), printed.get(2));
	}

	@Test
	void shrine() throws Exception
	{
		configure("activateShrineEvent.TrackEvent=true", "activateShrineEvent.EventCommands=[\"shrine %player% %shrine%\"]");
		assertEquals(Arrays.asList("[broadcast] [PixelAnnouncerPlus] Ash has activated the Articuno shrine", "[command] shrine Ash Articuno"), run(folder, "shrine Ash Articuno"));
	}

	@Test
	void trackEventGatesAllAnnounceEventOnlyTheBroadcastAndAnEmptyTextIsStillSent() throws Exception
	{
		// A legendary catch with TrackEvent off runs neither broadcast nor commands. An ultra
		// beast with AnnounceEvent off still runs its commands. An empty shiny announcement is
		// still broadcast, as bare empty text without the prefix.
		configure("catchLegendEvent.TrackEvent=false", "catchLegendEvent.EventCommands=[\"legend %player%\"]",
				"catchUBEvent.AnnounceEvent=false", "catchUBEvent.EventCommands=[\"ub %player%\"]",
				"catchShinyEvent.Announcement=\"\"");
		assertEquals(Arrays.asList("[command] ub Ash", "[broadcast] "), run(folder, "catch Ash Mewtwo", "catch Ash Nihilego", "catch Ash Pikachu shiny"));
	}

	/** Writes the default config with the given HOCON lines after it, which override the defaults. */
	private void configure(String... settings) throws Exception
	{
		// Later HOCON keys override earlier ones, which is why the lines go after the defaults;
		// each call replaces the whole file.
		Files.write(folder.resolve(CONFIG), (defaults + "\n" + String.join("\n", settings) + "\n").getBytes(UTF_8));
	}

	private static List<String> run(Path folder, String... lines) throws Exception
	{
		// No edit between load and input.
		return run(folder, () -> null, lines);
	}

	/**
	 * Starts the stand-in server on the config folder; once the plugin has loaded, calls afterStart and
	 * types the lines. Returns what it printed after the start, log lines included.
	 */
	private static List<String> run(Path folder, Callable<?> afterStart, String... lines) throws Exception
	{
		// Launches a separate JVM with the test's own java binary and classpath;
		// redirectErrorStream merges standard error into the read output, so logged errors appear
		// among the printed lines.
		Process server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "standin.StandInServer", folder.toString()).redirectErrorStream(true).start();
		BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream(), UTF_8));
		// Skips start-up output up to the load message; if output ends first, readLine gives null
		// and the loop stops.
		for (String line = output.readLine(); line != null && !line.endsWith(LOADED); line = output.readLine())
		{
		}
		// Runs only after the plugin has loaded its config, so file edits made here are not seen
		// until a reload.
		afterStart.call();
		// All lines are written first; closing the writer then ends the server's input.
		try (Writer input = new OutputStreamWriter(server.getOutputStream(), UTF_8))
		{
			for (String line : lines)
			{
				input.write(line + "\n");
			}
		}
		List<String> printed = new ArrayList<>();
		// Reads every remaining line until the server's output ends.
		for (String line = output.readLine(); line != null; line = output.readLine())
		{
			printed.add(line);
		}
		// Fails the test unless the server has exited within 30 seconds of its output ending.
		assertTrue(server.waitFor(30, TimeUnit.SECONDS));
		return printed;
	}
}
