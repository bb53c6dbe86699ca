/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A view of one position in a world; reads and writes go to the world's block store. */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Material getType() {
		return Material.getMaterial(getTypeId());
	}

	public int getTypeId() {
		return world.getStored(x, y, z)[0];
	}

	public byte getData() {
		return (byte) world.getStored(x, y, z)[1];
	}

	public void setType(Material type) {
		setTypeId(type.getId());
	}

	/** A new type starts with data 0. */
	public boolean setTypeId(int type) {
		world.store(x, y, z, type, 0);
		return true;
	}

	public void setData(byte data) {
		world.store(x, y, z, getTypeId(), data);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	public BlockState getState() {
		return getType() == Material.DISPENSER ? new Dispenser(this) : new BlockState(this);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
	}

	@Override
	public int hashCode() {
		return x * 31 * 31 + y * 31 + z;
	}
}
