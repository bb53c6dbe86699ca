/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
	public static final Enchantment DURABILITY = new Enchantment(34, "DURABILITY");
	public static final Enchantment ARROW_DAMAGE = new Enchantment(48, "ARROW_DAMAGE");
	public static final Enchantment ARROW_FIRE = new Enchantment(50, "ARROW_FIRE");
	public static final Enchantment ARROW_INFINITE = new Enchantment(51, "ARROW_INFINITE");

	private final int id;
	private final String name;

	protected Enchantment(int id, String name) {
		this.id = id;
		this.name = name;
		BY_ID.put(id, this);
	}

	public int getId() { return id; }
	public String getName() { return name; }

	public static Enchantment getById(int id) {
		return BY_ID.get(id);
	}

	@Override
	public String toString() {
		return name;
	}
}
