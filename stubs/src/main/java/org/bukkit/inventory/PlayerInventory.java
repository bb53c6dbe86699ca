/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

/** 36 slots and 4 armour slots (boots, leggings, chestplate, helmet). */
public class PlayerInventory {
	private final ItemStack[] items = new ItemStack[36];
	private final ItemStack[] armor = new ItemStack[4];

	/** The stacks themselves, null where a slot is empty. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) {
			items[i] = i < contents.length && contents[i] != null ? contents[i].clone() : null;
		}
	}

	/** Copies of the stacks, an AIR stack where a slot is empty. */
	public ItemStack[] getArmorContents() {
		ItemStack[] ret = new ItemStack[4];
		for (int i = 0; i < 4; i++) ret[i] = armor[i] == null ? new ItemStack(Material.AIR, 0) : armor[i].clone();
		return ret;
	}

	public void setArmorContents(ItemStack[] contents) {
		for (int i = 0; i < 4; i++) {
			ItemStack s = i < contents.length ? contents[i] : null;
			armor[i] = s == null || s.getType() == Material.AIR ? null : s.clone();
		}
	}

	public void clear() {
		for (int i = 0; i < items.length; i++) items[i] = null;
	}

	/** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int a = 0; a < add.length; a++) {
			int amount = add[a].getAmount();
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] != null && items[i].isSimilar(add[a])) {
					int moved = Math.min(amount, items[i].getMaxStackSize() - items[i].getAmount());
					if (moved > 0) {
						items[i].setAmount(items[i].getAmount() + moved);
						amount -= moved;
					}
				}
			}
			for (int i = 0; i < items.length && amount > 0; i++) {
				if (items[i] == null) {
					items[i] = add[a].clone();
					items[i].setAmount(Math.min(amount, add[a].getMaxStackSize()));
					amount -= items[i].getAmount();
				}
			}
			if (amount > 0) {
				ItemStack rest = add[a].clone();
				rest.setAmount(amount);
				left.put(a, rest);
			}
		}
		return left;
	}
}
