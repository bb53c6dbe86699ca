/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.HashMap;
import java.util.Map;

/** Named values; a trade read from one takes its stacks from "buy", "buyB" and "sell". */
public class NBTTagCompound {
	private final Map<String, Object> map = new HashMap<String, Object>();

	public void set(String key, Object value) {
		map.put(key, value);
	}

	public Object get(String key) {
		return map.get(key);
	}
}
