/*
 * Holds the results a finished lawn game leaves behind: three lists indexed alike, so entry i of
 * kills and streaks belongs to player i, plus the last wave reached. Lookups by name scan the
 * player list and return -1 when no name matches.
 */
package com.galrevan.bvz.game.lawn;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class EndGameData
{
	private ArrayList<Player> players;
	private ArrayList<Integer> kills;
	private ArrayList<Integer> streaks;
	private int lastWave;
	
	public void setPlayers(ArrayList<Player> players)
	{
		// clone makes a shallow copy, so later adds or removes on the caller's list do not change
		// what is stored here.
		this.players = (ArrayList<Player>) players.clone();
	}
	
	public void setKills(ArrayList<Integer> kills)
	{
		this.kills = (ArrayList<Integer>) kills.clone();
	}
	
	public void setStreaks(ArrayList<Integer> streaks)
	{
		this.streaks = (ArrayList<Integer>) streaks.clone();
	}
	
	public void setWave(int wave)
	{
		this.lastWave = wave;
	}
	
	public int getWave()
	{
		return lastWave;
	}
	
	public int getKills(String name)
	{
		for(int index = 0; index < players.size(); index ++)
		{
			if(players.get(index).getName().equals(name))
				return kills.get(index);
		}
		return -1;
	}
	
	public int getStreak(String name)
	{
		for(int index = 0; index < players.size(); index++)
		{
			if(players.get(index).getName().equals(name))
				return streaks.get(index);
		}
		return -1;
	}
	
	public int getBestStreak()
	{
		if(streaks.size() == 0)
			return -1;
		int best = streaks.get(0);
		for(Integer streak : streaks)
		{
			if(streak > best)
				best = streak;
		}
		return best;
	}

	public int getTotalKills()
	{
		int total = 0;
		for(int i = 0; i < kills.size(); i++)
			total += kills.get(i);
		return total;
	}
	
	public String getBestPlayer()
	{
		int best = 0;
		// Picks by highest streak, not by kills, and starting best at 0 keeps the earliest player
		// on a tie, e.g. streaks [3,5,5] give index 1.
		for(int i = 1; i < streaks.size(); i++)
		{
			if(streaks.get(i) > streaks.get(best))
				best = i;
		}
		return players.get(best).getName();
	}
}
