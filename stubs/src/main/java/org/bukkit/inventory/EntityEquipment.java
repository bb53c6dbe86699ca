/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.inventory;

import org.bukkit.Material;

/** A mob's armour, read as copies (boots, leggings, chestplate, helmet), AIR where none is worn. */
public class EntityEquipment {
	private final ItemStack[] armor;

	public EntityEquipment(ItemStack[] armor) {
		this.armor = armor;
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	/** Puts on the given armour, none where a stack is null or AIR. */
	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < armor.length; i++) armor[i] = i < items.length && items[i] != null ? items[i].clone() : new ItemStack(Material.AIR, 0);
	}
}
