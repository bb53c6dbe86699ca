package com.galrevan.bvz.main;

import com.galrevan.bvz.functions.PlayerRestraints;
import com.galrevan.bvz.game.BvZGame;
import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.JoinManager;
import com.galrevan.bvz.save.GameSaveData;
import com.galrevan.bvz.save.SerFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Manages load, saving, and updating the games.
 * 
 * @see Game
 */
public class GameManager implements Listener {

	private static ArrayList<Game> games = new ArrayList<Game>();

	private JavaPlugin plugin;
	private JoinManager join;
	private ArrayList<String> cmds;
	private ArrayList<String> gameNames;
	private ArrayList<World> loadedWorlds;

	@SuppressWarnings("unchecked")
	public GameManager(JavaPlugin plugin) {
		gameNames = new ArrayList<String>();
		loadedWorlds = new ArrayList<World>();
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
		join = new JoinManager(plugin);

		String path = plugin.getDataFolder().getAbsolutePath()
				+ File.separator + "config.yml";

		if (!new File(path).exists()) {
			plugin.saveDefaultConfig();
		}
		FileConfiguration config = plugin.getConfig();

		try {
			config.load(path);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (InvalidConfigurationException e1) {
			// Going on would save the empty config over the user's file, losing its arenas.
			throw new IllegalStateException(e1);
		}

		config.addDefault("arenas", new ArrayList<String>());
		config.addDefault("whitelisted_commands", new ArrayList<String>());
		config.addDefault("language", "English");

		Object cmds = config.get("whitelisted_commands");

		// The cast is unchecked. Elements are assumed to be strings, and cmds stays null when the
		// key holds anything else.
		if (cmds != null && cmds instanceof ArrayList<?>) {
			PlayerRestraints.setWhiteListCmds((ArrayList<String>) cmds);
			this.cmds = ((ArrayList<String>) cmds);
		}

		// Throws if "arenas" is missing or is not a list, because the added default is not written
		// out before this read.
		for (String name : ((ArrayList<String>) config.get("arenas"))) {
			gameNames.add(name);
		}

		for (World w : Bukkit.getWorlds()) {
			loadedWorlds.add(w);
		}

		loadGames();

		// Stores only the arenas that were actually loaded, under their save files' names. Arenas
		// still waiting for a world are dropped from the config until close lists them again.
		ArrayList<String> loaded = new ArrayList<String>();
		for (Game game : games) {
			loaded.add(game.getName());
		}
		config.set("arenas", loaded);
		config.set("whitelisted_commands",
				config.getList("whitelisted_commands"));
		config.set("language", config.getString("language"));

		try {
			config.save(path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		plugin.saveDefaultConfig();
	}

	/**
	 * Loads every pending arena whose worlds are all loaded and drops
	 * arenas that have no save data.
	 */
	private void loadGames() {
		for (int game = 0; game < gameNames.size(); game++) {
			boolean valid = true;

			GameSaveData data = GameSaveData.getGameSaveData(plugin
					.getDataFolder().getPath()
					+ File.separator + "arenas" + File.separator
					+ gameNames.get(game) + ".ser");

			if (data == null) {
				CommandSender sender = Bukkit.getConsoleSender();
				sender.sendMessage("["
						+ plugin.getName()
						+ "] "
						+ Language.getPhrase(Language.NO_DATA_FOR_GAME).replace("GAME",
								gameNames.get(game)));
				// Any loaded game with the same name, ignoring case, is dropped as well, so no
				// game is left running without save data.
				for (int i = 0; i < games.size(); i++) {
					if (games.get(i).getName()
							.equalsIgnoreCase(gameNames.get(game))) {
						games.remove(i);
						i--;
						continue;
					}
				}
				// Removing shifts later names down one place, so the index is stepped back to
				// check the name that now sits here.
				gameNames.remove(game);
				game--;
				continue;
			}

			Set<String> names = new LinkedHashSet<String>();
			for (int loc = 0; loc < data.getTotalLocs(); loc++) {
				names.add(data.getSerLocation(loc).getWorldName());
			}
			// An arena is loaded only when every world named by its saved locations is loaded.
			// Otherwise it stays in gameNames and is checked again on the next world load.
			for (String neededWorld : names) {
				boolean hasWorld = false;
				for (World w : loadedWorlds) {
					if (w.getName().equalsIgnoreCase(neededWorld)) {
						hasWorld = true;
					}
				}
				if (!hasWorld) {
					valid = false;
					break;
				}
			}

			// Once loaded, the name leaves the pending list. This keeps a later world load from
			// adding the same arena twice.
			if (valid) {
				loadArena(gameNames.get(game));
				gameNames.remove(gameNames.get(game));
				game--;
			}
		}
	}

	/**
	 * Each newly loaded world may complete the world set of a pending arena, so the pending list
	 * is scanned again.
	 */
	@EventHandler
	public void onWorldLoad(WorldLoadEvent e) {
		loadedWorlds.add(e.getWorld());
		loadGames();
	}

	public static void addGame(Game game) {
		games.add(game);
	}

	/**
	 * Does nothing for a game that is not registered. Otherwise the game is cancelled before it is
	 * removed and reset.
	 */
	public static void removeGame(Game game) {
		int index = games.indexOf(game);
		if (index != -1) {
			game.cancel();
			games.remove(index).reset();
		}
	}

	/**
	 * Loads an arena.
	 * 
	 * @param name
	 *            the arena name.
	 */
	public void loadArena(String name) {
		GameSaveData data = GameSaveData.getGameSaveData(plugin.getDataFolder()
				.getPath() + File.separator + "arenas" + File.separator + name + ".ser");
		games.add(new BvZGame(plugin, data, name));
	}

	/**
	 * Saves all games and the config, then unregisters the listeners.
	 */
	public void close() {
		WorldLoadEvent.getHandlerList().unregister(this);
		// Every game, running or not, is saved and listed, and so is every arena still waiting for
		// its world, so all arenas are back on the next start.
		ArrayList<String> arenas = new ArrayList<String>(gameNames);
		for (Game game : games) {
			if (game.isRunning()) {
				game.cancel();
			}
			arenas.add(game.getName());
			new SerFile(plugin.getDataFolder().getPath() + File.separator + "arenas" + File.separator
					+ game.getName() + ".ser").save(game.getData());
		}

		FileConfiguration config = plugin.getConfig();
		config.set("arenas", arenas);
		config.set("whitelisted_commands", cmds);
		try {
			config.save(plugin.getDataFolder().getAbsolutePath()
					+ File.separator + "config.yml");
		} catch (IOException e) {
			e.printStackTrace();
		}
		plugin.saveDefaultConfig();
		join.unregister();
	}

	/**
	 * 
	 * @param name
	 *            the name of the game
	 * @return the game, or null if there is none with that name
	 */
	public static Game getGame(String name) {
		// This only works because getGameNames keeps the order of games, so a matching index in
		// one list points to the same game in the other.
		if (getGameNames().indexOf(name.toLowerCase()) != -1) {
			return games.get(getGameNames().indexOf(name.toLowerCase()));
		} else {
			return null;
		}
	}

	/**
	 * 
	 * @return all arenas
	 */
	public static ArrayList<String> getGameNames() {
		ArrayList<String> names = new ArrayList<String>();
		for (Game g : games) {
			names.add(g.getName().toLowerCase());
		}
		return names;
	}
}
