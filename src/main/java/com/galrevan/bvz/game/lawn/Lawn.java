/*
 * Ties one lawn game together from three parts: villagers, zombies and players. The constructor
 * builds them in the order their arguments need, and start, update and close each pass the call to
 * all three in a fixed order.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.phases.LawnPhase;
import com.galrevan.bvz.save.BvzSaveData;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Lawn implements Listener, GameObject
{
	private VillagerHandler villagers;
	private PlayerHandler playerHandler;
	private ZombieHandler zombies;
	
	public Lawn(BvzSaveData data, LawnPhase phase, JavaPlugin plugin, PlayerGroup players, EndGameData egd)
	{
		playerHandler = new PlayerHandler(players, data, plugin, egd);
		villagers = new VillagerHandler(data.getLocation(BvzSaveData.LAWN_POS_1), data.getLocation(BvzSaveData.LAWN_POS_2), plugin, phase, data.getLocation(BvzSaveData.LEDGE_POS_1), data.getLocation(BvzSaveData.LEDGE_POS_2), players);
		// Built last because it takes the villager list and the player handler; it shares egd with
		// the player handler, so both write to the same end-of-game record.
		zombies = new ZombieHandler(data.getLocation(BvzSaveData.LAWN_POS_1), data.getLocation(BvzSaveData.LAWN_POS_2), plugin, villagers.getVillagers(), players, playerHandler, data.getDouble(BvzSaveData.DIFFICULTY_INDEX), egd);
	}
	
	public void playerJoin(Player p)
	{
		playerHandler.playerJoin(p);
	}
	
	public void playerLeft(Player p)
	{
		playerHandler.playerLeft(p);
	}
	
	public void start()
	{
		villagers.start();
		zombies.start();
		playerHandler.start();
	}

	@Override
	public void update(int elapsed)
	{	
		villagers.update(elapsed);
		zombies.update(elapsed);
		playerHandler.update(elapsed);
	}

	@Override
	public void close()
	{
		villagers.close();
		zombies.close();
		playerHandler.close();
	}
	
	/**
	 * The lawn counts as valid only when all three parts report they can start.
	 */
	public boolean isValid()
	{
		if(villagers.canStart() && zombies.canStart() && playerHandler.canStart())
			return true;
		else
			return false;
	}
}
