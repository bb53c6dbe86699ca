/*
 * Builds the plugin's command tree when the base handler calls setupCommands. The tree is "bvz",
 * then the "admin" sub-command, then the "cmds" whitelist editor, so "/bvz admin cmds add tp"
 * reaches EditCommandList. Each node gets its own empty child list, which addSubCommand then
 * fills.
 */
package com.galrevan.bvz.command;

import java.util.ArrayList;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Custom defined {@link CommandHandler} used as the main {@link CommandHandler}
 */
public class MyCommandHandler extends CommandHandler{

	/**
	 * Main Constructor of the {@link CommandHandler}.
	 * @param plugin	- The instance of {@link JavaPlugin} used to construct this {@link CommandHandler}
	 */
	public MyCommandHandler(JavaPlugin plugin) {
		super(plugin);
	}

	@Override         
	public void setupCommands(JavaPlugin plugin) {
		// The top-level command is bound to the "bvz" entry from plugin.getCommand. The nodes
		// below are plain SubCommands linked only through addSubCommand.
		FlyguyCommand bvz		= new BvZCommand(plugin, plugin.getCommand("bvz"), new ArrayList<SubCommand>());
		
		//SubCommands for bvz command
		SubCommand bvzAdmin					= new BvZAdmin(plugin, "admin", "bvz.admin", new ArrayList<SubCommand>(),
				new ArrayList<String>(),
				"BvZ's sub-command for editing the plugin","You are not an admin for BvZ", "admin", "used to anything that admin need to do in bvz");
		
		//Sub-commands of the admin sub-command
		SubCommand whitelistCmds				= new EditCommandList(plugin, "cmds", "bvz.admin", new ArrayList<SubCommand>(),
				new ArrayList<String>(), "BvZ's sub-command for changing whitelisted commands in-game",
				"You are not an admin for BvZ", "cmds", "used to change whitelisted commands in bvz game");

		// Only the root is given to the handler. admin and cmds are reached through dispatch in
		// SubCommand.onCommand.
		addCommand(bvz);
		bvzAdmin.addSubCommand(whitelistCmds);
		
		bvz.addSubCommand(bvzAdmin);
	}

}
