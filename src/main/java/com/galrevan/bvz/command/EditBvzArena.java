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
	 * forms: "ledge" writes slots 1 and 2, and "lawn" writes slots 3 and 4.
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
			// Integer slot 0 is stored as given, with no range check.
			game.setData((BvzSaveData) EditArena.setInteger(game.getData(), 0, (Integer) obj));
		}else if(value.equalsIgnoreCase("max")){
			// Only values 1 to 15 are stored as given. Any other value, such as 0 or 20, stores 15
			// instead.
			if(((Integer) obj) < 16 && ((Integer) obj) > 0){
				game.setData((BvzSaveData) EditArena.setInteger(game.getData(), 1, (Integer) obj));
			}else{game.setData((BvzSaveData) EditArena.setInteger(game.getData(), 1, 15));}
		}else if(value.equalsIgnoreCase("wait")){
			// Integer slot 2, stored with no range check.
			game.setData((BvzSaveData) EditArena.setInteger(game.getData(), 2, (Integer) obj));
			
		//Checked second, these are all location and stat checks
		}else if(value.equalsIgnoreCase("diff")){
			// Double slot 0 is used only by "diff", so obj must be a Double, not an Integer.
			game.setData((BvzSaveData) EditArena.setDouble(game.getData(), 0, (Double) obj));
		}else if(value.equalsIgnoreCase("lobby")){
			// Location slots run lobby 0, ledge1 1, ledge2 2, lawn1 3, lawn2 4. The volume
			// branches below reuse slots 1 to 4.
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), 0, (Location) obj));
		}else if(value.equalsIgnoreCase("ledge1")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), 1, (Location) obj));
		}else if(value.equalsIgnoreCase("ledge2")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), 2, (Location) obj));
		}else if(value.equalsIgnoreCase("lawn1")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), 3, (Location) obj));
		}else if(value.equalsIgnoreCase("lawn2")){
			game.setData((BvzSaveData) EditArena.setLocation(game.getData(), 4, (Location) obj));
			
		//Checked third, these are all datatypes checks
		}else if(value.equalsIgnoreCase("wool")){
			// The data type must be 1 to 15 and goes to integer slot 3 + type, so type 1 writes
			// slot 4 and type 15 writes slot 18. Out-of-range types are ignored without any
			// message.
			if((int) ((int[]) obj)[0] <16 && (int) ((int[]) obj)[0] > 0){	//(obj = [int dataType, int spawnType])
				game.setData((BvzSaveData) EditArena.setInteger(game.getData(), 3 + (int) ((int[]) obj)[0], (int) ((int[]) obj)[1]));
			}
			
		//Checked fourth, these are all volume checks (obj = [corner1, corner2])
		}else if(value.equalsIgnoreCase("ledge")){
			Location loc[] = (Location[]) obj;
			// The setters are nested: slot 1 gets loc[0], that result gets slot 2 set to loc[1],
			// and setData is called once. The array needs at least two elements.
			game.setData((BvzSaveData) EditArena.setLocation(EditArena.setLocation(game.getData(), 1, loc[0]), 2, loc[1]));
		}else if(value.equalsIgnoreCase("lawn")){
			Location loc[] = (Location[]) obj;
			// Same nesting as "ledge", but for slots 3 and 4 with the two lawn corners.
			game.setData((BvzSaveData) EditArena.setLocation(EditArena.setLocation(game.getData(), 3, loc[0]), 4, loc[1]));
		}
	}
}
