/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.inventory;

/** A mob's armour as copies (boots, leggings, chestplate, helmet), AIR where none is worn. */
public class EntityEquipment {
	private final ItemStack[] armor;

	public EntityEquipment(ItemStack[] armor) {
		this.armor = armor;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}
}
