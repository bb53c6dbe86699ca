/*
 * Checks lawn game rules against test doubles of players and worlds: killstreak rewards and
 * timing, moving a mounted mob together with its rider, end-of-game totals, and how wave size and
 * health grow with wave number and player count. Players and worlds are built directly from a
 * name. Two helpers build player lists and count inventory items.
 */
package com.galrevan.bvz.game.lawn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrevan.bvz.mobs.CustomEntityGiant;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.server.v1_7_R3.Entity;
import net.minecraft.server.v1_7_R3.EntityLiving;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

public class LawnTest {
	private static int items(Player p) {
		int n = 0;
		// Empty slots add nothing, and the amounts of all stacks are summed, so the result counts
		// items rather than stacks.
		for (ItemStack i : p.getInventory().getContents()) n += i == null ? 0 : i.getAmount();
		return n;
	}

	private static ArrayList<Player> players(String... names) {
		ArrayList<Player> list = new ArrayList<Player>();
		for (String n : names) list.add(new CraftPlayer(n, null));
		return list;
	}

	@Test
	void killstreakRewardsInTimeAndBreaksLate() throws Exception {
		Player p = new CraftPlayer("p", null);
		Killstreak ks = new Killstreak(p, Material.ARROW, 1000000000L);
		ks.kill(null);
		assertEquals(0, items(p), "first kill");
		// The inventory total should be one less than the streak until streak 10, where it jumps
		// from 8 to 10.
		for (int streak = 2; streak <= 10; streak++) {
			ks.kill(null);
			assertEquals(streak == 10 ? 10 : streak - 1, items(p), "streak " + streak);
		}
		assertEquals(10, ks.getBest());
		Thread.sleep(20); // the limit is now 0 (getFactor(10))
		// The kill arrives after the limit has run out, so no item is given.
		ks.kill(null);
		assertEquals(10, items(p), "a late kill starts a streak of 1");
		Thread.sleep(20);
		// This kill is also 20 ms later, yet it is rewarded as streak 2 and brings the total to
		// 11.
		ks.kill(null);
		assertEquals(11, items(p), "streak 2: the break restored the full limit");
		assertEquals(10, ks.getBest());
		assertEquals(1, Killstreak.getFactor(1), 1e-9);
		assertEquals(0, Killstreak.getFactor(10), 1e-9);
	}

	@Test
	void aMobLeavingTheLawnTakesItsRiderAlong() {
		CraftWorld world = new CraftWorld("w");
		// The chicken carries the baby zombie as its passenger, and both are added to the same
		// world.
		Entity chick = waves(players("p")).getChickJock(), baby = chick.passenger;
		world.getHandle().addEntity(chick, null);
		world.getHandle().addEntity(baby, null);
		// Only the rider is teleported, yet the chicken is expected to arrive at x 5 as well, with
		// the baby still mounted on it.
		new ZombieHandler(null, null, null, null, null, null, 1, null).teleportWithVehicle(baby.getBukkitEntity(), new Location(world, 5, 61, 5));
		assertEquals(5, chick.locX, 1e-9);
		assertEquals(5, baby.locX, 1e-9);
		assertEquals(chick, baby.vehicle);
	}

	@Test
	void endGameData() {
		EndGameData d = new EndGameData();
		d.setPlayers(players("a", "b", "c"));
		d.setKills(new ArrayList<Integer>(Arrays.asList(3, 0, 5)));
		d.setStreaks(new ArrayList<Integer>(Arrays.asList(4, 7, 7)));
		// Players b and c tie on streak 7, and the first of them, b, is expected as the best
		// player.
		assertEquals(7, d.getBestStreak());
		assertEquals("b", d.getBestPlayer());
		assertEquals(8, d.getTotalKills());
		assertEquals(5, d.getKills("c"));
		assertEquals(-1, d.getKills("x"));
		d.setStreaks(new ArrayList<Integer>());
		assertEquals(-1, d.getBestStreak());
	}

	private static WaveHandler waves(ArrayList<Player> group) {
		return new WaveHandler(group, new ArrayList<EntityLiving>(), new CraftWorld("w").getHandle(), 1.0);
	}

	@Test
	void wavesScaleWithWaveAndPlayers() {
		ArrayList<Player> one = players("p");
		WaveHandler w = waves(one);
		// With one player and no wave started, the modifier is 0.9.
		assertEquals(0.9, w.calculateWaveModifier(), 1e-9);
		w.nextWave();
		assertEquals(1, one.get(0).getLevel());
		assertEquals(Math.log10(0.011) + 2.9, w.getWaveModifier(), 1e-9);
		// wave 1: one basic zombie of 20 * 0.9414 health
		assertEquals(1, w.getMobsForCurrentWave().length);
		// Wave length is 300 times the summed truncated health: 20 * 0.9414 = 18.8, which
		// truncates to 18, giving 5400.
		assertEquals(300 * 18, w.getMillisBetweenWaves());
		WaveHandler four = waves(players("a", "b", "c", "d"));
		four.nextWave();
		// sqrt(4) = 2: 3 basic (18.8 each), 1 fast (22.6), 1 fat (15.06), each truncated
		assertEquals(3, four.getBasicZombieCount());
		assertEquals(5, four.getMobsForCurrentWave().length);
		// The truncated healths 18 + 18 + 18 + 22 + 15 sum to 91, so 91 * 300 = 27300.
		assertEquals(300 * (3 * 18 + 22 + 15), four.getMillisBetweenWaves());
		// Waves 2 to 21 are checked, and only wave 20 should have a giant, both in the count and
		// among the spawned mobs.
		for (int wave = 2; wave <= 21; wave++) {
			w.nextWave();
			assertEquals(wave == 20 ? 1 : 0, w.getGiantCount(), "wave " + wave);
			boolean giant = false;
			for (Object mob : w.getMobsForCurrentWave()) giant |= mob instanceof CustomEntityGiant;
			assertEquals(wave == 20, giant, "wave " + wave);
		}
	}
}
