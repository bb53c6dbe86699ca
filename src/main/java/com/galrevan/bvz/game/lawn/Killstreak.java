package com.galrevan.bvz.game.lawn;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/** 
 * Does a number of things when a player gets a kill. A Killstreak object is used for every player in an active Game.
 */
public class Killstreak
{
	private double diffFactor = 1D; // Used to reduce the time limit in which a kill must be gotten before the streak is broken.
	private long lastKillTime; // The time the last kill was gotten
	
	private long time; // The time within which a kill must be gotten (the starting time limit)
	private int streak; // The players current killstreak, a streak of 1 means he has gotten 1 kill.
	private Material reward; // The material to be given to the player as reward
	private Player player; // The player
	private int best;
	
	/** Creates a Killstreak object.
	 * @param player The player who gets kills and rewards
	 * @param reward Material the be given to the player on this kill
	 * @param time limit in which the player must get kills or lose his killstreak, must be in milliseconds.
	 */
	public Killstreak(Player player, Material reward, long time)
	{
		this.player = player;
		this.reward = reward;
		this.time = time;
		lastKillTime = System.currentTimeMillis();
	}
	
	/** Calculates killstreak and gives the player rewards.
	 * If the kill is gotten in the time it allows the players streak is kept, if not it is broken.
	 * This method should be called whenever a player gets a kill.
	 */
	public void kill(Entity target)
	{
		long currKill = System.currentTimeMillis();
		// A first kill starts a streak of 1 without checking the time limit or giving a reward.
		if(streak == 0) // First kill, so there is no streak
		{
			streak = 1;
			best = 1;
		}
		else if(currKill - lastKillTime <= time * diffFactor) // The kill is in the time limit, so the streak is kept
		{
			streak++; // Add 1 to streak
			if(streak > best)
				best = streak;
			// getFactor(10) is -10*1*0.1+1 = 0, and above a streak of 10 it goes negative, so no
			// later kill can be in time and the streak must break.
			diffFactor = getFactor(streak); // Make the time limit smaller (formula is in getFactor())
			// The cast truncates; streak 2 gives 2*0.301*0.1+1, about 1.06, so 1 item, and streak
			// 10 gives 2 items.
			int amount =  (int) (streak * Math.log10(streak)*0.1D+1); // Reward amount (logarithmic formula)
			int max = reward.getMaxStackSize(); // The max stack size of the reward material
			if(amount > max) // Cap the amount at the max stack size
				amount = max;
			player.getInventory().addItem(new ItemStack(reward, amount));
		}
		else // The kill was too slow, so it starts a new streak of 1
		{
			streak = 1;
			diffFactor = 1D;
		}
		
		// Set on every branch, so the limit is always measured from the previous kill, counted or
		// not.
		lastKillTime = currKill;
	}
	
	public int getBest()
	{
		return best;
	}
	
	// Factor applied to the time limit; it shrinks as the streak grows.
	public static double getFactor(int streak)
	{
		return -streak* Math.log10(streak)*0.1D+1;
	}
}
