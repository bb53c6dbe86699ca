/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

/**
 * A world: its non-air blocks (type id and data by position) and the entities that are not server
 * mobs (arrows). Mobs live in the server world the craftbukkit subclass holds.
 */
public class World {
	private final String name;
	private final UUID uid = UUID.randomUUID();
	private final Map<String, int[]> blocks = new HashMap<String, int[]>();
	protected final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public UUID getUID() { return uid; }

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 65, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Block getBlockAt(Location loc) {
		return getBlockAt(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
	}

	/** The type id and data stored at a position: {0, 0} for air. */
	public int[] getStored(int x, int y, int z) {
		int[] b = blocks.get(x + " " + y + " " + z);
		return b == null ? new int[] { 0, 0 } : b;
	}

	public void store(int x, int y, int z, int typeId, int data) {
		if (typeId == 0) blocks.remove(x + " " + y + " " + z);
		else blocks.put(x + " " + y + " " + z, new int[] { typeId, data });
	}

	/** All non-air blocks, keyed by "x y z". */
	public Map<String, int[]> getStoredBlocks() {
		return blocks;
	}

	public Arrow spawnArrow(Location loc, Vector velocity, float speed, float spread) {
		Arrow arrow = new Arrow(loc.clone());
		arrow.setVelocity(velocity.clone().normalize().multiply(speed));
		entities.add(arrow);
		return arrow;
	}

	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : entities) {
			if (!e.isDead()) list.add(e);
		}
		return list;
	}
}
