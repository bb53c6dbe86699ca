/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.UUID;

/** Position, size, rider and mount; mobs stand where they are put (no ticking or physics). */
public abstract class Entity {
	private static int entityCount;
	private final int id = ++entityCount;
	public World world;
	public double locX, locY, locZ;
	public float yaw, pitch;
	public float width = 0.6F;
	public float length = 1.8F;
	public Entity passenger;
	public Entity vehicle;
	public boolean dead;
	public int fireTicks;
	protected UUID uniqueID = UUID.randomUUID();
	private org.bukkit.entity.Entity bukkitEntity;

	public Entity(World world) {
		this.world = world;
	}

	public int getId() { return id; }
	public UUID getUniqueID() { return uniqueID; }

	public void setPosition(double x, double y, double z) {
		locX = x;
		locY = y;
		locZ = z;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		setPosition(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	/** The entity leaves its world; riders and mounts are let go. */
	public void die() {
		dead = true;
		if (passenger != null) passenger.vehicle = null;
		if (vehicle != null) vehicle.passenger = null;
		passenger = null;
		vehicle = null;
		if (world != null) world.removeEntity(this);
	}

	public boolean isAlive() {
		return !dead;
	}

	public void setOnFire(int seconds) {
		fireTicks = Math.max(fireTicks, seconds * 20);
	}

	/** One tick of the entity's own life: nothing moves here. */
	public void e() {
	}

	/** Mounts this entity on the given one, or dismounts it with null. */
	public void setPassengerOf(Entity mount) {
		if (vehicle != null) vehicle.passenger = null;
		vehicle = mount;
		if (mount != null) mount.passenger = this;
	}

	public org.bukkit.entity.Entity getBukkitEntity() {
		if (bukkitEntity == null) bukkitEntity = createBukkitEntity();
		return bukkitEntity;
	}

	protected abstract org.bukkit.entity.Entity createBukkitEntity();
}
