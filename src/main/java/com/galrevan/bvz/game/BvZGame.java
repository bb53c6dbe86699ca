/*
 * Runs one BvZ arena by holding its save data, its joined players and a PhaseManager with four
 * phases, and passing each join and leave to whichever phase is current. The constructor fills in
 * phases through reset(), registers the player group and the phase manager as game objects so the
 * Game tick updates them, and starts the arena if its data says it is enabled. reset() rebuilds
 * every phase from the current data, so setData and setEnabled call it after swapping data.
 * start() and stop() rewind the phase manager and toggle running.
 */
package com.galrevan.bvz.game;

import com.galrevan.bvz.command.EditArena;
import com.galrevan.bvz.game.lawn.EndGameData;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.phases.GamePhase;
import com.galrevan.bvz.phases.LawnPhase;
import com.galrevan.bvz.phases.Lobby;
import com.galrevan.bvz.phases.PhaseManager;
import com.galrevan.bvz.phases.ResetPhase;
import com.galrevan.bvz.phases.RewardPhase;
import com.galrevan.bvz.save.BvzSaveData;
import com.galrevan.bvz.save.GameSaveData;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BvZGame extends Game
{
	/**
	 * Filled by reset() with the reset, lobby, lawn and reward phases at indexes 0 to 3.
	 */
	private PhaseManager phases;
	private PlayerGroup players;
	private BvzSaveData data;
	private JavaPlugin plugin;
	/**
	 * Set true only by start(); false after construction and after stop().
	 */
	private boolean running;

	public BvZGame(JavaPlugin plugin, GameSaveData data, String name)
	{
		super(name, plugin);
		// Any data that is not a BvzSaveData is replaced by a fresh one stored at
		// arenas/<name>.ser under the plugin's data folder.
		if (data instanceof BvzSaveData)
		{
			this.data = (BvzSaveData) data;
		} else
		{
			this.data = new BvzSaveData(plugin.getDataFolder().getPath() + File.separator + "arenas" + File.separator + name + ".ser");
		}
		this.plugin = plugin;
		this.players = new PlayerGroup(plugin);
		// An empty array is enough here: reset() fills it, and it needs both players and
		// this.phases to exist first, since each phase is given them.
		GamePhase[] phases = new GamePhase[4];
		this.phases = new PhaseManager(phases, this);
		reset();
		running = false;
		super.addGameObject(players);
		super.addGameObject(this.phases);
		// An arena whose data says enabled but whose phases cannot start is switched off and
		// reported on the console instead of started.
		if (!canBeEnabled() && getEnabled())
		{
			setEnabled(false);
			ConsoleCommandSender sender = Bukkit.getConsoleSender();
			sender.sendMessage(Language.getPhrase(Language.GAME_HAS_BEEN_DISABLED).replace("ARENA", name));
		}
		if (getEnabled())
		{
			start();
		}
	}

	public boolean playerJoinRequest(Player player)
	{
		return phases.getCurrentPhase().playerJoinRequest(player);
	}

	public boolean playerLeave(Player player)
	{
		return phases.getCurrentPhase().playerLeave(player);
	}

	public boolean getJoinable(Player player)
	{
		// Joinable only while under the player limit, the current phase accepts joins, and the
		// arena is enabled.
		if (players.size() < data.getInt(BvzSaveData.MAX_PLAYERS_INDEX) && phases.getCurrentPhase().getJoinable() && data.getBool(BvzSaveData.ENABLED_BOOL_INDEX))
		{
			return true;
		} else
		{
			return false;
		}
	}

	public void stop()
	{
		phases.getCurrentPhase().close();
		// The loop ends only when JoinManager.playerLeft, through the current phase's playerLeave,
		// takes index 0 out of the group; playerLeft also restores that player's saved state.
		while (players.size() > 0)
		{
			JoinManager.playerLeft(players.get(0));
		}
		phases.goToStart();
		running = false;
		super.stop();
	}

	public void setData(BvzSaveData data)
	{
		this.data = data;
		reset();
	}

	public GameSaveData getData()
	{
		return data;
	}

	public boolean getEnabled()
	{
		return data.getBool(BvzSaveData.ENABLED_BOOL_INDEX);
	}

	public void reset()
	{
		GamePhase phases[] = new GamePhase[4];
		EndGameData egd = new EndGameData();
		// The lawn and reward phases get the same EndGameData instance.
		ResetPhase reset = new ResetPhase(players, data.getInt(BvzSaveData.MAX_PLAYERS_INDEX), this.phases, this);
		phases[0] = reset;
		Lobby lobby = new Lobby(data.getLocation(BvzSaveData.LOBBY_LOC_INDEX), data.getInt(BvzSaveData.LOBBY_WAIT_INDEX),
				data.getInt(BvzSaveData.MIN_PLAYERS_INDEX), data.getInt(BvzSaveData.MAX_PLAYERS_INDEX), players, plugin, this.phases, this);
		phases[1] = lobby;
		LawnPhase lawn = new LawnPhase(players, data.getInt(BvzSaveData.MAX_PLAYERS_INDEX), this.phases, data, plugin, this, egd);
		phases[2] = lawn;
		RewardPhase reward = new RewardPhase(players, data.getInt(BvzSaveData.MAX_PLAYERS_INDEX), this.phases, this,
				data.getLocation(BvzSaveData.LOBBY_LOC_INDEX), plugin, egd);
		phases[3] = reward;
		this.phases.setPhases(phases);
	}

	public void start()
	{
		running = true;
		reset();
		// The current phase is closed before rewinding so it does not keep running beside the
		// restarted first phase.
		phases.getCurrentPhase().close();
		phases.goToStart();
		phases.getCurrentPhase().start();
		// Game.start stamps lastTime, so the first tick's elapsed time counts from here.
		super.start();
	}

	public boolean isRunning()
	{
		return running;
	}

	public void setEnabled(boolean state)
	{
		// EditArena.setBoolean returns the data object to keep, and reset() rebuilds the phases
		// from it.
		data = (BvzSaveData) EditArena.setBoolean(data, BvzSaveData.ENABLED_BOOL_INDEX, state);
		reset();
	}

	public boolean canBeEnabled()
	{
		return phases.canStart();
	}
}
