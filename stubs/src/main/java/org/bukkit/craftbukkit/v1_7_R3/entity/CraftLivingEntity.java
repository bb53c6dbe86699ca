/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real class, only what BvZ and the console use. */
package org.bukkit.craftbukkit.v1_7_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_7_R3.EntityLiving;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

/** The Bukkit view of a server mob: every call reads or changes the mob itself. */
public class CraftLivingEntity extends LivingEntity {
	private final EntityLiving handle;

	public CraftLivingEntity(EntityLiving handle) {
		super(null);
		this.handle = handle;
	}

	public EntityLiving getHandle() { return handle; }

	@Override
	public Location getLocation() {
		return new Location(handle.world.getWorld(), handle.locX, handle.locY, handle.locZ, handle.yaw, handle.pitch);
	}

	@Override
	public World getWorld() { return handle.world.getWorld(); }
	@Override
	public UUID getUniqueId() { return handle.getUniqueID(); }

	/** Moves the mob, into another world too; a mob carrying a rider is refused and stays. */
	@Override
	public boolean teleport(Location to) {
		// Unlike CraftBukkit, which also refuses a dead entity, this stub still moves a mob whose
		// isAlive is false.
		if (handle.passenger != null) return false;
		net.minecraft.server.v1_7_R3.World target = ((CraftWorld) to.getWorld()).getHandle();
		if (target != handle.world) target.addEntity(handle, null);
		handle.setLocation(to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
		return true;
	}

	@Override
	public Entity getPassenger() { return handle.passenger == null ? null : handle.passenger.getBukkitEntity(); }

	@Override
	public boolean setPassenger(Entity passenger) {
		// Only mobs can ride here, so a player passenger is refused with false, unlike
		// CraftBukkit, which mounts any of its entities.
		if (!(passenger instanceof CraftLivingEntity)) return false;
		((CraftLivingEntity) passenger).handle.setPassengerOf(handle);
		return true;
	}

	@Override
	public Entity getVehicle() { return handle.vehicle == null ? null : handle.vehicle.getBukkitEntity(); }

	@Override
	public boolean eject() {
		if (handle.passenger == null) return false;
		handle.passenger.setPassengerOf(null);
		return true;
	}

	@Override
	public boolean isDead() { return !handle.isAlive(); }
	@Override
	public void remove() { handle.die(); }
	@Override
	public double getHealth() { return handle.getHealth(); }
	@Override
	public void setHealth(double health) { handle.setHealth((float) health); }
	@Override
	public double getMaxHealth() { return handle.getMaxHealth(); }

	/**
	 * Armour is read once, when this is called: unlike CraftBukkit's live equipment view, later
	 * changes to the mob are not seen.
	 */
	@Override
	public EntityEquipment getEquipment() {
		ItemStack[] armor = new ItemStack[4];
		for (int i = 0; i < 4; i++) {
			net.minecraft.server.v1_7_R3.ItemStack worn = handle.getEquipment(i + 1);
			armor[i] = worn == null ? new ItemStack(Material.AIR, 0) : CraftItemStack.asBukkitCopy(worn);
		}
		return new EntityEquipment(armor) {
			/** The mob itself takes the armour off or puts it on. */
			@Override
			public void setArmorContents(ItemStack[] items) {
				super.setArmorContents(items);
				ItemStack[] worn = getArmorContents();
				for (int i = 0; i < 4; i++) {
					handle.setEquipment(i + 1, worn[i].getType() == Material.AIR ? null : CraftItemStack.asNMSCopy(worn[i]));
				}
			}
		};
	}
}
