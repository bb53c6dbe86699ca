/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

/**
 * Lists only some of Bukkit's materials, so getMaterial gives null for ids the real enum knows but
 * this stub leaves out.
 */
public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), BEDROCK(7), SAND(12), GLASS(20), SPONGE(19),
	DISPENSER(23), WOOL(35), GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57), FENCE(85), NETHERRACK(87),
	GLOWSTONE(89), EMERALD_BLOCK(133),
	BOW(261, 1), ARROW(262), GOLD_INGOT(266),
	LEATHER_HELMET(298, 1), LEATHER_CHESTPLATE(299, 1), LEATHER_LEGGINGS(300, 1), LEATHER_BOOTS(301, 1),
	IRON_HELMET(306, 1), IRON_CHESTPLATE(307, 1), IRON_LEGGINGS(308, 1), IRON_BOOTS(309, 1),
	DIAMOND_HELMET(310, 1), DIAMOND_CHESTPLATE(311, 1), DIAMOND_LEGGINGS(312, 1), DIAMOND_BOOTS(313, 1),
	POTION(373, 1), BOOK_AND_QUILL(386, 1), WRITTEN_BOOK(387, 1);

	private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();
	static {
		for (Material m : values()) BY_ID.put(m.id, m);
	}
	private final int id;
	private final int maxStack;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int maxStack) {
		this.id = id;
		this.maxStack = maxStack;
	}

	public int getId() { return id; }
	public int getMaxStackSize() { return maxStack; }

	public static Material getMaterial(int id) {
		return BY_ID.get(id);
	}
}
