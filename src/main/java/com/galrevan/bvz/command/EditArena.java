/*
 * Builds changed copies of arena save data. Each setter copies the five arrays of the given save
 * through its public getters, changes one slot of the copy and returns it as a new BvzSaveData.
 * The given save is left untouched, which matters because saves built from defaults share the
 * static default arrays of BvzSaveData.
 */
package com.galrevan.bvz.command;

import com.galrevan.bvz.save.BvzSaveData;
import com.galrevan.bvz.save.GameSaveData;
import com.galrevan.bvz.save.SerLocation;

import org.bukkit.Location;

/**
 * GameSaveData editing for {@link EditBvzArena} and the arena games.
 * <p>
 * Static because it only provides methods that return an edited copy of a {@link GameSaveData}
 */
public class EditArena {
	private EditArena() {
		//Verbose Construction prevents instantiation
	}

	/**
	 * Copies the data with one integer changed.
	 * @param data		- The save data to copy
	 * @param index		- The index of the integer to change
	 * @param value		- The new integer
	 * @return A new {@link BvzSaveData} holding the change
	 */
	public static GameSaveData setInteger(GameSaveData data, int index, int value){
		int[] ints = copyInts(data);
		ints[index] = value;
		return new BvzSaveData(ints, copyLocs(data), copyBools(data), copyDoubles(data), copyStrings(data));
	}

	/**
	 * Copies the data with one double changed.
	 * @param data		- The save data to copy
	 * @param index		- The index of the double to change
	 * @param value		- The new double
	 * @return A new {@link BvzSaveData} holding the change
	 */
	public static GameSaveData setDouble(GameSaveData data, int index, double value){
		double[] doubles = copyDoubles(data);
		doubles[index] = value;
		return new BvzSaveData(copyInts(data), copyLocs(data), copyBools(data), doubles, copyStrings(data));
	}

	/**
	 * Copies the data with one location changed.
	 * @param data		- The save data to copy
	 * @param index		- The index of the location to change
	 * @param value		- The new {@link Location}, stored as a {@link SerLocation}
	 * @return A new {@link BvzSaveData} holding the change
	 */
	public static GameSaveData setLocation(GameSaveData data, int index, Location value){
		SerLocation[] locs = copyLocs(data);
		locs[index] = new SerLocation(value);
		return new BvzSaveData(copyInts(data), locs, copyBools(data), copyDoubles(data), copyStrings(data));
	}

	/**
	 * Copies the data with one boolean changed.
	 * @param data		- The save data to copy
	 * @param index		- The index of the boolean to change
	 * @param value		- The new boolean
	 * @return A new {@link BvzSaveData} holding the change
	 */
	public static GameSaveData setBoolean(GameSaveData data, int index, boolean value){
		boolean[] bools = copyBools(data);
		bools[index] = value;
		return new BvzSaveData(copyInts(data), copyLocs(data), bools, copyDoubles(data), copyStrings(data));
	}

	private static int[] copyInts(GameSaveData data){
		int[] ints = new int[data.getTotalInts()];
		for(int i = 0; i < ints.length; i++){
			ints[i] = data.getInt(i);
		}
		return ints;
	}

	private static SerLocation[] copyLocs(GameSaveData data){
		SerLocation[] locs = new SerLocation[data.getTotalLocs()];
		for(int i = 0; i < locs.length; i++){
			locs[i] = data.getSerLocation(i);
		}
		return locs;
	}

	private static boolean[] copyBools(GameSaveData data){
		boolean[] bools = new boolean[data.getTotalBools()];
		for(int i = 0; i < bools.length; i++){
			bools[i] = data.getBool(i);
		}
		return bools;
	}

	private static double[] copyDoubles(GameSaveData data){
		double[] doubles = new double[data.getTotalDoubles()];
		for(int i = 0; i < doubles.length; i++){
			doubles[i] = data.getDouble(i);
		}
		return doubles;
	}

	private static String[] copyStrings(GameSaveData data){
		String[] strings = new String[data.getTotalStrings()];
		for(int i = 0; i < strings.length; i++){
			strings[i] = data.getString(i);
		}
		return strings;
	}
}
