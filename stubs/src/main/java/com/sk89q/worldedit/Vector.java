/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
}
