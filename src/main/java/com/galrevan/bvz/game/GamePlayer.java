/*
 * Tracks one joined player's saved states: one JoinPlayer per world they were in outside the game,
 * plus gameInventory, a running copy of their in-game state. When the player teleports to a world
 * with no saved state, the game state is captured and the next update saves and clears the outside
 * state before putting the game state back. restore() unwinds all saved outside states.
 */
package com.galrevan.bvz.game;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.plugin.Plugin;

public class GamePlayer implements GameObject, Listener
{
	private JoinPlayer gameInventory;
	private Player p;
	private Game game;
	private ArrayList<JoinPlayer> worldInventories;

	public Player getPlayer()
	{
		return p;
	}

	public Game getGame()
	{
		return game;
	}

	public GamePlayer(Player p, Game game, Plugin plugin)
	{
		worldInventories = new ArrayList<JoinPlayer>();
		this.p = p;
		this.game = game;
		// The first JoinPlayer saves the pre-join state and clears the player, so gameInventory
		// starts from the cleared state.
		worldInventories.add(new JoinPlayer(p, game));
		gameInventory = new JoinPlayer(p, game);
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onTeleport(PlayerTeleportEvent e)
	{
		Location to = e.getTo();
		boolean found = false;
		for (JoinPlayer p : worldInventories)
		{
			// The loop variable shadows the field p; it compares the world UIDs of saved locations
			// against the destination.
			if (p.getFrom().getWorld().getUID().equals(to.getWorld().getUID()))
			{
				found = true;
				break;
			}
		}
		// This player entering a world with no saved inventory yet: save one on the next update
		if (!found && e.getPlayer().equals(p))
		{
			queued = true;
			// Captured at teleport time, so gameInventory holds the state from just before
			// leaving.
			gameInventory.update();
		}
	}

	public void restore()
	{
		PlayerTeleportEvent.getHandlerList().unregister(this);
		// Newest first, so the state saved at join time is applied last and wins.
		while (worldInventories.size() > 0)
		{
			worldInventories.remove(worldInventories.size() - 1).restore();
		}
	}

	public void close()
	{
		PlayerTeleportEvent.getHandlerList().unregister(this);
	}

	private boolean queued = false;

	@Override
	public void update(int elapsed)
	{
		if (queued)
		{
			worldInventories.add(new JoinPlayer(p, game));
			// The new JoinPlayer saves and clears the player's state in the new world; the game
			// state then comes back without moving them.
			gameInventory.restoreWithoutTele();
			queued = false;
		}
		gameInventory.update();
	}
}
