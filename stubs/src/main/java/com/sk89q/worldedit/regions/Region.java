/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.Vector;

/** The box between two corners, whatever their order. */
public class Region {
	private final Vector pos1;
	private final Vector pos2;

	public Region(Vector pos1, Vector pos2) {
		this.pos1 = pos1;
		this.pos2 = pos2;
	}

	public Vector getMinimumPoint() {
		return new Vector(Math.min(pos1.getX(), pos2.getX()), Math.min(pos1.getY(), pos2.getY()), Math.min(pos1.getZ(), pos2.getZ()));
	}

	public Vector getMaximumPoint() {
		return new Vector(Math.max(pos1.getX(), pos2.getX()), Math.max(pos1.getY(), pos2.getY()), Math.max(pos1.getZ(), pos2.getZ()));
	}
}
