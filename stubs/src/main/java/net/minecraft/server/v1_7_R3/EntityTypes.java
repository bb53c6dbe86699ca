/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.HashMap;
import java.util.Map;

/**
 * The entity type registry: c name to class, d class to name, e id to class, f class to id, g name
 * to id. The server names a mob by its class here.
 */
@SuppressWarnings("rawtypes")
public class EntityTypes {
	private static Map<String, Class> c = new HashMap<String, Class>();
	private static Map<Class, String> d = new HashMap<Class, String>();
	private static Map<Integer, Class> e = new HashMap<Integer, Class>();
	private static Map<Class, Integer> f = new HashMap<Class, Integer>();
	private static Map<String, Integer> g = new HashMap<String, Integer>();

	static {
		a(EntityGiantZombie.class, "Giant", 53);
		a(EntityZombie.class, "Zombie", 54);
		a(EntityChicken.class, "Chicken", 93);
		a(EntityVillager.class, "Villager", 120);
	}

	private static void a(Class type, String name, int id) {
		c.put(name, type);
		d.put(type, name);
		e.put(id, type);
		f.put(type, id);
		g.put(name, id);
	}

	/** The registered name of the entity's class, or null when its class is not registered. */
	public static String b(Entity entity) {
		return d.get(entity.getClass());
	}

	/** The registered id of the entity's class, or 0. */
	public static int a(Entity entity) {
		Integer id = f.get(entity.getClass());
		return id == null ? 0 : id;
	}
}
