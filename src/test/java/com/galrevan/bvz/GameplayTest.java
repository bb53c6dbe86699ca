/*
 * Tests play whole games on arena a, built from StandIn.ARENA, by typing lines as players and
 * admins. They cover joining through the lobby, the lawn's villagers and zombies, kills and
 * points, wall and turret purchases, the end of a game, and what is forbidden during play.
 * Replies, the entities listing, block queries and the player objects from s.server are all
 * checked. Wait lines give timed steps the seconds they need. start builds the arena, runs extra
 * setup lines, and only then enables and starts it; join adds players and waits until they reach
 * the lawn.
 */
package com.galrevan.bvz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Games played on the walk-through arena, as players and admins type them. */
public class GameplayTest {
	@TempDir
	Path dir;
	StandIn s;

	@AfterEach
	void stop() {
		if (s != null) s.stop();
	}

	/** The server started and the arena built with the extra lines before it is enabled and started. */
	private StandIn start(String... extra) throws Exception {
		s = new StandIn(dir).start();
		// copyOfRange(0, 16) stops before the enable and start lines at indexes 16 and 17, so the
		// extra lines change the arena while it is still disabled.
		s.run(Arrays.copyOfRange(StandIn.ARENA, 0, 16));
		s.run(extra);
		s.run("bvz admin enable a", "bvz admin start a");
		return s;
	}

	/** The players joined and on the lawn. */
	private StandIn join(String... players) throws Exception {
		for (String p : players) s.run("@" + p + " /bvz join a");
		// 2.5 seconds covers the one-second lobby wait that ARENA sets, plus the step that moves
		// players onto the lawn.
		s.run("wait 2.5");
		return s;
	}

	private StandIn play(String... players) throws Exception {
		start();
		return join(players);
	}

	private CraftPlayer player(String name) {
		return s.server.getPlayer(name);
	}

	private void points(String name, int points) {
		// Sets the player's sidebar score directly; purchases are paid from this score, as the
		// wall and turret tests show.
		player(name).getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(player(name)).setScore(points);
	}

	@Test
	void joinWaitsInTheLobbyThenTheLawnBegins() throws Exception {
		// min 2 keeps a single player waiting in the lobby; b exists but is never enabled.
		start("bvz admin set a min 2", "bvz admin create b");
		// Each bad join gets its own phrase: no arena name, an unknown arena, the console, and b
		// not running.
		assertTrue(s.run("@p /bvz join").contains(s.said("p", 19)));
		assertTrue(s.run("@p /bvz join c").contains(s.said("p", 10)));
		assertTrue(s.run("bvz join a").contains(s.phrase(11)));
		assertTrue(s.run("@p /bvz join b").contains(s.said("p", 12)));
		String joined = s.run("@p /bvz join a");
		// p is let in with phrase 5, but the game does not begin (no phrase 2) while p is alone.
		assertTrue(joined.contains(s.said("p", 5)) && !joined.contains(s.said("p", 2)), joined);
		// While p is in a game, the command is refused with phrase 42, the same reply /me gets.
		// Once the command is whitelisted it reaches join, which answers with phrase 14.
		assertTrue(s.run("@p /bvz join a").contains(s.said("p", 42)));
		assertTrue(s.run("bvz admin cmds add /bvz join a", "@p /bvz join a").contains(s.said("p", 14)));
		CraftPlayer p = player("p");
		// The lobby set at 0 80 30 is entered at the block centre, 0.5 80.5 30.5.
		assertEquals("0.50 80.50 30.50 in world", p.getLocation().toString());
		// The first inventory slot holds a book whose colour-stripped title is phrase 80 and whose
		// pages join to phrase 79.
		BookMeta book = (BookMeta) p.getInventory().getContents()[0].getItemMeta();
		assertEquals(s.phrase(80), org.bukkit.ChatColor.stripColor(book.getTitle()));
		assertEquals(s.phrase(79), String.join("", book.getPages()));
		assertEquals(2, p.getActivePotionEffects().size());
		// q makes two players, which meets min 2: within 0.6 s both get phrase 2, and phrase 3
		// follows after another 0.6 s.
		String started = s.run("@q /bvz join a", "wait 0.6");
		assertTrue(started.contains(s.said("q", 2)) && started.contains(s.said("p", 2)), started);
		assertEquals(0, p.getLevel());
		assertTrue(s.run("wait 0.6").contains(s.said("p", 3)));
		s.run("bvz admin set a max 1");
		// After a stop and max 1, p fills the arena and q is refused with phrase 6.
		s.run("bvz admin stop a", "bvz admin set a max 1", "bvz admin start a", "@p /bvz join a");
		assertTrue(s.run("@q /bvz join a").contains(s.said("q", 6)));
	}

	@Test
	void theLawnHoldsPlayersVillagersDaveAndZombies() throws Exception {
		play("p");
		// p, teleported to 20 61 20 outside the lawn, ends at 5.5 61.5 14.5 above the sponge at 5
		// 60 14. p is at level 1 and holds a bow named phrase 56, whose lore lines are phrase 55
		// split at its line breaks.
		String look = s.run("@p tp 20 61 20", "@p look");
		assertTrue(look.contains("at 5.50 61.50 14.50 in world, level 1"), look);
		assertTrue(look.contains("1 x BOW \"" + s.phrase(56) + "\" lore [" + String.join(", ", s.phrase(55).split("\n")) + "]"), look);
		assertTrue(look.contains("1 x ARROW"), look);
		String mobs = s.run("entities");
		// A villager with a name of bars and full health stands above the netherrack at 2 60 2,
		// and one named phrase 60 stands above the gold block at 2 60 13. A zombie stands above
		// the emerald block at 7 60 7.
		assertTrue(mobs.contains(" Villager \"|||||||||||||||\" 2 61 2 world 20.0/20.0"), mobs);
		assertTrue(mobs.contains(" Villager \"" + s.phrase(60) + "\" 2 61 13 world"), mobs);
		assertTrue(mobs.matches("(?s).* Zombie \"\\|+\" 7 62 7 world .*"), mobs);
		// Moving every entity at block height 62 out to 30 62 30 takes the zombie off the lawn;
		// 0.1 s later it is back at 7 61 7.
		for (Entity e : s.server.getEntities()) {
			if (e.getLocation().getBlockY() == 62) e.teleport(new org.bukkit.Location(e.getWorld(), 30, 62, 30));
		}
		assertTrue(s.run("wait 0.1", "entities").matches("(?s).* Zombie \"\\|+\" 7 61 7 world .*"));
	}

	@Test
	void killsScorePointsAndQuickKillsPayGold() throws Exception {
		play("p");
		// A hit on a zombie sets p's sidebar score to 1; look shows the sidebar titled phrase 43.
		s.run("@p hit " + s.ids("Zombie").get(0));
		assertEquals(1, player("p").getScoreboard().getObjective(DisplaySlot.SIDEBAR).getScore(player("p")).getScore());
		assertTrue(s.run("@p look").contains("sidebar: " + s.phrase(43) + "\n[p look]   p 1\n"));
		// After 1.5 s, a hit on another zombie leaves a gold ingot in p's inventory.
		s.run("wait 1.5");
		s.run("@p hit " + s.ids("Zombie").get(0));
		assertTrue(s.run("@p look").contains("1 x GOLD_INGOT"));
	}

	@Test
	void wallsAreBoughtWithPointsAndComeDown() throws Exception {
		// Colour 6 wool at 3 60 4 is priced 0, and a third colour 5 block stands at 10 60 4.
		start("setblock 3 60 4 WOOL 6", "bvz admin set a wool:6 0", "setblock 10 60 4 WOOL 5");
		join("p");
		// With 0 points, the colour 5 wall, priced 3, gets phrase 47; the colour 6 block gets
		// phrase 44.
		assertTrue(s.run("@p click 4 60 4").contains(s.said("p", 47)));
		assertTrue(s.run("@p click 3 60 4").contains(s.said("p", 44)));
		points("p", 4);
		// With 4 points the purchase goes through, and fences appear above both 4 60 4 and 10 60
		// 4, though only one was clicked.
		assertTrue(s.run("@p click 4 60 4").contains(s.said("p", 45)));
		assertTrue(s.run("block 4 61 4", "block 10 61 4").contains("block 4 61 4: FENCE 0\nblock 10 61 4: FENCE 0\n"));
		assertTrue(s.run("@p click 5 60 4").contains(s.said("p", 46)));
		// Killing the villager with the bar name ends the game, as in
		// gameOverReportsScoresAndStartsOver, and the fence is gone.
		s.run("kill " + s.ids("Villager \"|||||||||||||||\"").get(0));
		assertTrue(s.run("block 4 61 4").contains("AIR"));
	}

	@Test
	void turretsFireForTheirOwner() throws Exception {
		play("p", "q");
		s.run("@p tp 7.5 61 14.5");
		// Shooting the dispenser at 8 60 2 with 0 points gets phrase 47. With 16 points it is
		// bought, leaving 1 point, so the price is 15, and glowstone appears at 8 61 2.
		assertTrue(s.run("@p shoot 8 60 2").contains(s.said("p", 47)));
		points("p", 16);
		assertTrue(s.run("@p shoot 8 60 2").contains(s.said("p", 48)));
		assertTrue(s.run("@p look").contains("  p 1\n"));
		assertTrue(s.run("block 8 61 2").contains("GLOWSTONE"));
		// After 3.2 s two arrows exist whose shooter is p.
		s.run("wait 3.2");
		long arrows = s.server.getEntities().stream().filter(e -> e instanceof Arrow && ((Arrow) e).getShooter() == player("p")).count();
		assertEquals(2, arrows);
		points("p", 15);
		// Another shot at the same dispenser with 15 points gets phrase 49 instead of a purchase;
		// leaving removes the glowstone.
		assertTrue(s.run("@p shoot 8 60 2").contains(s.said("p", 49)));
		assertTrue(s.run("@p /bvz leave", "block 8 61 2").contains("AIR"));
	}

	@Test
	void crazyDaveTradesOnlyWithPlayers() throws Exception {
		play("p");
		String dave = s.ids(s.phrase(60)).get(0);
		String trades = s.run("@p use " + dave);
		// Five trades are listed: two bows for 16 and 48 gold, and potions at two gold each in
		// lots of 2, 8 and 32.
		assertTrue(trades.contains("5 trades"), trades);
		assertTrue(trades.contains("16 x GOLD_INGOT -> 1 x BOW:334 \"" + s.phrase(57) + "\""), trades);
		assertTrue(trades.contains("48 x GOLD_INGOT -> 1 x BOW:374 \"" + s.phrase(58) + "\""), trades);
		for (String deal : new String[] { "4 x GOLD_INGOT -> 2 x POTION", "16 x GOLD_INGOT -> 8 x POTION", "64 x GOLD_INGOT -> 32 x POTION" }) {
			assertTrue(trades.contains(deal + ":16421 \"" + s.phrase(59) + "\" lore ["), trades);
		}
		// q, who is not in the game, gets no trade list, and neither does p using the villager
		// with the bar name.
		assertFalse(s.run("@q use " + dave).contains("trades"));
		String villager = s.ids("Villager \"|||||||||||||||\"").get(0);
		assertFalse(s.run("@p use " + villager).contains("trades"));
		// Hits kill neither villager; two remain.
		s.run("@p hit " + villager, "@p hit " + dave);
		assertEquals(2, s.ids("Villager").size());
	}

	@Test
	void gameOverReportsScoresAndStartsOver() throws Exception {
		start();
		// RewardPhase is loaded through the plug-in's class loader, so the static WAIT_TIME set to
		// 3 is the one the running plug-in reads.
		s.server.getPluginManager().getPlugin("BvZ").getClass().getClassLoader().loadClass("com.galrevan.bvz.phases.RewardPhase")
				.getField("WAIT_TIME").setInt(null, 3);
		join("p", "q");
		List<String> zombies = s.ids("Zombie");
		// Two zombie hits by p, then killing the villager with the bar name, end the game. Both
		// players get phrase 50, and p is placed at 0 80 30, not at the block centre.
		s.run("@p hit " + zombies.get(0), "@p hit " + zombies.get(1));
		String over = s.run("kill " + s.ids("Villager \"|||||||||||||||\"").get(0));
		assertTrue(over.contains(s.said("p", 50)) && over.contains(s.said("q", 50)), over);
		assertEquals("0.00 80.00 30.00 in world", player("p").getLocation().toString());
		// Stone put in p's armour slot must be cleared by the time the game starts over.
		player("p").getInventory().setArmorContents(new ItemStack[] { new ItemStack(Material.STONE, 1) });
		// Within 1.1 s the report gives the final wave, total kills, the longest streak with its
		// player, and each player's own kills.
		String report = over + s.run("wait 1.1");
		assertTrue(report.contains("[p]     Final Wave: 1\n[p]     Total Kills: 2\n[p]     Longest Kill streak: 2 by p\n[p]     Your Kills: 2"), report);
		assertTrue(report.contains("[q]     Your Kills: 0"), report);
		// After 2.5 s more p gets phrase 4, and the armour slot is AIR.
		assertTrue(s.run("wait 2.5").contains(s.said("p", 4)));
		assertEquals(Material.AIR, player("p").getInventory().getArmorContents()[0].getType());
	}

	@Test
	void noBreakingNoPvpNoDeathOnlyWhitelistedCommands() throws Exception {
		play("p", "q");
		// p tries to break the emerald block, hit q and take 100 damage; the block stays, and both
		// players keep 20 health.
		s.run("@p break 7 60 7", "@p hit q", "@p hurt 100");
		assertTrue(s.run("block 7 60 7").contains("EMERALD_BLOCK"));
		assertEquals(20.0, player("q").getHealth());
		assertEquals(20.0, player("p").getHealth());
		// /me is not whitelisted, so it gets phrase 42.
		assertTrue(s.run("@p /me hi").contains(s.said("p", 42)));
	}

	@Test
	void leaveQuitAndKickRestorePlayers() throws Exception {
		start();
		// Each player joins from 3 70 3 carrying 5 stone, at level 7, in creative mode and
		// invisible.
		for (String name : new String[] { "p", "q", "r" }) {
			s.run("@" + name + " tp 3 70 3");
			CraftPlayer p = player(name);
			p.getInventory().addItem(new ItemStack(Material.STONE, 5));
			p.setLevel(7);
			p.setGameMode(GameMode.CREATIVE);
			p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100, 0));
			s.run("@" + name + " /bvz join a");
		}
		s.run("wait 2.5");
		CraftPlayer q = player("q"), r = player("r");
		// p leaves, q quits and r is kicked; each way out restores place, level, game mode,
		// inventory and effects.
		assertTrue(s.run("@p /bvz leave").contains(s.said("p", 7)));
		s.run("@q quit", "kick r");
		for (CraftPlayer p : new CraftPlayer[] { player("p"), q, r }) {
			assertEquals("3.00 70.00 3.00 in world", p.getLocation().toString());
			assertEquals(7, p.getLevel());
			assertEquals(GameMode.CREATIVE, p.getGameMode());
			assertEquals("5 x STONE", p.getInventory().getContents()[0].toString());
			assertEquals(PotionEffectType.INVISIBILITY, p.getActivePotionEffects().iterator().next().getType());
		}
		// A leave from someone not in a game gets phrase 13.
		assertTrue(s.run("@p /bvz leave").contains(s.said("p", 13)));
	}

	@Test
	void arenasLoadWithTheirWorld() throws Exception {
		s = new StandIn(dir).start();
		// Arena b's lobby is set in world w2. Before the restart, config.yml is edited to also
		// list gone, which has no saved arena.
		s.run("world w2", "bvz admin create b", "op p", "@p tp 0 70 0 w2", "@p /bvz admin set b lobby me");
		s.stop();
		Path config = dir.resolve("plugins/BvZ/config.yml");
		String yml = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		Files.write(config, yml.replace("- b\n", "- b\n- gone\n").getBytes(StandardCharsets.UTF_8));
		s = new StandIn(dir).start();
		// run("") returns everything printed since this new start, which includes phrase 72 naming
		// gone.
		assertTrue(s.run("").contains(s.phrase(72).replace("GAME", "gone")));
		// b is listed only once world w2 is loaded.
		assertFalse(s.run("bvz list").contains("- b"));
		assertTrue(s.run("world w2", "bvz list").contains("- b"));
	}

	@Test
	void arenaDisablesItselfWhenItBreaks() throws Exception {
		play("p");
		// Removing the sponge during a game prints phrase 74, sends p out with phrase 7, and
		// leaves a disabled and stopped.
		String out = s.run("setblock 5 60 14 AIR");
		assertTrue(out.contains(s.phrase(74).replace("ARENA", "a")), out);
		assertTrue(out.contains(s.said("p", 7)), out);
		String info = s.run("bvz admin info a");
		assertTrue(info.contains("Enabled: false\nRunning: false"), info);
	}
}
