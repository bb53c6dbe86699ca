/*
 * Tests whether an entity lies inside an axis-aligned box between two corner locations, on X, Y
 * and Z, with the corners given in either order.
 */
package com.galrevan.bvz.functions;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class Box implements Bounds {

	private Location loc1;
	private Location loc2;
	
	public Box(Location loc1, Location loc2) {
		this.loc1 = loc1;
		this.loc2 = loc2;
	}
	
	@Override
	public boolean isIn(Entity ent) {
		Location p = ent.getLocation();
		// Bounds are strict on each axis, so a point on a face counts as outside; e.g. corners x=0
		// and x=10 admit x=5 but not x=0 or x=10.
		if (((p.getX() > loc1.getX() && p.getX() < loc2.getX()) || (p.getX() > loc2.getX() && p.getX() < loc1.getX()))
			&& ((p.getZ() > loc1.getZ() && p.getZ() < loc2.getZ()) || (p.getZ() > loc2.getZ() && p.getZ() < loc1.getZ()))
			&& ((p.getY() > loc1.getY() && p.getY() < loc2.getY()) || (p.getY() > loc2.getY() && p.getY() < loc1.getY()))) {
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
