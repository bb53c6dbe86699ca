/*
 * Defines the layout and defaults of a saved game configuration held in the typed arrays of
 * GameSaveData. The index constants say which slot holds which setting, and the TOTAL constants
 * give each array's length. The getDefault methods build arrays of exactly those lengths.
 * GameSaveData compares a loaded file's array lengths against them and swaps in the default for
 * any array whose length differs. getDefaultSave joins all five defaults into a fresh instance,
 * which GameSaveData writes when the file is missing or holds another kind of object.
 */
package com.galrevan.bvz.save;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class BvzSaveData extends GameSaveData {
	private static final long serialVersionUID = -6844396057556774075L;

	public BvzSaveData(final int[] ints, final SerLocation[] locs, final boolean[] bools, final double[] doubles,
			final String[] strings) {
		super(ints, locs, bools, doubles, strings);
	}

	public BvzSaveData(final String path) {
		super(path);

	}

	/**
	 * Three player and lobby settings followed by sixteen wool costs, giving 19 slots at indexes 0
	 * to 18.
	 */
	public static final int TOTAL_INTS = 3 + 16;
	public static final int MIN_PLAYERS_INDEX = 0;
	public static final int DEFAULT_MIN_PLAYERS = 1;
	public static final int MAX_PLAYERS_INDEX = 1;
	public static final int DEFAULT_MAX_PLAYERS = 4;
	public static final int LOBBY_WAIT_INDEX = 2;
	public static final int DEFAULT_LOBBY_WAIT = 30;
	public static final int WOOL_START_INDEX = 3;
	public static final int DEFAULT_WOOL_COST = 10;
	/**
	 * This is the inclusive last wool slot, 3 + 15 = 18, which equals TOTAL_INTS - 1.
	 */
	public static final int WOOL_END_INDEX = WOOL_START_INDEX + 15;

	@Override
	public int[] getDefaultInts() {
		final int[] ret = new int[TOTAL_INTS];
		ret[MIN_PLAYERS_INDEX] = DEFAULT_MIN_PLAYERS;
		ret[MAX_PLAYERS_INDEX] = DEFAULT_MAX_PLAYERS;
		ret[LOBBY_WAIT_INDEX] = DEFAULT_LOBBY_WAIT;
		// Every slot from 3 through 18 gets the same default cost of 10.
		for (int i = WOOL_START_INDEX; i < TOTAL_INTS; i++) {
			ret[i] = DEFAULT_WOOL_COST;
		}
		return ret;
	}

	/**
	 * @return An array of the ints for the specific wool colors and their costs.
	 */
	public int[] getWoolCosts() {
		// Copies the sixteen wool slots into a new array starting at 0, so ret[0] comes from slot
		// 3 and ret[15] from slot 18.
		final int[] ret = new int[16];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = this.getInt(WOOL_START_INDEX + i);
		}
		return ret;
	}

	public static final SerLocation DEFAULT_LOCATION = new SerLocation(0, 128, 0, "world");
	public static final int LOBBY_LOC_INDEX = 0;
	public static final int LEDGE_POS_1 = 1, LEDGE_POS_2 = 2, LAWN_POS_1 = 3, LAWN_POS_2 = 4;
	public static final int TOTAL_LOCS = 5;

	@Override
	public SerLocation[] getDefaultLocs() {
		final SerLocation[] ret = new SerLocation[TOTAL_LOCS];
		for (int i = 0; i < ret.length; i++) {
			// Needs at least one loaded Bukkit world. Each slot gets its own SerLocation at x 0, y
			// 128, z 0 in the first loaded world.
			ret[i] = new SerLocation(0, 128, 0, Bukkit.getWorlds().get(0).getName());
		}
		return ret;
	}

	public static final int TOTAL_BOOLS = 1;
	public static final int ENABLED_BOOL_INDEX = 0;
	public static final boolean DEFAULT_ENABLED = false;
	/**
	 * Java fills a new boolean array with false, so the enabled flag defaults to false like
	 * DEFAULT_ENABLED. getDefaultBools returns this same array instance on every call.
	 */
	public static final boolean[] DEFAULT_BOOLS = new boolean[TOTAL_BOOLS];
	

	@Override
	public boolean[] getDefaultBools() {
		return BvzSaveData.DEFAULT_BOOLS;
	}

	public static final int TOTAL_DOUBLES = 1;
	public static final int DIFFICULTY_INDEX = 0;
	public static final double DEFAULT_DIFFICULTY = 1.0D;
	public static final double[] DEFAULT_DOUBLES = { BvzSaveData.DEFAULT_DIFFICULTY };
	
	@Override
	public double[] getDefaultDoubles() {
		return DEFAULT_DOUBLES;
	}

	public static final int TOTAL_STRINGS = 0;

	@Override
	public String[] getDefaultStrings() {
		// An empty array, so a stored strings array of any other length is replaced on load.
		return new String[0];
	}

	@Override
	public GameSaveData getDefaultSave() {
		return new BvzSaveData(this.getDefaultInts(), this.getDefaultLocs(), this.getDefaultBools(),
				this.getDefaultDoubles(), this.getDefaultStrings());
	}
	
	

}
