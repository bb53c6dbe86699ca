/*
 * Applies one in-game arena setting to a BvZGame by mapping the option name to a fixed slot index.
 * The value goes through the matching EditArena setter (integer, double or location), and the
 * result is handed back through game.setData. The static name lists group the option names by the
 * kind of value each one expects. The Object argument must already have the type its branch casts
 * to, or the cast throws ClassCastException.
 */
package com.galrevan.bvz.command;

import com.galrevan.bvz.game.BvZGame;
import com.galrevan.bvz.save.BvzSaveData;

import java.util.ArrayList;
import java.util.Arrays;

import org.bukkit.Location;

/**
 * BvZGame data editing for the in-game commands.
 * <p>
 * Static because it only provides a method for {@link BvZGame#setData(BvzSaveData)}
 */
public class EditBvzArena {
	private EditBvzArena() {
		//Verbose Construction prevents instantiation
	}
	/**
	 * Complete list of arena options (all names)
	 */
	public static final ArrayList<String> values = new ArrayList<String>(Arrays.asList("min","max","wait","lobby","ledge1","ledge2","lawn1","lawn2","lawn","ledge","diff"));
	/**
	 * List of arena "Number" options
	 */
	public static final ArrayList<String> numVals = new ArrayList<String>(Arrays.asList("min","max","wait"));
	/**
	 * List of arena "datatype" options
	 */
	public static final ArrayList<String> dataTypeVals = new ArrayList<String>(Arrays.asList("wool"));
	/**
	 * List of arena "Location" options
	 */
	public static final ArrayList<String> locValues = new ArrayList<String>(Arrays.asList("lobby","ledge1","ledge2","lawn1","lawn2"));
	/**
	 * List of arena "double" options
	 */
	public static final ArrayList<String> doubleVals = new ArrayList<String>(Arrays.asList("diff"));
	/**
	 * List of arena "boolean" options
	 */
	public static final ArrayList<String> boolValues = new ArrayList<String>();

	/**
	 * Names that take two corners as a Location[] and write the same slots as their numbered
	 * forms: "ledge" writes ledge1 and ledge2, and "lawn" writes lawn1 and lawn2.
	 */
	public static final ArrayList<String> volumeVals = new ArrayList<String>(Arrays.asList("lawn", "ledge"));

	/**
	 * Changes BvZGame data of the arena.
	 * @param game		- The game whose data is changed
	 * @param value		- The type of data to change
	 * @param obj		- The data to change (What to change it to)
	 */
	public static void edit(BvZGame game, String value, Object obj){
		//Checked first, these are all number checks
		if(value.equalsIgnoreCase("min")){
			// Stored as given, with no range check.
			game.setData((BvzSaveData) EditArena.setInteger(game.getData(), BvzSaveData.MIN_PLAYERS_INDEX, (Integer) obj));
		}else if(value.equalsIgnoreCase("max")){
			// Only values 1 to 15 are stored as given. Any other value, such as 0 or 20, stores 15
			// instead.
			if(((Integer) obj) < 16 && ((Integer) obj) > 0){
				game.setData((BvzSaveData) EditArena.setInteger(game.getData(), BvzSaveData.MAX_PLAYERS_INDEX, (Integer) obj));
			}else{game.setData((BvzSaveData) EditArena.setInteger(game.getData(), BvzSaveData.MAX_PLAYERS_INDEX, 15));}
		}else if(value.equalsIgnoreCase("wait")){
			// Stored as given, with no range check.
			game.setData((BvzSaveData) EditArena.setInteger(game.getData(), BvzSaveData.LOBBY_WAIT_INDEX, (Integer) obj));
			
		//Checked second, these are all location and stat checks
		}else if(value.equalsIgnoreCase("diff")){
			// obj must be a Double, not an Integer.
			game.setData((BvzSaveData) EditArena.setDouble(game.getData(), BvzSaveData.DIFFICULTY_INDEX, (Double) obj));
		}else if(value.equalsIgnoreCase("lobby")){
			// The volume branches below reuse the ledge and lawn corners.
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), BvzSaveData.LOBBY_LOC_INDEX, (Location) obj));
		}else if(value.equalsIgnoreCase("ledge1")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), BvzSaveData.LEDGE_POS_1, (Location) obj));
		}else if(value.equalsIgnoreCase("ledge2")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), BvzSaveData.LEDGE_POS_2, (Location) obj));
		}else if(value.equalsIgnoreCase("lawn1")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), BvzSaveData.LAWN_POS_1, (Location) obj));
		}else if(value.equalsIgnoreCase("lawn2")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), BvzSaveData.LAWN_POS_2, (Location) obj));
			
		//Checked third, these are all datatypes checks
		}else if(value.equalsIgnoreCase("wool")){
			// The data type must be 1 to 15 and picks the wool cost after WOOL_START_INDEX.
			// Out-of-range types are ignored without any message.
			if(((int[]) obj)[0] <16 && ((int[]) obj)[0] > 0){	//(obj = [int dataType, int spawnType])
				game.setData((BvzSaveData) EditArena.setInteger(game.getData(), BvzSaveData.WOOL_START_INDEX + ((int[]) obj)[0], ((int[]) obj)[1]));
			}
			
		//Checked fourth, these are all volume checks (obj = [corner1, corner2])
		}else if(value.equalsIgnoreCase("ledge")){
			Location loc[] = (Location[]) obj;
			// The setters are nested: LEDGE_POS_1 gets loc[0], that result gets LEDGE_POS_2 set to loc[1],
			// and setData is called once. The array needs at least two elements.
			game.setData((BvzSaveData) EditArena.setLocation(EditArena.setLocation(game.getData(), BvzSaveData.LEDGE_POS_1, loc[0]), BvzSaveData.LEDGE_POS_2, loc[1]));
		}else if(value.equalsIgnoreCase("lawn")){
			Location loc[] = (Location[]) obj;
			// Same nesting as "ledge", but for the two lawn corners.
			game.setData((BvzSaveData) EditArena.setLocation(EditArena.setLocation(game.getData(), BvzSaveData.LAWN_POS_1, loc[0]), BvzSaveData.LAWN_POS_2, loc[1]));
		}
	}
}
