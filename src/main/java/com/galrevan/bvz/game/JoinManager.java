/*
 * Keeps a static list of every player in any game and ticks each one. joinRequest checks the game,
 * records a GamePlayer, which saves and clears the player's state, then asks the game to take
 * them; a refusal undoes both. Quit and kick events, and Game stops, route through playerLeft,
 * which tells the game, restores the player and drops the record.
 */
package com.galrevan.bvz.game;

import com.galrevan.bvz.functions.GameTick;
import com.galrevan.bvz.main.Language;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class JoinManager extends GameTick implements Listener
{
	/**
	 * Shared by all games, so a player can be in at most one recorded game.
	 */
	private static ArrayList<GamePlayer> players = new ArrayList<GamePlayer>();
	private static JavaPlugin plugin;

	public JoinManager(JavaPlugin plugin)
	{
		super(1, plugin);
		Bukkit.getPluginManager().registerEvents(this, plugin);
		// joinRequest uses this static field to register each GamePlayer's listener, so a
		// JoinManager must be constructed before any join.
		JoinManager.plugin = plugin;
		super.start();
	}

	public static boolean isInGame(Player player)
	{
		for (GamePlayer join : players)
		{
			if (join.getPlayer().getName().equals(player.getName()))
			{
				return true;
			}
		}
		return false;
	}

	public static void playerLeft(Player player)
	{
		for (GamePlayer join : players)
		{
			// Names are matched ignoring case here.
			if (join.getPlayer().getName().equalsIgnoreCase(player.getName()))
			{
				join.getGame().playerLeave(player);
				player.sendMessage(Language.getPhrase(Language.LEAVE_GAME));
				join.restore();
				players.remove(join);
				// The break is required: the list was just changed, so advancing the loop further
				// would throw ConcurrentModificationException.
				break;
			}
		}
	}

	public void unregister()
	{
		PlayerQuitEvent.getHandlerList().unregister(this);
		PlayerKickEvent.getHandlerList().unregister(this);
		super.cancel();
	}

	@EventHandler
	public void onLogout(PlayerQuitEvent e)
	{
		playerLeft(e.getPlayer());
	}

	@EventHandler
	public void onKick(PlayerKickEvent e)
	{
		playerLeft(e.getPlayer());
	}

	public static void joinRequest(Player p, Game game)
	{
		if (game != null && game.getJoinable(p) && game.isRunning())
		{
			if (p.isInsideVehicle())
			{
				p.getVehicle().eject();
			}
			// The player is recorded, and their state saved, before the game takes them; if the
			// game then refuses, both are undone.
			players.add(new GamePlayer(p, game, plugin));
			if (game.playerJoinRequest(p))
			{
				p.sendMessage(Language.getPhrase(Language.JOIN_GAME_WORK));
			} else
			{
				// The GamePlayer added above is the last element, so removing that index undoes
				// this request only.
				players.remove(players.size() - 1).restore();
				p.sendMessage(Language.getPhrase(Language.JOIN_GAME_BREAK));
			}
		} else
		{
			p.sendMessage(Language.getPhrase(Language.JOIN_GAME_BREAK));
		}
	}

	@Override
	public void run()
	{
		for (GamePlayer p : players)
		{
			// A fixed 50 is passed each run instead of a measured time.
			p.update(50);
		}
	}
}
