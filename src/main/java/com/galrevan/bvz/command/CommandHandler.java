/*
 * Base for the object that builds and keeps the plugin's top-level commands. The constructor runs
 * setupCommands, where a subclass builds its command tree and hands each root to addCommand. On
 * shutdown, close unbinds every kept root from its plugin.yml command.
 */
package com.galrevan.bvz.command;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps the {@link FlyguyCommand}s of the plugin<br>
 * Sub-classed to build the commands in {@link #setupCommands(JavaPlugin)}
 * @see FlyguyCommand
 * @see SubCommand
 */
public abstract class CommandHandler {
	private ArrayList<FlyguyCommand> commands = new ArrayList<FlyguyCommand>();	//The top-level commands kept by this handler

	/**
	 * Creates a new {@code CommandHandler} and sets up its commands.
	 * @param plugin	- The instance of {@link JavaPlugin} the commands belong to
	 */
	public CommandHandler(JavaPlugin plugin) {
		setupCommands(plugin);
	}

	/**
	 * Builds the commands and adds the top-level ones with {@link #addCommand(FlyguyCommand)}.
	 * @param plugin	- The instance of {@link JavaPlugin} the commands belong to
	 */
	public abstract void setupCommands(JavaPlugin plugin);

	/**
	 * Keeps a top-level command so it can be let go of in {@link #close(JavaPlugin)}.
	 * @param cmd	- The {@link FlyguyCommand} bound to a plugin.yml command
	 */
	public void addCommand(FlyguyCommand cmd){
		commands.add(cmd);
	}

	/**
	 * Lets go of the kept commands by unsetting the executor and tab completer of their plugin.yml commands.
	 * @param plugin	- The instance of {@link JavaPlugin} the commands belong to
	 */
	public void close(JavaPlugin plugin){
		for(FlyguyCommand cmd : commands){
			cmd.getPluginCommand().setExecutor(null);
			cmd.getPluginCommand().setTabCompleter(null);
		}
	}
}
