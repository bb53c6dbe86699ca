/*
 * A multi-level Bukkit command in which each node holds child nodes and passes control down by the
 * first argument. onCommand and onTabComplete check the name and permission, strip the matched
 * child's name from the arguments and recurse. When no child matches, they fall back to this
 * node's doCommand or getValidArgument. Subclasses supply only those two methods, and children
 * must be attached with addSubCommand before any dispatch.
 */
package com.galrevan.bvz.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Multi-Leveled Commands for in-game commands in a format like <br>
 * "/bvz admin cmds add TP"
 * <p>
 * It is Extended in order to add a {@link Command} easily to the command system
 * in which this plugin runs on.
 * <p>
 * You create these commands in a {@link CommandHandler} instance. You add the 
 * sub-classed command that implements this command with {@link SubCommand#addSubCommand(SubCommand)}<br>
 * <i>OR</i> add a {@link FlyguyCommand} with {@link CommandHandler#addCommand(Command)}
 * @see FlyguyCommand
 * @see CommandHandler
 */
public abstract class SubCommand extends Command {

	/**
	 * The constructor's list is stored as given, so addSubCommand adds to the caller's list
	 * object. Dispatch and tab completion loop over it.
	 */
	private ArrayList<SubCommand> subCommands;	//The sub-commands of the sub-command. Not required.
	protected JavaPlugin plugin;				//The main JavaPlugin

	/**
	 * Adds a sub-command to the Instance of {@link SubCommand}. Must be added manually
	 * @param cmd - The {@link SubCommand} that is a more specific version of this {@link SubCommand}
	 * instance
	 */
	public void addSubCommand(SubCommand cmd){
		subCommands.add(cmd);
	}

	/**
	 * Creates a new Sub-Command for this plugin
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
	public SubCommand(JavaPlugin plugin, String command, String permission, ArrayList<SubCommand> subCommands, ArrayList<String> aliases, String description, String permMessage, String label, String usage) {
		// Command name, description, usage text and aliases go to the Bukkit Command constructor.
		// Permission, label and permission message are set afterwards.
		super(command, description, usage, aliases);
		super.setPermission(permission);
		super.setLabel(label);
		setPermissionMessage(permMessage);

		this.plugin 		 = plugin;
		this.subCommands 	 = subCommands;
	}

	/**
	 * Passes the command on to the {@link SubCommand} named by the first argument,
	 * or runs {@link #doCommand(CommandSender, Command, String, String[])} if none matches.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A node handles the call only when cmd's name matches its own name and the sender has its
		// permission. A null permission lets everyone through.
		if(cmd.getName().equalsIgnoreCase(this.getName()) && (this.getPermission() == null || sender.hasPermission(this.getPermission()))){

			for(SubCommand subCmd:subCommands){
				if(args.length > 0){
					// The first child whose name equals args[0], ignoring case, takes the call
					// with the arguments shifted by one: ["cmds","add","tp"] becomes ["add","tp"].
					// Passing subCmd as cmd lets the child's own name check succeed.
					if(subCmd.getName().equalsIgnoreCase(args[0])){
						String[] newArgs = new String[args.length-1];
						for(int i=0;i<newArgs.length;i++){
							newArgs[i] = args[i+1];
						}
						return subCmd.onCommand(sender, subCmd, label, newArgs);
					}
				}
			}
			// No child matched, so this node runs its own behaviour with the full argument array.
			return doCommand(sender, cmd, label, args);
		}else{
			// Returned when the name check or the permission check fails.
			return false;
		}
	}

	/**
	 * Finds the sorted tab-complete options for the last argument, passing on to a matching {@link SubCommand}.
	 */
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length > 0){
			//Include checks for sub-command permissions
			for(SubCommand subCmd:subCommands){
				String[] newArgs = new String[args.length-1];
				for(int i=0;i<newArgs.length;i++){
					newArgs[i] = args[i+1];
				}
				// A child is entered only if its name matches and the sender may use it. Otherwise
				// completion continues at this level.
				if(args[0].equalsIgnoreCase(subCmd.getName()) && (subCmd.getPermission() == null || sender.hasPermission(subCmd.getPermission()))){
					return subCmd.onTabComplete(sender, subCmd, label, newArgs);
				}
			}
			//List all possible String options
			ArrayList<String> tabs = new ArrayList<String>();
			// Candidates are the names of permitted children plus this node's own valid arguments.
			for(SubCommand subCmd:subCommands){
				if(subCmd.getPermission() == null || sender.hasPermission(subCmd.getPermission())){
					tabs.add(subCmd.getName());
				}
			}
			for(String tab:getValidArgument(sender, cmd, label, args)){
				tabs.add(tab);
			}
			//Remove all irrelevent String options
			if(args.length>0){
				int possibleArgs = 0;
				while(possibleArgs < tabs.size()){
					String tab = tabs.get(possibleArgs);
					// Keeps only candidates that start with the last typed word, ignoring case.
					// With "ad" typed, "add" and "admin" stay and "list" is dropped. The index
					// advances only when a candidate is kept, because each removal shifts the
					// later entries down.
					if(args[args.length-1].length() > tab.length()){
						tabs.remove(tab);
					}else if(!tab.substring(0,args[args.length-1].length()).equalsIgnoreCase(args[args.length-1])){
						tabs.remove(tab);
					}else{
						possibleArgs++;
					}
				}
			}
			String[] sorted = tabs.toArray(new String[tabs.size()]);
			// Arrays.sort uses natural String order, which is case-sensitive, so upper-case names
			// come before lower-case ones. The sorted values are copied back into the same list.
			Arrays.sort(sorted);
			for(int j=0;j<tabs.size();j++){
				tabs.set(j, sorted[j]);
			}
			return tabs;
		}else{
			// With no arguments at all, nothing is offered.
			return new ArrayList<String>();
		}
	}
	
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// Calls doCommand directly with this node, with no name check, permission check or child
		// dispatch, unlike onCommand.
		return doCommand(sender, this, commandLabel, args);
	}
	
	/**
	 * Finds the expected arguments (other than sub-command options) for the command in the current instance of this command mult-level.<br>
	 * {@code Command, label} are both the same command with just {@code label} just showing alternate command input
	 * 
	 * @param sender - The {@link CommandSender} of the command
	 * @param cmd    - The {@link Command} used in the command
	 * @param label  - The command, but also could be any recognized alias of the command
	 * @param args   - The list of {@link String} arguments following the command
	 * @return A group of possible args that are not sub-commands for the command.
	 */
	public abstract List<String> getValidArgument(CommandSender sender, Command cmd, String label, String[] args);
	
	/**
	 * The behavior of the command that occurs when this {@link SubCommand} executed
	 * by a player (or the server).
	 * 
	 * @param sender	- The CommandSender that called the command
	 * @param cmd		- The Command being used
	 * @param label		- The String used to activate the command
	 * @param args		- The array of arguments after the String {@code label}.
	 * @return The boolean used to know if they successfully executed the command
	 */
	public abstract boolean doCommand(CommandSender sender, Command cmd, String label, String[] args);
}
