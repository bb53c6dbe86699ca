/*
 * The /bvz root command for players. The first argument picks help, list, join or leave; join
 * and leave need a human player and hand the work to JoinManager, which answers the player
 * itself. Tab completion offers the four keywords, and after "join" it offers the arena names.
 * All feedback text comes from Language phrases.
 */
package com.galrevan.bvz.command;

import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.JoinManager;
import com.galrevan.bvz.main.GameManager;
import com.galrevan.bvz.main.Language;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main command of BvZ, bound to "bvz" in plugin.yml<br>
 * Used by players to join and leave games
 */
public class BvZCommand extends FlyguyCommand{

	/**
	 * Creates a new {@code BvZCommand}
	 * @param plugin			- The {@link JavaPlugin} instance for this command
	 * @param command			- The {@link PluginCommand} from plugin.yml that this command runs
	 * @param subCommands		- The list of {@link SubCommand}s for this command
	 */
	public BvZCommand(JavaPlugin plugin, PluginCommand command, ArrayList<SubCommand> subCommands) {
		super(plugin, command, subCommands);
	}

	/**
	 * Keyword order matters: index 0 is help, 1 list, 2 join and 3 leave, and both doCommand and
	 * getValidArgument refer to them by index. Method parameters named args hide this field, so it
	 * is always qualified with the class name.
	 */
	public static String[] args = {"help","list","join","leave"};		// The arguments associated with this command

	@Override
	public List<String> getValidArgument(CommandSender sender, Command cmd, String label, String[] args) {
		// One argument means the first word is still being typed, so all four keywords are offered.
		if(args.length < 2){
			return Arrays.asList(BvZCommand.args);
		}
		// The second word after "join" is an arena name.
		if(args.length == 2 && args[0].equalsIgnoreCase(BvZCommand.args[2])){
			return GameManager.getGameNames();
		}
		return new ArrayList<String>();
	}

	@Override
	public boolean doCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(args.length == 0){
			sender.sendMessage(Language.getPhrase(Language.NO_ARGS_MESSAGE));
		}else if(args[0].equalsIgnoreCase(BvZCommand.args[0])){
			sender.sendMessage(Language.getPhrase(Language.BVZ_HELP_MESSAGE));
		}else if(args[0].equalsIgnoreCase(BvZCommand.args[1])){
			sender.sendMessage(Language.getPhrase(Language.GAME_LIST));
			for(String name : GameManager.getGameNames()){
				sender.sendMessage(ChatColor.GOLD + "  - " + ChatColor.GREEN + name);
			}
		}else if(args[0].equalsIgnoreCase(BvZCommand.args[2])){
			// join <arena>: the checks run in order, and JoinManager answers a passed request.
			if(!(sender instanceof Player)){
				sender.sendMessage(Language.getPhrase(Language.NOT_HUMAN_PLAYER_ERROR));
			}else if(args.length < 2){
				sender.sendMessage(Language.getPhrase(Language.BVZ_NO_ARENA_SUPPLIED_ERROR));
			}else{
				Player player = (Player) sender;
				Game game = GameManager.getGame(args[1]);
				if(game == null){
					sender.sendMessage(Language.getPhrase(Language.NOT_AN_ARENA_ERROR));
				}else if(JoinManager.isInGame(player)){
					sender.sendMessage(Language.getPhrase(Language.ALREADY_IN_GAME_ERROR));
				}else if(!game.getEnabled()){
					sender.sendMessage(Language.getPhrase(Language.ARENA_NOT_ENABLED_ERROR));
				}else{
					JoinManager.joinRequest(player, game);
				}
			}
		}else if(args[0].equalsIgnoreCase(BvZCommand.args[3])){
			// leave: JoinManager answers the player who left.
			if(!(sender instanceof Player)){
				sender.sendMessage(Language.getPhrase(Language.NOT_HUMAN_PLAYER_ERROR));
			}else if(!JoinManager.isInGame((Player) sender)){
				sender.sendMessage(Language.getPhrase(Language.NOT_IN_GAME_ERROR));
			}else{
				JoinManager.playerLeft((Player) sender);
			}
		}else{
			sender.sendMessage(Language.getPhrase(Language.INVALID_ARGS_MESSAGE));
		}
		return true;
	}

}
