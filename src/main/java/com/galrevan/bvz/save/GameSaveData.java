package com.galrevan.bvz.save;

import java.io.File;
import java.io.Serializable;

import org.bukkit.Location;

/**
 * Five typed arrays saved as one Java-serialized object; subclasses set each array's length and
 * defaults, and a stored array whose length differs is replaced wholesale.
 */
public abstract class GameSaveData implements Serializable {
	private static final long serialVersionUID = 121263067421274056L;

	public static final SerLocation DEFAULT_LOCATION = new SerLocation(0, 128, 0, "world");

	protected SerLocation[] locs;
	protected int[] ints;
	protected boolean[] bools;
	protected double[] doubles;
	protected String[] strings;

	/**
	 * This constructor uses the file located at the path. If an array in the file
	 * has the wrong length, it will use the default from the loaded data's class.
	 * If the file could not be found, it will save with the default.
	 * 
	 * @param path - The path of the file.
	 */
	public GameSaveData(final String path) {
		final File file = new File(path);
		// The SerFile constructor creates the parent directories from the text before the last
		// separator, and it fails if the path contains none.
		final SerFile ser = new SerFile(path);
		// Called during construction, so getDefaultSave runs on a subclass whose own fields are
		// not yet initialized; it must depend only on static values.
		if (!file.exists()) {
			new File(path.substring(0, path.lastIndexOf(File.separatorChar))).mkdirs();
			ser.save(this.getDefaultSave());
		}
		ser.read();
		// A failed read leaves the data null, which also takes this branch, so an unreadable file
		// is overwritten with defaults.
		if (!(ser.getData() instanceof GameSaveData)) {
			ser.save(this.getDefaultSave());
			ser.read();
		}
		// Defaults come from the loaded object's class, which can differ from the class of this
		// object.
		final GameSaveData data = (GameSaveData) ser.getData();

		// Only lengths are checked; a stored array of the right length is kept even if its values
		// are out of range.
		if (data.ints.length == data.getDefaultInts().length) {
			this.ints = data.ints;
		} else {
			this.ints = data.getDefaultInts();
		}
		if (data.locs.length == data.getDefaultLocs().length) {
			this.locs = data.locs;
		} else {
			this.locs = data.getDefaultLocs();
		}
		if (data.bools.length == data.getDefaultBools().length) {
			this.bools = data.bools;
		} else {
			this.bools = data.getDefaultBools();
		}
		if (data.doubles.length == data.getDefaultDoubles().length) {
			this.doubles = data.doubles;
		} else {
			this.doubles = data.getDefaultDoubles();
		}
		if (data.strings.length == data.getDefaultStrings().length) {
			this.strings = data.strings;
		} else {
			this.strings = data.getDefaultStrings();
		}
		// Writes back so any array reset to defaults is kept on disk.
		ser.save(this);
	}

	/**
	 * This constructor is used to make a GameSaveData with specific arrays.
	 * @param ints
	 * @param locs
	 * @param bools
	 * @param doubles
	 * @param strings
	 */
	public GameSaveData(final int[] ints, final SerLocation[] locs, final boolean[] bools, final double[] doubles,
			final String[] strings) {
		// Arrays are stored as given, so a caller that changes them afterwards changes this save.
		this.ints = ints;
		this.locs = locs;
		this.bools = bools;
		this.doubles = doubles;
		this.strings = strings;
	}

	/**
	 * This method gets the save data from a file.
	 * 
	 * @param path - The path of the file to load from.
	 * @return The GameSaveData contained in the file.
	 *         <ul>
	 *         <li>If the file is not there, it returns null</li>
	 *         <li>If the data is not a GameSaveData, it returns null</li>
	 *         <li>If the data is not the right length, it fills in the data with
	 *         defaults then returns that</li>
	 *         </ul>
	 */
	public static GameSaveData getGameSaveData(final String path) {
		final File file = new File(path);
		final SerFile ser = new SerFile(path);

		// Unlike the path constructor, this never creates the file.
		if (!file.exists()) {
			return null;
		}
		ser.read();
		if (!(ser.getData() instanceof GameSaveData)) {
			return null;
		}
		final GameSaveData data = (GameSaveData) ser.getData();
		if (data.ints.length != data.getDefaultInts().length) {
			data.ints = data.getDefaultInts();
		}
		if (data.locs.length != data.getDefaultLocs().length) {
			data.locs = data.getDefaultLocs();
		}
		if (data.bools.length != data.getDefaultBools().length) {
			data.bools = data.getDefaultBools();
		}
		if (data.doubles.length != data.getDefaultDoubles().length) {
			data.doubles = data.getDefaultDoubles();
		}
		if (data.strings.length != data.getDefaultStrings().length) {
			data.strings = data.getDefaultStrings();
		}
		// Saves every time, even when nothing was replaced.
		ser.save(data);
		return data;
	}

	/**
	 * @return The size and default values of the ints array.
	 */
	public abstract int[] getDefaultInts();

	/**
	 * @return The size and default values of the locs array.
	 */
	public abstract SerLocation[] getDefaultLocs();

	/**
	 * @return The size and default values of the bools array.
	 */
	public abstract boolean[] getDefaultBools();

	/**
	 * @return The size and default values of the doubles array.
	 */
	public abstract double[] getDefaultDoubles();

	/**
	 * @return The size and default values of the strings array.
	 */
	public abstract String[] getDefaultStrings();

	/**
	 * @return A gameSaveData of all default values.
	 */
	public abstract GameSaveData getDefaultSave();

	/**
	 * @return The size of the locs.
	 */
	public int getTotalLocs() {
		return this.locs.length;
	}

	/**
	 * @return The size of the ints.
	 */
	public int getTotalInts() {
		return this.ints.length;
	}

	/**
	 * @return The size of the bools.
	 */
	public int getTotalBools() {
		return this.bools.length;
	}

	/**
	 * @return The size of the doubles.
	 */
	public int getTotalDoubles() {
		return this.doubles.length;
	}

	/**
	 * @return The size of the strings.
	 */
	public int getTotalStrings() {
		return this.strings.length;
	}

	/**
	 * @param index - The index of the SerLocation.
	 * @return The corresponding SerLocation.
	 */
	public SerLocation getSerLocation(final int index) {
		return this.locs[index];
	}

	/**
	 * @param index - The index of the Location.
	 * @return The corresponding Location.
	 */
	public Location getLocation(final int index) {
		return this.locs[index].getLocation();
	}

	/**
	 * @param index - The index of the int.
	 * @return The corresponding int.
	 */
	public int getInt(final int index) {
		return this.ints[index];
	}

	/**
	 * @param index - The index of the boolean.
	 * @return The corresponding boolean.
	 */
	public boolean getBool(final int index) {
		return this.bools[index];
	}

	/**
	 * @param index - The index of the double.
	 * @return The corresponding double.
	 */
	public double getDouble(final int index) {
		return this.doubles[index];
	}

	/**
	 * @param index - The index of the String.
	 * @return The corresponding String.
	 */
	public String getString(final int index) {
		return this.strings[index];
	}

}
