/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** An entity that keeps its own position: players and arrows. Server mobs use the craftbukkit view. */
public class Entity {
	private Location location;
	private final UUID uuid = UUID.randomUUID();
	private Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	protected Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public UUID getUniqueId() { return uuid; }
	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
	public boolean isDead() { return dead; }
	public void remove() { dead = true; }

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	/** No console line mounts a player or an arrow: only server mobs (the craftbukkit view) ride. */
	public Entity getVehicle() { return null; }
	public boolean isInsideVehicle() { return getVehicle() != null; }

	public Entity getPassenger() { return null; }
	public boolean setPassenger(Entity passenger) { return false; }
	public boolean eject() { return false; }
}
