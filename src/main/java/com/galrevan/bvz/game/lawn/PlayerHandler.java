/*
 * Runs the players' side of a lawn game: it places them on a spawn block, keeps them inside the
 * ledge box, counts points and kills, and owns the turret and wall handlers. totalKills and
 * killstreaks run parallel to the player group, entry i being player i. start must come before any
 * other call, since it makes the scoreboard and turret handler they use; close hands the totals to
 * the shared EndGameData.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.functions.Bounds;
import com.galrevan.bvz.functions.Box;
import com.galrevan.bvz.functions.UsefulScoreboard;
import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.save.BvzSaveData;

import java.util.ArrayList;

import net.minecraft.server.v1_7_R3.Entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerHandler implements GameObject
{
	public static Material PLAYER_SPAWN_BLOCK = Material.SPONGE;
	public static Material PLAYER_REWARD_MAT = Material.GOLD_INGOT;
	private PlayerGroup players;
	private BvzSaveData data;
	private Location tp;
	private Bounds playerBounds;
	private UsefulScoreboard score;
	private ArrayList<Integer> totalKills;
	private ArrayList<Killstreak> killstreaks;
	private TurretHandler turrets;
	private WallHandler walls;
	private JavaPlugin plugin;
	private EndGameData egd;
	
	public PlayerHandler(PlayerGroup players, BvzSaveData data, JavaPlugin plugin, EndGameData egd)
	{
		this.players = players;
		this.data = data;
		this.plugin = plugin;
		this.egd = egd;
		totalKills  = new ArrayList<Integer>();
		killstreaks = new ArrayList<Killstreak>();
	}

	public ArrayList<Player> getPlayers()
	{
		return players;
	}
	
	public void onDeath(Entity zombie, Player killer)
	{
		if(players.contains(killer))
		{
			// Each zombie kill by a group member is worth one side-score point, one kill in
			// totalKills and one step in that player's killstreak.
			score.getSideObj().getScore(killer).setScore(score.getSideObj().getScore(killer).getScore() + 1);
			totalKills.set(players.indexOf(killer), totalKills.get(players.indexOf(killer)) + 1);
			killstreaks.get(players.indexOf(killer)).kill(zombie.getBukkitEntity());
		}
	}
	
	public void playerLeft(Player p)
	{
		score.removePlayer(p);
		score.getScoreboard().resetScores(p);
		turrets.playerLeft(p);
		// Both removals look up p's index in the group, so this must run while p is still in it;
		// players does not change here, so both lookups give the same index.
		killstreaks.remove(players.indexOf(p));
		totalKills.remove(players.indexOf(p));
	}
	
	public void playerJoin(Player p)
	{
		score.addPlayer(p);
		score.getSideObj().getScore(p).setScore(0);
		// 5000 ms is the starting time allowed between kills before the streak breaks.
		killstreaks.add(new Killstreak(p, PLAYER_REWARD_MAT, 5000));
		players.getRestraints(p).holdInBounds(playerBounds, tp);
		p.teleport(tp);
		// New entries go at the end of both lists, so they line up only if p is last in the group.
		totalKills.add(0);
	}
	
	public void start()
	{
		findStuff();
		score = new UsefulScoreboard(plugin);
		score.enableSide();
		score.getSideObj().setDisplayName(Language.getPhrase(Language.POINTS));
		turrets = new TurretHandler(players, data, plugin, score);
		turrets.start();
		walls = new WallHandler(players, data, plugin, score, data.getWoolCosts());
		walls.start();
		
		for(Player p : players)
		{
			totalKills.add(0);
			killstreaks.add(new Killstreak(p, PLAYER_REWARD_MAT, 5000));
			p.teleport(tp);
			players.getRestraints(p).holdInBounds(playerBounds, tp);
			score.addPlayer(p);
			score.getSideObj().getScore(p).setScore(0);
		}
	}

	public void findStuff()
	{
		tp = findSponge();
		playerBounds = new Box(data.getLocation(BvzSaveData.LEDGE_POS_1), data.getLocation(BvzSaveData.LEDGE_POS_2));
	}
	@Override
	public void close()
	{
		score.close();
		walls.close();
		turrets.close();
		
		// egd keeps copies of these lists, and each streak it gets is the player's best, not the
		// current one.
		egd.setKills(totalKills);
		egd.setPlayers(players);
		ArrayList<Integer> streaks = new ArrayList<Integer>();
		for(Killstreak k : killstreaks)
			streaks.add(k.getBest());
		egd.setStreaks(streaks);
	}
	
	/**
	 * Searches the ledge box for the first spawn block and returns a point
	 * centred on top of it, or null if none is found.
	 */
	public Location findSponge()
	{
		int lowX = 0;
		int lowY = 0;
		int lowZ = 0;
		
		Location p1 = data.getLocation(BvzSaveData.LEDGE_POS_1);
		Location p2 = data.getLocation(BvzSaveData.LEDGE_POS_2);
		if(p1.getX() < p2.getX())
			lowX = p1.getBlockX();
		else
			lowX = p2.getBlockX();
		if(p1.getY() < p2.getY())
			lowY = p1.getBlockY();
		else
			lowY = p2.getBlockY();
		if(p1.getZ() < p2.getZ())
			lowZ = p1.getBlockZ();
		else
			lowZ = p2.getBlockZ();
		
		// The upper bound is exclusive: with x values 4 and 10 the loop checks 4 to 9, so the
		// highest face of the box is never searched; block (4,60,7) would give the point
		// (4.5,61.5,7.5).
		for(int x = lowX; x < lowX + Math.abs(p1.getBlockX() - p2.getBlockX()); x ++)
		{
			for(int y = lowY; y < lowY + Math.abs(p1.getBlockY() - p2.getBlockY()); y ++)
			{
				for(int z = lowZ; z < lowZ + Math.abs(p1.getBlockZ() - p2.getBlockZ()); z ++)
				{
					if(p1.getWorld().getBlockAt(x, y, z).getType() == PLAYER_SPAWN_BLOCK)
						return new Location(p1.getWorld() , x + 0.5, y + 1.5, z + 0.5);
				}
			}
		}
		return null;
	}
	@Override
	public void update(int elapsed)
	{
		score.update(elapsed);
		turrets.update(elapsed);
	}
	public boolean canStart()
	{
		if(findSponge() != null)
			return true;
		else
			return false;
	}
}
