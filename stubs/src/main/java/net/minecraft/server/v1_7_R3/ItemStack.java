/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A stack of an item with its damage value, enchantments (by id), name and lore. */
public final class ItemStack {
	private final Item item;
	public int count;
	private int damage;
	private final Map<Integer, Integer> enchantments = new LinkedHashMap<Integer, Integer>();
	private String name;
	private List<String> lore;

	public ItemStack(Item item) {
		this(item, 1);
	}

	public ItemStack(Item item, int count) {
		this(item, count, 0);
	}

	public ItemStack(Item item, int count, int damage) {
		this.item = item;
		this.count = count;
		this.damage = damage;
	}

	public Item getItem() { return item; }
	public int getData() { return damage; }
	public void setData(int damage) { this.damage = damage; }

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment.id, level);
	}

	public Map<Integer, Integer> getEnchantments() { return new LinkedHashMap<Integer, Integer>(enchantments); }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public List<String> getLore() { return lore == null ? null : new ArrayList<String>(lore); }
	public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<String>(lore); }
}
