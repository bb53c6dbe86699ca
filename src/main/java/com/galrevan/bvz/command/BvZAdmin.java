/*
 * The admin sub-command of /bvz. The first argument picks an admin word: help, create, remove,
 * enable, disable, start, stop, info or set. All but help name an arena in the second argument.
 * Every arena setting changed by set goes through EditBvzArena.edit. Tab completion offers the
 * admin words, then the arena names. All feedback text comes from Language phrases.
 */
package com.galrevan.bvz.command;

import com.galrevan.bvz.game.BvZGame;
import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.main.GameManager;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.save.BvzSaveData;
import com.galrevan.bvz.save.SerFile;
import com.galrevan.bvz.worldedit.WorldEditMethods;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Admin command of BvZ, used to create, run and edit arenas
 */
public class BvZAdmin extends SubCommand{

	/**
	 * Creates a new {@code BvZAdmin}<br>
	 * Used in <b><i>admin</i></b> command<br>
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
	public BvZAdmin(JavaPlugin plugin, String command, String permission, ArrayList<SubCommand> subCommands, ArrayList<String> aliases, String description, String permMessage, String label, String usage) {
		super(plugin, command, permission, subCommands, aliases, description, permMessage, label, usage);
	}

	/**
	 * Keyword order matters: index 0 is help, 1 create, 2 remove, 3 enable, 4 disable, 5 start,
	 * 6 stop, 7 info and 8 set, and both doCommand and getValidArgument refer to them by index.
	 * Method parameters named args hide this field, so it is always qualified with the class name.
	 */
	public static String[] args = {"help","create","remove","enable","disable","start","stop","info","set"};		// The arguments associated with this SubCommand

	@Override
	public List<String> getValidArgument(CommandSender sender, Command cmd, String label, String[] args) {
		// One argument means the admin word is still being typed.
		if(args.length < 2){
			return Arrays.asList(BvZAdmin.args);
		}
		// The second word is an arena name.
		if(args.length == 2){
			return GameManager.getGameNames();
		}
		return new ArrayList<String>();
	}

	@Override
	public boolean doCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// args[0] is the admin word, because SubCommand.onCommand has already removed "admin".
		if(args.length == 0){
			sender.sendMessage(Language.getPhrase(Language.NO_ARGS_MESSAGE));
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[0])){
			sender.sendMessage(Language.getPhrase(Language.ADMIN_HELP_MESSAGE));
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[1])){
			//create <name>
			if(args.length < 2){
				sender.sendMessage(Language.getPhrase(Language.NO_NAME_PROVIDED));
			}else if(GameManager.getGame(args[1]) != null){
				sender.sendMessage(Language.getPhrase(Language.ARENA_ALREADY_EXISTS));
			}else{
				// Given no save data, the game loads or makes arenas/<name>.ser itself.
				GameManager.addGame(new BvZGame(plugin, null, args[1]));
				sender.sendMessage(Language.getPhrase(Language.CREATED_ARENA));
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[2])){
			//remove <name>
			if(args.length < 2){
				sender.sendMessage(Language.getPhrase(Language.NO_NAME_PROVIDED));
			}else{
				Game game = GameManager.getGame(args[1]);
				if(game == null){
					sender.sendMessage(Language.getPhrase(Language.NOT_AN_ARENA_ERROR));
				}else{
					if(game.isRunning()){
						game.stop();
					}
					// REMOVED_ARENA tells that the data stays saved, so the latest settings are written
					// for a later create of the same name.
					new SerFile(plugin.getDataFolder().getPath() + File.separator + "arenas" + File.separator
							+ game.getName() + ".ser").save(game.getData());
					GameManager.removeGame(game);
					sender.sendMessage(Language.getPhrase(Language.REMOVED_ARENA).replace("ARENA", game.getName()));
				}
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[3])){
			//enable <arena>
			Game game = findArena(sender, args);
			if(game != null){
				if(game.getEnabled()){
					sender.sendMessage(Language.getPhrase(Language.ARENA_ALREADY_ENABLED));
				}else if(!game.canBeEnabled()){
					sender.sendMessage(Language.getPhrase(Language.CANNOT_BE_ENABLED));
				}else{
					game.setEnabled(true);
					sender.sendMessage(Language.getPhrase(Language.ARENA_ENABLED_MESSAGE).replace("ARENA", game.getName()));
				}
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[4])){
			//disable <arena>
			Game game = findArena(sender, args);
			if(game != null){
				if(!game.getEnabled()){
					sender.sendMessage(Language.getPhrase(Language.ARENA_ALREADY_DISABLED));
				}else{
					if(game.isRunning()){
						game.stop();
					}
					game.setEnabled(false);
					sender.sendMessage(Language.getPhrase(Language.ARENA_DISABLED_MESSAGE).replace("ARENA", game.getName()));
				}
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[5])){
			//start <arena>
			Game game = findArena(sender, args);
			if(game != null){
				if(!game.getEnabled()){
					sender.sendMessage(Language.getPhrase(Language.ARENA_NOT_ENABLED_ERROR));
				}else{
					game.start();
					sender.sendMessage(Language.getPhrase(Language.GAME_HAS_STARTED).replace("ARENA", game.getName()));
				}
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[6])){
			//stop <arena>
			Game game = findArena(sender, args);
			if(game != null){
				game.stop();
				sender.sendMessage(Language.getPhrase(Language.ARENA_STOPPED_MESSAGE).replace("ARENA", game.getName()));
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[7])){
			//info <arena>
			Game game = findArena(sender, args);
			if(game != null){
				BvzSaveData data = (BvzSaveData) game.getData();
				// No placeholder of ARENA_INFO_LINE holds another. The arena name goes in last, so no
				// later placeholder is searched for inside it.
				sender.sendMessage(Language.getPhrase(Language.ARENA_INFO_LINE)
						.replace("MAX", String.valueOf(data.getInt(BvzSaveData.MAX_PLAYERS_INDEX)))
						.replace("MIN", String.valueOf(data.getInt(BvzSaveData.MIN_PLAYERS_INDEX)))
						.replace("WAIT", String.valueOf(data.getInt(BvzSaveData.LOBBY_WAIT_INDEX)))
						.replace("ENABLED", String.valueOf(game.getEnabled()))
						.replace("RUNNING", String.valueOf(game.isRunning()))
						.replace("DIFFICULTY", String.valueOf(data.getDouble(BvzSaveData.DIFFICULTY_INDEX)))
						.replace("WOOL_COSTS", Arrays.toString(data.getWoolCosts()))
						.replace("LOBBY_POS", locationText(data, BvzSaveData.LOBBY_LOC_INDEX))
						.replace("LAWN_POS_1", locationText(data, BvzSaveData.LAWN_POS_1))
						.replace("LAWN_POS_2", locationText(data, BvzSaveData.LAWN_POS_2))
						.replace("LEDGE_POS_1", locationText(data, BvzSaveData.LEDGE_POS_1))
						.replace("LEDGE_POS_2", locationText(data, BvzSaveData.LEDGE_POS_2))
						.replace("GAME", game.getName()));
			}
		}else if(args[0].equalsIgnoreCase(BvZAdmin.args[8])){
			return setValue(sender, args);
		}else{
			sender.sendMessage(Language.getPhrase(Language.NOT_VALID_ADMIN_ARGS));
		}
		return true;
	}

	/**
	 * Sets one value of an arena.<br>
	 * Arguments for this command are as follows: <font color="blue">set &lt;arena&gt; &lt;object&gt; &lt;value...&gt;</font>
	 * or <font color="blue">set help</font>
	 * 
	 * @param sender	- The CommandSender that called the command
	 * @param args		- The array of arguments after the String {@code label}. <i>(See above for description)</i>
	 * @return The boolean used to know if they successfully executed the command
	 */
	private boolean setValue(CommandSender sender, String[] args) {
		if(args.length > 1 && args[1].equalsIgnoreCase(BvZAdmin.args[0])){
			sender.sendMessage(Language.getPhrase(Language.ARENA_SET_VALUE_HELP));
			return true;
		}
		Game found = findArena(sender, args);
		if(found == null){
			return true;
		}
		BvZGame game = (BvZGame) found;
		if(game.isRunning()){
			sender.sendMessage(Language.getPhrase(Language.GAME_IS_RUNNING));
			return true;
		}
		if(args.length < 3){
			sender.sendMessage(Language.getPhrase(Language.NO_VALUE_SELECTED_ERROR));
			return true;
		}
		String object = args[2].toLowerCase();
		// Besides the named options, a data option is a data type, a colon and a number, e.g. wool:5.
		int colon = object.indexOf(':');
		boolean isData = colon != -1 && EditBvzArena.dataTypeVals.contains(object.substring(0, colon));
		if(!EditBvzArena.values.contains(object) && !isData){
			sender.sendMessage(Language.getPhrase(Language.NOT_VALID_VALUE));
			return true;
		}
		if(args.length < 4){
			sender.sendMessage(Language.getPhrase(Language.NEED_VALUE_TO_SET));
			return true;
		}
		if(EditBvzArena.numVals.contains(object)){
			int value;
			try{
				value = Integer.parseInt(args[3]);
			}catch(NumberFormatException e){
				sender.sendMessage(Language.getPhrase(Language.NOT_VALID_NUMBER));
				return true;
			}
			EditBvzArena.edit(game, object, value);
			sender.sendMessage(Language.getPhrase(Language.NUM_VALUE_SET));
		}else if(EditBvzArena.locValues.contains(object)){
			Location loc;
			if(args[3].equalsIgnoreCase("me")){
				if(!(sender instanceof Player)){
					sender.sendMessage(Language.getPhrase(Language.NOT_HUMAN_PLAYER_ERROR));
					return true;
				}
				loc = ((Player) sender).getLocation();
			}else if(args.length == 6){
				// x y z are in the player's world, or in the first loaded world for the console.
				World world = sender instanceof Player ? ((Player) sender).getWorld() : Bukkit.getWorlds().get(0);
				try{
					loc = new Location(world, Double.parseDouble(args[3]), Double.parseDouble(args[4]), Double.parseDouble(args[5]));
				}catch(NumberFormatException e){
					sender.sendMessage(Language.getPhrase(Language.NOT_VALID_LOC));
					return true;
				}
			}else{
				sender.sendMessage(Language.getPhrase(Language.NOT_VALID_LOC));
				return true;
			}
			EditBvzArena.edit(game, object, loc);
			sender.sendMessage(Language.getPhrase(Language.LOC_VALUE_SET));
		}else if(EditBvzArena.volumeVals.contains(object)){
			// Only "we", the player's WorldEdit selection, is a volume value.
			if(!args[3].equalsIgnoreCase("we")){
				sender.sendMessage(Language.getPhrase(Language.NOT_VALID_VOLUME));
			}else if(Bukkit.getPluginManager().getPlugin("WorldEdit") == null){
				sender.sendMessage(Language.getPhrase(Language.NO_WORLD_EDIT));
			}else if(!(sender instanceof Player)){
				sender.sendMessage(Language.getPhrase(Language.NOT_HUMAN_PLAYER_ERROR));
			}else{
				Location[] points = WorldEditMethods.getSelectionPoints((Player) sender);
				if(points == null){
					sender.sendMessage(Language.getPhrase(Language.NOT_A_VALID_SELECTION));
				}else{
					EditBvzArena.edit(game, object, points);
					sender.sendMessage(Language.getPhrase(Language.VOL_VALUE_SET));
				}
			}
		}else if(EditBvzArena.doubleVals.contains(object)){
			double value;
			try{
				value = Double.parseDouble(args[3]);
			}catch(NumberFormatException e){
				sender.sendMessage(Language.getPhrase(Language.NOT_VALID_DOUBLE));
				return true;
			}
			EditBvzArena.edit(game, object, value);
			sender.sendMessage(Language.getPhrase(Language.DOUBLE_VALUE_SET));
		}else{
			// Only a data option is left: <dataType>:<n> <value>
			int type;
			int value;
			try{
				type = Integer.parseInt(object.substring(colon + 1));
				value = Integer.parseInt(args[3]);
			}catch(NumberFormatException e){
				sender.sendMessage(Language.getPhrase(Language.NOT_VALID_DATA));
				return true;
			}
			EditBvzArena.edit(game, object.substring(0, colon), new int[]{type, value});
			sender.sendMessage(Language.getPhrase(Language.DATA_VALUE_SET));
		}
		return true;
	}

	/**
	 * Finds the arena named by the second argument, telling the sender when there is none.
	 * @param sender	- The CommandSender that called the command
	 * @param args		- The array of arguments, with the arena name at index 1
	 * @return The game, or null after the sender has been told why
	 */
	private Game findArena(CommandSender sender, String[] args) {
		if(args.length < 2){
			sender.sendMessage(Language.getPhrase(Language.NO_ARENA_ARGUMENT_ERROR));
			return null;
		}
		Game game = GameManager.getGame(args[1]);
		if(game == null){
			sender.sendMessage(Language.getPhrase(Language.NOT_AN_ARENA_ERROR));
		}
		return game;
	}

	/**
	 * @param data		- The save data holding the location
	 * @param index		- The index of the location
	 * @return The location as "x, y, z in world"
	 */
	private String locationText(BvzSaveData data, int index) {
		Location loc = data.getLocation(index);
		return loc.getX() + ", " + loc.getY() + ", " + loc.getZ() + " in " + data.getSerLocation(index).getWorldName();
	}

}
