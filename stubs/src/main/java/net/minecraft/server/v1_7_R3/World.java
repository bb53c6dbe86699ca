/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;

/** The server side of a world: the mobs in it. */
public class World {
	private final CraftWorld world;
	private final List<Entity> entityList = new ArrayList<Entity>();

	public World(CraftWorld world) {
		this.world = world;
	}

	public CraftWorld getWorld() {
		return world;
	}

	public boolean addEntity(Entity entity, SpawnReason reason) {
		entity.world = this;
		if (!entityList.contains(entity)) entityList.add(entity);
		return true;
	}

	void removeEntity(Entity entity) {
		entityList.remove(entity);
	}

	/** The entities in the world that have not died, in the order they were added. */
	public List<Entity> getEntities() {
		List<Entity> list = new ArrayList<Entity>();
		for (Entity e : entityList) {
			if (!e.dead) list.add(e);
		}
		return list;
	}
}
