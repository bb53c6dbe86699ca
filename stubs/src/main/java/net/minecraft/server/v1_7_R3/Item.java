/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.HashMap;
import java.util.Map;

/** An item kind by its id, one instance per id. */
public class Item {
	private static final Map<Integer, Item> BY_ID = new HashMap<Integer, Item>();
	private final int id;

	protected Item(int id) {
		this.id = id;
	}

	public static synchronized Item getById(int id) {
		Item item = BY_ID.get(id);
		if (item == null) {
			item = new Item(id);
			BY_ID.put(id, item);
		}
		return item;
	}

	public static int getId(Item item) {
		return item.id;
	}
}
