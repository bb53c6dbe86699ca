package com.galrevan.bvz.save;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A location that can be serialized: the coordinates and the name of its world.
 */
public class SerLocation implements Serializable {
	private static final long serialVersionUID = 3517265398104629541L;

	private final double x;
	private final double y;
	private final double z;
	private final String worldName;

	public SerLocation(final double x, final double y, final double z, final String worldName) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.worldName = worldName;
	}

	public SerLocation(final Location loc) {
		this(loc.getX(), loc.getY(), loc.getZ(), loc.getWorld().getName());
	}

	/**
	 * @return The name of the world of this location.
	 */
	public String getWorldName() {
		return this.worldName;
	}

	/**
	 * @return The Location in the world of that name; the world is null if it is not loaded.
	 */
	public Location getLocation() {
		return new Location(Bukkit.getWorld(this.worldName), this.x, this.y, this.z);
	}
}
