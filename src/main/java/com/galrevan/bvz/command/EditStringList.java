/*
 * A generic sub-command for editing a string list in chat. The first argument picks add, remove,
 * list or help, and the chosen handler edits or prints the list given to the constructor. Tab
 * completion offers the four keywords, and after "remove" it offers the current items. Subclasses
 * override the handlers to run extra steps after the shared logic. All feedback text comes from
 * Language phrases.
 */
package com.galrevan.bvz.command;

import com.galrevan.bvz.main.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Basic string list modifier used in most lists in BvZ<br>
 * Most lists use this version of the command
 */
public class EditStringList extends SubCommand{
	/**
	 * The list that add, remove and list act on by default. getValidArgument returns this same
	 * object for completion, not a copy.
	 */
	private ArrayList<String> list;
	
	/**
	 * Creates a new {@code EditStringList}<br>
	 * @param list - The {@link ArrayList} that holds the implemented list that is being modified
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
	public EditStringList(ArrayList<String> list, JavaPlugin plugin, String command, String permission, ArrayList<SubCommand> subCommands, ArrayList<String> aliases, String description, String permMessage, String label, String usage) {
		super(plugin, command, permission, subCommands, aliases, description, permMessage, label, usage);
		this.list = list;
	}

	/**
	 * Keyword order matters: index 0 is add, 1 remove, 2 list and 3 help, and both doCommand and
	 * getValidArgument refer to them by index. Method parameters also named args hide this field,
	 * so it is always qualified with the class name.
	 */
	public static String[] args = {"add","remove","list","help"};		// The arguments associated with this SubCommand (used in the implementation too)

	@Override
	public List<String> getValidArgument(CommandSender sender, Command cmd, String label, String[] args) {
		// Zero or one argument means the first word is still being typed, so all four keywords are
		// offered.
		if(args.length < 2){
			return Arrays.asList(EditStringList.args);
		}
		// When the second word follows "remove", the current items are offered as completions.
		if(args.length == 2 && args[0].equalsIgnoreCase(EditStringList.args[1])){
			return list;
		}
		return new ArrayList<String>();
	}
	
	@Override
	public boolean doCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// args[0] is the keyword, because SubCommand.onCommand has already removed this command's
		// own name. No arguments, or an unknown keyword, ends at NOT_VALID_WHITELIST_ARGS below.
		if(args.length >0){
			if(args[0].equalsIgnoreCase(EditStringList.args[0])){
				return addItem(sender, cmd, label, args, list);
			}
			if(args[0].equalsIgnoreCase(EditStringList.args[1])){
				return removeItem(sender, cmd, label, args, list);
			}else if(args[0].equalsIgnoreCase(EditStringList.args[2])){
				return listItems(sender, cmd, label, args, list);
			}else if(args[0].equalsIgnoreCase(EditStringList.args[3])){
				return listHelp(sender, cmd, label, args);
			}
		}
		sender.sendMessage(Language.getPhrase(Language.NOT_VALID_WHITELIST_ARGS));
		return true;
	}
	
	/**
	 * Lists the help description for this list command.
	 * @param sender	- The CommandSender that called the command
	 * @param cmd		- The Command being used
	 * @param label		- The String used to activate the command
	 * @param args		- The array of arguments after the String {@code label}.
	 * @return The boolean used to know if they successfully executed the command
	 */
	public boolean listHelp(CommandSender sender, Command cmd, String label, String[] args) {
		sender.sendMessage(Language.getPhrase(Language.LIST_HELP_MESSAGE));		
		return true;
	}
	
	/**
	 * Removes an item from the list.<br>
	 * Arguments for this command are as follows: <font color="blue">remove ["item"]</font>
	 * <p>
	 * An item of more than one word must start with a quote and end with a quote.
	 * 
	 * @param sender	- The CommandSender that called the command
	 * @param cmd		- The Command being used
	 * @param label		- The String used to activate the command
	 * @param args		- The array of arguments after the String {@code label}. <i>(See above for description)</i>
	 * @param list		- The List that this SubCommand modifies
	 * @return The boolean used to know if they successfully executed the command
	 */
	public boolean removeItem(CommandSender sender, Command cmd, String label, String[] args, ArrayList<String> list) {
		String select = "";
		// args[0] is the "remove" keyword, so the item text starts at args[1].
		if(args.length < 2){
			sender.sendMessage(Language.getPhrase(Language.NO_ARGS_MESSAGE));
			return true;
		}else if(args.length == 2){
			select = args[1];
		}else if(!args[1].startsWith("\"")){
			sender.sendMessage(Language.getPhrase(Language.UNEXPECTED_ARGS));
			return true;
		}else{
			String word = args[1].substring(1);
			for(int words = 2; words < args.length; words++){
				word += " " + args[words];
				if(args[words].endsWith("\"")){
					word = word.substring(0, word.length() - 1);
					break;
				}
			}
			select = word;
		}
		// ArrayList.remove(Object) drops the first entry that equals select, with case counted.
		// SUCCESSFULLY_REMOVED_ELEMENT names the removed item in place of CMD.
		if(list.remove(select)){
			sender.sendMessage(Language.getPhrase(Language.SUCCESSFULLY_REMOVED_ELEMENT).replace("CMD", select));
		}else{
			sender.sendMessage(Language.getPhrase(Language.NOT_AN_ELEMENT));
		}
		return true;
	}
	
	/**
	 * Adds an item to the list.<br>
	 * Arguments for this command are as follows: <font color="blue">add [item]</font>
	 * <p>
	 * All words after {@code add} are joined with spaces into one item.
	 * 
	 * @param sender	- The CommandSender that called the command
	 * @param cmd		- The Command being used
	 * @param label		- The String used to activate the command
	 * @param args		- The array of arguments after the String {@code label}. <i>(See above for description)</i>
	 * @param list		- The List that this SubCommand modifies
	 * @return The boolean used to know if they successfully executed the command
	 */
	public boolean addItem(CommandSender sender, Command cmd, String label, String[] args, ArrayList<String> list) {
		if(args.length > 1){
			// Words after the keyword are joined with single spaces, so ["add","tp","home"]
			// becomes "tp home".
			String word = args[1];
			for(int words = 2; words < args.length; words++){
				word += " " + args[words];
			}
			// Duplicates are refused, and the check is case-sensitive, so "TP" and "tp" can both be
			// present. ADDED_ITEM shows the added item in place of WORD.
			if(!list.contains(word)){
				list.add(word);
				sender.sendMessage(Language.getPhrase(Language.ADDED_ITEM).replace("WORD", word));
			}else{
				sender.sendMessage(Language.getPhrase(Language.ALREADY_AN_ITEM));
			}
		}else{
			sender.sendMessage(Language.getPhrase(Language.NO_ARGS_MESSAGE));
		}
		return true;
	}
	
	/**
	 * Lists all items of the list.<br>
	 * Arguments for this command are as follows: <font color="blue">list</font>
	 * 
	 * @param sender	- The CommandSender that called the command
	 * @param cmd		- The Command being used
	 * @param label		- The String used to activate the command
	 * @param args		- The array of arguments after the String {@code label}. <i>(See above for description)</i>
	 * @param list		- The List that this SubCommand lists
	 * @return The boolean used to know if they successfully executed the command
	 */
	public boolean listItems(CommandSender sender, Command cmd, String label, String[] args, ArrayList<String> list){
		// Only a bare "list" is accepted. Any extra word gets UNEXPECTED_ARGS instead.
		if(args.length == 1){
			sender.sendMessage(Language.getPhrase(Language.WHITELISTED_CMDS));
			for(String string : list){
				// Each item goes on its own chat line after the WHITELISTED_CMDS header.
				sender.sendMessage(ChatColor.GOLD + "  - " + ChatColor.GREEN + string);
			}
		}else{
			sender.sendMessage(Language.getPhrase(Language.UNEXPECTED_ARGS));
		}
		return true;
	}

}
