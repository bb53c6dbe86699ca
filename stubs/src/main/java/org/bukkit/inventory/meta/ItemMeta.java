/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;

/** An item's name, lore and enchantments. */
public class ItemMeta implements Cloneable {
	private String displayName;
	private List<String> lore;
	private LinkedHashMap<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { this.displayName = name; }
	public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }

	/**
	 * The flag is ignored and every level is stored, where Bukkit refuses an out-of-range level
	 * unless the flag is true.
	 */
	public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
		Integer old = enchants.put(ench, level);
		return old == null || old != level;
	}

	public Map<Enchantment, Integer> getEnchants() {
		return new LinkedHashMap<Enchantment, Integer>(enchants);
	}

	public boolean isEmpty() {
		return displayName == null && lore == null && enchants.isEmpty();
	}

	@Override
	@SuppressWarnings("unchecked")
	public ItemMeta clone() {
		try {
			ItemMeta copy = (ItemMeta) super.clone();
			copy.lore = lore == null ? null : new ArrayList<String>(lore);
			copy.enchants = (LinkedHashMap<Enchantment, Integer>) enchants.clone();
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new Error(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		// Compares the printed forms, so names or lore that differ only in colour codes count as
		// equal, unlike Bukkit.
		return o instanceof ItemMeta && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	/** Name in quotes, lore lines in brackets, enchantments in braces; colour codes stripped. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (displayName != null) sb.append('"').append(ChatColor.stripColor(displayName)).append("\" ");
		if (lore != null) {
			List<String> plain = new ArrayList<String>();
			for (String l : lore) plain.add(ChatColor.stripColor(l));
			sb.append("lore ").append(plain).append(' ');
		}
		if (!enchants.isEmpty()) sb.append(enchants).append(' ');
		return sb.toString().trim();
	}
}
