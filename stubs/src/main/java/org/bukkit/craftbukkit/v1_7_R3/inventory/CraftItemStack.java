/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real class, only what BvZ and the console use. */
package org.bukkit.craftbukkit.v1_7_R3.inventory;

import java.util.Map;

import net.minecraft.server.v1_7_R3.Item;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/** Converts stacks between the server's form and Bukkit's: type, amount, damage, name, lore and enchantments. */
public final class CraftItemStack {
	private CraftItemStack() {
	}

	/**
	 * A null stack throws here, where CraftBukkit's asBukkitCopy gives an air stack instead.
	 */
	public static ItemStack asBukkitCopy(net.minecraft.server.v1_7_R3.ItemStack original) {
		ItemStack stack = new ItemStack(Material.getMaterial(Item.getId(original.getItem())), original.count);
		stack.setDurability((short) original.getData());
		ItemMeta meta = stack.getItemMeta();
		meta.setDisplayName(original.getName());
		meta.setLore(original.getLore());
		for (Map.Entry<Integer, Integer> e : original.getEnchantments().entrySet()) {
			meta.addEnchant(Enchantment.getById(e.getKey()), e.getValue(), true);
		}
		stack.setItemMeta(meta);
		return stack;
	}

	public static net.minecraft.server.v1_7_R3.ItemStack asNMSCopy(ItemStack original) {
		net.minecraft.server.v1_7_R3.ItemStack stack = new net.minecraft.server.v1_7_R3.ItemStack(
				Item.getById(original.getType().getId()), original.getAmount(), original.getDurability());
		ItemMeta meta = original.getItemMeta();
		stack.setName(meta.getDisplayName());
		stack.setLore(meta.getLore());
		for (Map.Entry<Enchantment, Integer> e : meta.getEnchants().entrySet()) {
			stack.addEnchantment(net.minecraft.server.v1_7_R3.Enchantment.byId(e.getKey().getId()), e.getValue());
		}
		return stack;
	}

}
