/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.HashMap;
import java.util.Map;

public class Enchantment {
	private static final Map<Integer, Enchantment> BY_ID = new HashMap<Integer, Enchantment>();
	public static final Enchantment ARROW_FIRE = new Enchantment(50);
	public static final Enchantment ARROW_INFINITE = new Enchantment(51);
	public final int id;

	protected Enchantment(int id) {
		this.id = id;
		BY_ID.put(id, this);
	}

	public static synchronized Enchantment byId(int id) {
		Enchantment e = BY_ID.get(id);
		return e != null ? e : new Enchantment(id);
	}
}
