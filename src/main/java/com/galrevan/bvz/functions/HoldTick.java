package com.galrevan.bvz.functions;

import com.galrevan.bvz.game.GameObject;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Keeps one entity inside a Bounds by teleporting it back each update.
 */
public class HoldTick implements GameObject {

	protected Bounds bounds;
	protected Entity ent;
	protected Location loc;
	
	/**
	 * Keeps an entity inside the given bounds
	 * @param ent the entity to keep track of
	 * @param bounds the area the entity must stay in
	 * @param loc where the entity is sent when it leaves the bounds
	 */
	public HoldTick(Entity ent, Bounds bounds, Location loc, JavaPlugin plugin) {
		this.loc = loc;
		this.bounds = bounds;
		this.ent = ent;
	}
	
	public void setBounds(Bounds bounds) {
		this.bounds = bounds;
	}
	
	public void setLoc(Location loc) {
		this.loc = loc;
	}
	
	public Entity getEntity() { return ent; }

	@Override
	public void close() {}

	@Override
	public void update(int elapsed) {
		// Copies the entity's current yaw and pitch into the return point so a teleport does not
		// snap the view direction.
		loc = new Location(loc.getWorld(), loc.getX(), loc.getY(), loc.getZ(), ent.getLocation().getYaw(), ent.getLocation().getPitch());
		// Checked every update; an entity outside is teleported even if it just arrived there.
		if (!(bounds.isIn(ent))) {
			ent.teleport(loc);
		}
	}

}
