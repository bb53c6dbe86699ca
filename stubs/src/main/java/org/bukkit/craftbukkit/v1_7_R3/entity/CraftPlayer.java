/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real class, only what BvZ and the console use. */
package org.bukkit.craftbukkit.v1_7_R3.entity;

import net.minecraft.server.v1_7_R3.EntityHuman;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	private EntityHuman handle;

	public CraftPlayer(String name, Location location) {
		super(name, location);
	}

	/** The server side of this player, kept at its position. */
	public EntityHuman getHandle() {
		Location loc = getLocation();
		if (handle == null) handle = new EntityHuman(((CraftWorld) loc.getWorld()).getHandle(), this);
		handle.world = ((CraftWorld) loc.getWorld()).getHandle();
		handle.setLocation(loc.getX(), loc.getY(), loc.getZ(), loc.getYaw(), loc.getPitch());
		return handle;
	}
}
