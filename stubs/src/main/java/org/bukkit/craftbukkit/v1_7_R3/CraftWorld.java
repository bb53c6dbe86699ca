/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real class, only what BvZ and the console use. */
package org.bukkit.craftbukkit.v1_7_R3;

import java.util.List;

import org.bukkit.World;
import org.bukkit.entity.Entity;

/** A Bukkit world joined to its server world, which holds the mobs. */
public class CraftWorld extends World {
	private final net.minecraft.server.v1_7_R3.World handle;

	public CraftWorld(String name) {
		super(name);
		handle = new net.minecraft.server.v1_7_R3.World(this);
	}

	public net.minecraft.server.v1_7_R3.World getHandle() {
		return handle;
	}

	/** The mobs, then the other entities (arrows). */
	@Override
	public List<Entity> getEntities() {
		List<Entity> list = super.getEntities();
		int i = 0;
		for (net.minecraft.server.v1_7_R3.Entity e : handle.getEntities()) list.add(i++, e.getBukkitEntity());
		return list;
	}
}
