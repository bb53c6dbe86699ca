/*
 * A top-level SubCommand bound to a command from plugin.yml. Its name, description, usage,
 * aliases, permission, permission message and label are taken from that PluginCommand, and it
 * sets itself as the command's executor and tab completer, so the server hands the command to
 * SubCommand.onCommand and SubCommand.onTabComplete.
 */
package com.galrevan.bvz.command;

import java.util.ArrayList;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Top-level {@link SubCommand} that is registered to a {@link PluginCommand}<br>
 * Added to a {@link CommandHandler} with {@link CommandHandler#addCommand(FlyguyCommand)}
 * @see SubCommand
 * @see CommandHandler
 */
public abstract class FlyguyCommand extends SubCommand implements CommandExecutor, TabCompleter {

	private PluginCommand command;		//The plugin.yml command this command is bound to

	/**
	 * Creates a new {@code FlyguyCommand} and binds it to its {@link PluginCommand}
	 * @param plugin			- The {@link JavaPlugin} instance for this command
	 * @param command			- The {@link PluginCommand} from plugin.yml that this command runs
	 * @param subCommands		- The list of {@link SubCommand}s for this command
	 */
	public FlyguyCommand(JavaPlugin plugin, PluginCommand command, ArrayList<SubCommand> subCommands) {
		super(plugin, command.getName(), command.getPermission(), subCommands, new ArrayList<String>(command.getAliases()),
				command.getDescription(), command.getPermissionMessage(), command.getLabel(), command.getUsage());
		this.command = command;
		command.setExecutor(this);
		command.setTabCompleter(this);
	}

	/**
	 * @return The {@link PluginCommand} this command is bound to
	 */
	public PluginCommand getPluginCommand(){
		return command;
	}
}
