/*
 * Tests whether an entity is inside a vertical column between two corners. It checks X and Z
 * strictly, in either corner order, and ignores height.
 */
package com.galrevan.bvz.functions;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class Walls implements Bounds {

	private Location loc1;
	private Location loc2;
	
	public Walls(Location loc1, Location loc2) {
		this.loc1 = loc1;
		this.loc2 = loc2;
	}
	
	@Override
	public boolean isIn(Entity ent) {
		Location p = ent.getLocation();
		// E.g. corners (3, 0, 7) and (4, 256, 8) admit x=3.5, z=7.5 at any Y, but not x=3 exactly.
		if (((p.getX() > loc1.getX() && p.getX() < loc2.getX()) || (p.getX() > loc2.getX() && p.getX() < loc1.getX()))
			&& ((p.getZ() > loc1.getZ() && p.getZ() < loc2.getZ()) || (p.getZ() > loc2.getZ() && p.getZ() < loc1.getZ()))) {
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	public void set(Location loc1, Location loc2) {
		this.loc1 = loc1;
		this.loc2 = loc2;
	}
	
}
