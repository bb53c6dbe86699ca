/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.Comparator;

/** Orders entities nearest first from one entity. */
public class DistanceComparator implements Comparator<Entity> {
	private final Entity from;

	public DistanceComparator(Entity from) {
		this.from = from;
	}

	private double distance(Entity e) {
		double dx = e.locX - from.locX, dy = e.locY - from.locY, dz = e.locZ - from.locZ;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public int compare(Entity a, Entity b) {
		return Double.compare(distance(a), distance(b));
	}
}
