/*
 * A list-editing command whose list is the command whitelist from PlayerRestraints. Each add or
 * remove first runs the shared list logic, then writes the changed list back through
 * PlayerRestraints.setWhiteListCmds. This keeps the stored whitelist in step with what the command
 * shows.
 */
package com.galrevan.bvz.command;

import com.galrevan.bvz.functions.PlayerRestraints;

import java.util.ArrayList;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Whitelist editor command that sub-class {@link EditStringList}<br>
 * Used by usual admin of BvZ
 */
public class EditCommandList extends EditStringList{
	/**
	 * Creates a new {@code EditCommandList}<br>
	 * Used in <b><i>cmds</i></b> command<br>
	 * @param plugin			- The {@link JavaPlugin} instance for this command
	 * @param command			- The command word
	 * @param permission		- The permission for this command. <i>(Can be "" for no permission)</i>
	 * @param subCommands		- The list of {@link SubCommand}s for this command
	 * @param aliases			- The list of possible {@link String} aliases for this command
	 * @param description		- The {@link String} description of the command
	 * @param permMessage		- The {@link String} used in case a {@link SubCommand} is not accessible
	 * @param label				- The {@link String} label of the command
	 * @param usage				- The {@link String} usage for this command
	 */
	public EditCommandList(JavaPlugin plugin, String command, String permission, ArrayList<SubCommand> subCommands, ArrayList<String> aliases, String description, String permMessage, String label, String usage) {
		// The list is fetched once, at construction, and the parent keeps that reference for every
		// later add, remove and list call.
		super(PlayerRestraints.getWhiteListCmds(), plugin, command, permission, subCommands, aliases, description, permMessage, label, usage);
	}

	@Override
	public boolean addItem(CommandSender sender, Command cmd, String label, String[] args, ArrayList<String> list) {
		super.addItem(sender, cmd, label, args, list);
		// Runs after super has mutated the list, so the setter always receives the updated
		// contents. Returns true whatever super returned.
		PlayerRestraints.setWhiteListCmds(list);
		return true;
	}

	@Override
	public boolean removeItem(CommandSender sender, Command cmd, String label, String[] args, ArrayList<String> list) {
		super.removeItem(sender, cmd, label, args, list);
		// Same write-back as in addItem, done after the parent removal attempt, whether or not
		// anything was removed.
		PlayerRestraints.setWhiteListCmds(list);
		return true;
	}

}
