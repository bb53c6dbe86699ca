/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.World;
import org.bukkit.block.Block;

/** Walks, in order, the blocks a ray passes through, up to maxDistance blocks from its start. */
public class BlockIterator implements Iterator<Block> {
	private static final double STEP = 0.01;
	private final World world;
	private final Vector start;
	private final Vector dir;
	private final int maxDistance;
	private double travelled;
	private Block last;
	private Block next;

	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		this.world = world;
		this.start = start.clone().setY(start.getY() + yOffset);
		this.dir = direction.clone().normalize();
		this.maxDistance = maxDistance;
	}

	@Override
	public boolean hasNext() {
		while (next == null && travelled <= maxDistance) {
			Block b = world.getBlockAt((int) Math.floor(start.getX() + dir.getX() * travelled),
					(int) Math.floor(start.getY() + dir.getY() * travelled), (int) Math.floor(start.getZ() + dir.getZ() * travelled));
			travelled += STEP;
			if (!b.equals(last)) {
				next = b;
				last = b;
			}
		}
		return next != null;
	}

	@Override
	public Block next() {
		if (!hasNext()) throw new NoSuchElementException();
		Block b = next;
		next = null;
		return b;
	}
}
