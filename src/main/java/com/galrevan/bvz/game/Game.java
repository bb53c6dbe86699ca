/*
 * Base for an arena that, on each GameTick run, passes elapsed milliseconds to every registered
 * GameObject while updating is on. start() turns updating on and stamps the time; stop() closes
 * every object and turns it off. Every tick also checks canBeEnabled and shuts the arena down when
 * it fails.
 */
package com.galrevan.bvz.game;

import com.galrevan.bvz.functions.GameTick;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.save.GameSaveData;

import java.util.LinkedList;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class Game extends GameTick
{
	private boolean update;
	private String name;
	private LinkedList<GameObject> gameElements;
	private long lastTime;

	public Game(String name, JavaPlugin plugin)
	{
		super(1, plugin);
		gameElements = new LinkedList<GameObject>();
		this.name = name;
		// This starts the GameTick schedule only; update stays false, so run does nothing until
		// start() in this class is called.
		super.start();
	}

	public void start()
	{
		lastTime = System.currentTimeMillis();
		update = true;
	}

	public abstract boolean playerJoinRequest(Player player);

	public abstract boolean playerLeave(Player player);

	public abstract boolean getJoinable(Player player);

	public abstract boolean getEnabled();

	public abstract boolean canBeEnabled();

	public abstract boolean isRunning();

	public abstract void reset();

	public String getName()
	{
		return name;
	}

	public abstract GameSaveData getData();

	public abstract void setEnabled(boolean state);

	public void run()
	{
		if (update)
		{
			// Each tick rechecks that the arena can still run; if not it stops, disables itself
			// and logs GAME_HAS_BEEN_DISABLED.
			if (!canBeEnabled())
			{
				// stop() clears update, so later ticks skip everything until start() runs again.
				stop();
				setEnabled(false);
				ConsoleCommandSender sender = Bukkit.getConsoleSender();
				sender.sendMessage(Language.getPhrase(Language.GAME_HAS_BEEN_DISABLED).replace("ARENA", name));
				return;
			}
			long currTime = System.currentTimeMillis();
			for (GameObject obj : gameElements)
			{
				// Elapsed ms since the previous tick, or since start() on the first tick.
				obj.update((int) (currTime - lastTime));
			}
			// Stamped after the loop so every object in one tick gets the same elapsed value.
			lastTime = currTime;
		}
	}

	public void addGameObject(GameObject element)
	{
		gameElements.add(element);
	}

	public void removeGameElement(GameObject element)
	{
		gameElements.remove(element);
	}

	public void stop()
	{
		for (GameObject obj : gameElements)
		{
			obj.close();
		}
		update = false;
	}
}
