/*
 * Tests drive a StandIn server, created in a new temporary folder for each test, by typing console
 * lines and lines that start with "@name", which that player types. They check the printed replies
 * against phrases read back from plugins/BvZ/language.txt, so the checks follow whatever wording
 * the plug-in wrote there. Each test starts its server through start(), which keeps it in s so the
 * AfterEach stop can shut it down. Some tests stop and restart the server within the test to check
 * what survives on disk: arena files, config.yml, the language file's line count and the command
 * whitelist.
 */
package com.galrevan.bvz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_7_R3.EntityTypes;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The server's start and stop, the wording, and the player and admin commands, as a user types them. */
public class AdminCommandsTest {
	/**
	 * Each test gets an empty folder, so the plug-in starts with no config, language file or
	 * arenas of its own.
	 */
	@TempDir
	Path dir;
	StandIn s;

	@AfterEach
	void stop() {
		// s is null only if no server was started; otherwise StandIn.stop shuts the server and
		// puts System.err back even after a failed assertion.
		if (s != null) s.stop();
	}

	private StandIn start() throws Exception {
		// The assignment inside the return keeps s and the returned object the same, so a chain
		// like start().run(...) still leaves s set for later lines and for teardown.
		return s = new StandIn(dir).start();
	}

	/**
	 * Reads the static map in field d of EntityTypes by reflection, casting each key to Class and
	 * each value to String, and returns the value whose key's class name matches, or null when
	 * none does.
	 */
	private static String registered(String name) throws Exception {
		Field d = EntityTypes.class.getDeclaredField("d");
		d.setAccessible(true);
		for (Map.Entry<?, ?> e : ((Map<?, ?>) d.get(null)).entrySet()) {
			if (((Class<?>) e.getKey()).getName().equals(name)) return (String) e.getValue();
		}
		return null;
	}

	@Test
	void startLoadsAndStopSavesArenas() throws Exception {
		// Running ARENA builds, enables and starts arena a, so the checks that follow cover a
		// whole arena through a stop and a restart.
		start().run(StandIn.ARENA);
		// After a start the language file holds 81 lines; the phrase numbers used in these tests
		// index into it from 0.
		assertEquals(81, Files.readAllLines(dir.resolve("plugins/BvZ/language.txt"), StandardCharsets.UTF_8).size());
		assertEquals("Zombie", registered("com.galrevan.bvz.mobs.CustomEntityZombie"));
		assertEquals("Giant", registered("com.galrevan.bvz.mobs.CustomEntityGiant"));
		// Stopping writes arenas/a.ser, lists a in config.yml, and empties the class lookup for
		// the zombie class.
		s.stop();
		assertTrue(Files.exists(dir.resolve("plugins/BvZ/arenas/a.ser")));
		assertTrue(new String(Files.readAllBytes(dir.resolve("plugins/BvZ/config.yml")), StandardCharsets.UTF_8).contains("- a"));
		assertEquals(null, registered("com.galrevan.bvz.mobs.CustomEntityZombie"));
		// The second start reads a back, enabled and running as it was left, with colour 5 still
		// priced 3 and the colours before it at 10.
		String info = start().run("bvz admin info a");
		assertTrue(info.contains("Enabled: true") && info.contains("Running: true"), info);
		assertTrue(info.contains("Wool costs: [10, 10, 10, 10, 10, 3,"), info);
		s.stop();
		Path config = dir.resolve("plugins/BvZ/config.yml");
		// The unclosed bracket makes config.yml unreadable as YAML; a start and a stop must leave
		// its bytes exactly as written rather than writing defaults over them.
		Files.write(config, "arenas:\n- a\n  bad: [\n".getBytes(StandardCharsets.UTF_8));
		start().stop();
		assertEquals("arenas:\n- a\n  bad: [\n", new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
	}

	@Test
	void editedWordingIsUsedAndAWrongLineCountIsReset() throws Exception {
		// A first start and stop writes the default language file for the test to edit.
		start().stop();
		Path file = dir.resolve("plugins/BvZ/language.txt");
		List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
		// Index 16 is the phrase an unknown argument gets, as playerHelpAndArenaList checks, so
		// the edited text must come back for bvz xyz.
		lines.set(16, "No such thing");
		Files.write(file, lines, StandardCharsets.UTF_8);
		assertTrue(start().run("bvz xyz").contains("No such thing"));
		s.stop();
		// With only 3 lines the count is wrong, so the next start discards the edits: the default
		// reply returns and the file is rewritten with all 81 lines.
		Files.write(file, lines.subList(0, 3), StandardCharsets.UTF_8);
		assertTrue(start().run("bvz xyz").contains("That is not a valid argument"));
		assertEquals(81, Files.readAllLines(file, StandardCharsets.UTF_8).size());
	}

	@Test
	void playerHelpAndArenaList() throws Exception {
		start().run("bvz admin create a");
		// Bare bvz and bvz help reply with different phrases; bvz list prints phrase 8 and then
		// each arena on its own line, indented as "  - name".
		assertTrue(s.run("bvz").contains(s.phrase(15)));
		assertTrue(s.run("bvz help").contains(s.phrase(18)));
		assertTrue(s.run("bvz list").contains(s.phrase(8) + "\n  - a\n"));
		assertTrue(s.run("bvz xyz").contains(s.phrase(16)));
	}

	@Test
	void adminHelpOnlyForOps() throws Exception {
		start();
		assertTrue(s.run("bvz admin help").contains(s.phrase(68)));
		assertTrue(s.run("bvz admin xyz").contains(s.phrase(69)));
		// A player who is not op gets the player help instead of the admin help, and each line of
		// that player's output is prefixed "[p]".
		String refused = s.run("@p /bvz admin help");
		assertFalse(refused.contains("BVZ ADMIN HELP"), refused);
		assertTrue(refused.contains("[p] /bvz help"), refused);
		// "op p" typed at the console is enough for the same line to show the admin help.
		assertTrue(s.run("op p", "@p /bvz admin help").contains("[p] -----| BVZ ADMIN HELP"));
	}

	@Test
	void createRemoveAndCreateAgainReloadsData() throws Exception {
		start();
		assertTrue(s.run("bvz admin create a").contains(s.phrase(38)));
		// A second create of the same name and a create with no name each get their own refusal.
		assertTrue(s.run("bvz admin create a").contains(s.phrase(41)));
		assertTrue(s.run("bvz admin create").contains(s.phrase(40)));
		// The wait set here outlives remove: after a create of the same name, info shows wait 7
		// again.
		s.run("bvz admin set a wait 7");
		assertTrue(s.run("bvz admin remove a").contains(s.phrase(39).replace("ARENA", "a")));
		// A second remove finds no arena and gets phrase 10, the same reply as set on an unknown
		// arena.
		assertTrue(s.run("bvz admin remove a").contains(s.phrase(10)));
		assertFalse(s.run("bvz list").contains("- a"));
		s.run("bvz admin create a");
		assertTrue(s.run("bvz admin info a").contains("wait: 7"));
	}

	@Test
	void setArenaValues() throws Exception {
		start().run("bvz admin create a", "op p");
		assertTrue(s.run("bvz admin set help").contains(s.phrase(70)));
		// Each form of set has its own reply: a number, a non-number, three coordinates, too few
		// coordinates, and "me" from the console, which gets phrase 11.
		assertTrue(s.run("bvz admin set a min 2").contains(s.phrase(31)));
		assertTrue(s.run("bvz admin set a min two").contains(s.phrase(29)));
		assertTrue(s.run("bvz admin set a lobby 1 2 3").contains(s.phrase(32)));
		assertTrue(s.run("bvz admin set a lobby 1 2").contains(s.phrase(30)));
		assertTrue(s.run("bvz admin set a lobby me").contains(s.phrase(11)));
		// ledge1 me takes the spot p was moved to, 4 70 5.
		assertTrue(s.run("@p tp 4 70 5", "@p /bvz admin set a ledge1 me").contains("[p] " + s.phrase(32)));
		assertTrue(s.run("@p /bvz admin set a lawn we").contains(s.phrase(36)));
		// lawn we needs a WorldEdit selection. With none it is refused; with corners at 4 70 5 and
		// 9 75 9, info shows pos1 10, 76, 10 (one past the largest block on each axis) and pos2 4,
		// 70, 5 (the smallest).
		assertTrue(s.run("@p //pos1", "@p tp 9 75 9", "@p //pos2", "@p /bvz admin set a lawn we").contains(s.phrase(33)));
		assertTrue(s.run("bvz admin set a lawn 1").contains(s.phrase(34)));
		assertTrue(s.run("bvz admin set a diff 1.5").contains(s.phrase(76)));
		assertTrue(s.run("bvz admin set a diff hard").contains(s.phrase(75)));
		assertTrue(s.run("bvz admin set a wool:5 3").contains(s.phrase(78)));
		assertTrue(s.run("bvz admin set a wool:x 3").contains(s.phrase(77)));
		// The remaining lines walk the argument checks: no arena, an unknown arena, no key, the
		// key size and a key with no value, each refused with its own phrase.
		assertTrue(s.run("bvz admin set").contains(s.phrase(9)));
		assertTrue(s.run("bvz admin set b min 1").contains(s.phrase(10)));
		assertTrue(s.run("bvz admin set a").contains(s.phrase(26)));
		assertTrue(s.run("bvz admin set a size 1").contains(s.phrase(27)));
		assertTrue(s.run("bvz admin set a min").contains(s.phrase(28)));
		String info = s.run("bvz admin info a");
		for (String part : new String[] { "Min: 2", "Lobby: 1.0, 2.0, 3.0 in world", "pos1: 10.0, 76.0, 10.0", "pos2: 4.0, 70.0, 5.0",
				"Difficulty: 1.5", "Wool costs: [10, 10, 10, 10, 10, 3," }) {
			assertTrue(info.contains(part), part + " in " + info);
		}
		s.run(StandIn.ARENA[0], StandIn.ARENA[1], StandIn.ARENA[5], "bvz admin set a lawn1 0 60 0", "bvz admin set a lawn2 10 66 10",
				"bvz admin set a ledge1 0 60 12", "bvz admin set a ledge2 10 65 16", "bvz admin enable a", "bvz admin start a");
		assertTrue(s.run("bvz admin set a min 1").contains(s.phrase(21)));
	}

	@Test
	void withoutWorldEditVolumesAreRefused() throws Exception {
		// start(false) runs the server without WorldEdit, so a we volume gets phrase 35 rather
		// than the no-selection reply.
		s = new StandIn(dir).start(false);
		assertTrue(s.run("bvz admin create a", "op p", "@p /bvz admin set a ledge we").contains(s.phrase(35)));
	}

	@Test
	void infoFillsEveryPlaceholder() throws Exception {
		// A new arena's info must leave no upper-case placeholder unfilled. It shows the defaults:
		// max 4, min 1, wait 30, disabled, not running, difficulty 1.0 and lobby at 0, 128, 0.
		String info = start().run("bvz admin create a", "bvz admin info a");
		for (String placeholder : new String[] { "GAME", "MAX", "MIN", "WAIT", "ENABLED", "RUNNING", "DIFFICULTY", "LOBBY_POS", "LAWN_POS",
				"LEDGE_POS", "WOOL_COSTS" }) {
			assertFalse(info.contains(placeholder), placeholder + " in " + info);
		}
		assertTrue(info.contains("Game: a\nMax: 4 | Min: 1 |  wait: 30\nEnabled: false\nRunning: false\nDifficulty: 1.0\nLobby: 0.0, 128.0, 0.0 in world"), info);
	}

	@Test
	void enableNeedsAValidArenaAndDisable() throws Exception {
		start().run("bvz admin create b");
		// b has no blocks or volumes, so enable refuses it with phrase 73.
		assertTrue(s.run("bvz admin enable b").contains(s.phrase(73)));
		// ARENA up to index 16 builds a without enabling or starting it.
		s.run(Arrays.copyOfRange(StandIn.ARENA, 0, 16));
		assertTrue(s.run("bvz admin enable a").contains(s.phrase(20).replace("ARENA", "a")));
		// Enabling or disabling a second time gets a different reply from the first.
		assertTrue(s.run("bvz admin enable a").contains(s.phrase(24)));
		assertTrue(s.run("bvz admin enable").contains(s.phrase(9)));
		assertTrue(s.run("bvz admin disable a").contains(s.phrase(23).replace("ARENA", "a")));
		assertTrue(s.run("bvz admin disable a").contains(s.phrase(25)));
		// Removing the sponge at 5 60 14 makes a fail the same check as b, so the blocks are
		// checked again at enable and not only when they were set.
		assertTrue(s.run("setblock 5 60 14 AIR", "bvz admin enable a").contains(s.phrase(73)));
	}

	@Test
	void startAndStopSendPlayersOut() throws Exception {
		start().run("bvz admin create b");
		// b was never enabled, so starting it is refused.
		assertTrue(s.run("bvz admin start b").contains(s.phrase(12)));
		s.run(StandIn.ARENA);
		// p joins from 3 70 3. admin stop sends p out with phrase 7, and look shows p back at that
		// spot with level 0, full health and survival mode.
		s.run("@p tp 3 70 3", "@p /bvz join a");
		String out = s.run("bvz admin stop a");
		assertTrue(out.contains(s.phrase(17).replace("ARENA", "a")), out);
		assertTrue(out.contains(s.said("p", 7)), out);
		assertTrue(s.run("@p look").contains("at 3.00 70.00 3.00 in world, level 0 exp 0.0, health 20.0, SURVIVAL"));
		// After a second start, joining gets phrase 5, the normal join reply.
		assertTrue(s.run("bvz admin start a").contains(s.phrase(22).replace("ARENA", "a")));
		assertTrue(s.run("@p /bvz join a").contains(s.said("p", 5)));
	}

	@Test
	void commandWhitelistIsEditedAndKept() throws Exception {
		start();
		// WORD in phrase 62 is replaced by the added command; a duplicate add and an add with no
		// command each get their own reply.
		assertTrue(s.run("bvz admin cmds add /spawn").contains(s.phrase(62).replace("WORD", "/spawn")));
		assertTrue(s.run("bvz admin cmds add /spawn").contains(s.phrase(63)));
		assertTrue(s.run("bvz admin cmds add").contains(s.phrase(15)));
		s.run("bvz admin cmds add /a b", "bvz admin cmds add /home");
		// Quotes keep "/a b" as one argument, so it is removed. The unquoted form, tried after it
		// is gone, gets phrase 61 rather than the not-found phrase 64.
		assertTrue(s.run("bvz admin cmds remove \"/a b\"").contains(s.phrase(65).replace("CMD", "/a b")));
		assertTrue(s.run("bvz admin cmds remove /spawn").contains(s.phrase(65).replace("CMD", "/spawn")));
		assertTrue(s.run("bvz admin cmds remove /spawn").contains(s.phrase(64)));
		assertTrue(s.run("bvz admin cmds remove").contains(s.phrase(15)));
		assertTrue(s.run("bvz admin cmds remove /a b").contains(s.phrase(61)));
		// The list shows /bvz leave, present without being added, then /home.
		assertTrue(s.run("bvz admin cmds list").contains(s.phrase(71) + "\n  - /bvz leave\n  - /home\n"));
		assertTrue(s.run("bvz admin cmds help").contains(s.phrase(67)));
		assertTrue(s.run("bvz admin cmds xyz").contains(s.phrase(66)));
		s.stop();
		// After stop the list is saved under whitelisted_commands in config.yml.
		assertTrue(new String(Files.readAllBytes(dir.resolve("plugins/BvZ/config.yml")), StandardCharsets.UTF_8)
				.contains("whitelisted_commands:\n- /bvz leave\n- /home\n"));
	}

	@Test
	void tabCompletion() throws Exception {
		start().run("bvz admin create a", "bvz admin create b", "op o");
		// A line "@name tab ..." prints the completions as "[name tab] a, b". The empty result for
		// p shows that admin is left out for players who are not op.
		assertTrue(s.run("@o tab /bvz ad").contains("[o tab] admin\n"));
		assertTrue(s.run("@p tab /bvz ad").contains("[p tab] \n"));
		// cmds remove completes from the whitelist, and join completes from the arena names.
		assertTrue(s.run("@o tab /bvz admin cmds remove ").contains("[o tab] /bvz leave\n"));
		assertTrue(s.run("@p tab /bvz join ").contains("[p tab] a, b\n"));
	}
}
