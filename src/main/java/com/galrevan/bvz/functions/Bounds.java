/*
 * Contract for testing whether an entity is inside a region set by two corner locations.
 */
package com.galrevan.bvz.functions;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public interface Bounds {

	public boolean isIn(Entity ent);
	
	public void set(Location loc1, Location loc2);
	
}
