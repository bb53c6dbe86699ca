/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.potion;

import org.bukkit.inventory.ItemStack;

/** A potion kind; apply writes it into a potion stack's damage value (type, level bit 0x20, splash bit 0x4000). */
public class Potion {
	private final PotionType type;
	private final int level;
	private final boolean splash;

	public Potion(PotionType type, int level, boolean splash) {
		this.type = type;
		this.level = level;
		this.splash = splash;
	}

	public void apply(ItemStack to) {
		to.setDurability((short) (type.getDamageValue() | (level > 1 ? 0x20 : 0) | (splash ? 0x4000 : 0)));
	}
}
