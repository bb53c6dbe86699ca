package com.galrevan.bvz.mobs;

import java.lang.reflect.Field;
import java.util.Map;

import net.minecraft.server.v1_7_R3.EntityChicken;
import net.minecraft.server.v1_7_R3.EntityGiantZombie;
import net.minecraft.server.v1_7_R3.EntityInsentient;
import net.minecraft.server.v1_7_R3.EntityTypes;
import net.minecraft.server.v1_7_R3.EntityVillager;
import net.minecraft.server.v1_7_R3.EntityZombie;

/**
 * Registers the custom mobs under the name and id of the vanilla mob each one extends, so the
 * server handles them as those mobs. Call registerEntities before any is spawned and
 * unregisterEntities to put the vanilla classes back.
 */
public enum CustomEntityType {
	ZOMBIE("Zombie", 54, EntityZombie.class, CustomEntityZombie.class),
	VILLAGER("Villager", 120, EntityVillager.class, CustomEntityVillager.class),
	VILLAGER_TRADER("Villager", 120, EntityVillager.class, CustomEntityVillagerTrader.class),
	CHICKEN("Chicken", 93, EntityChicken.class, CustomEntityChicken.class),
	GIANT("Giant", 53, EntityGiantZombie.class, CustomEntityGiant.class);

	private String name;
	private int id;
	private Class<? extends EntityInsentient> nmsClass;
	private Class<? extends EntityInsentient> customClass;

	private CustomEntityType(String name, int id, Class<? extends EntityInsentient> nmsClass,
			Class<? extends EntityInsentient> customClass) {
		this.name = name;
		this.id = id;
		this.nmsClass = nmsClass;
		this.customClass = customClass;
	}

	/**
	 * Puts each custom class in all five maps. Both villagers share one name and id, so the
	 * name and id lead to the one registered last.
	 */
	@SuppressWarnings("unchecked")
	public static void registerEntities() {
		for (CustomEntityType entity : values()) {
			try {
				getMap("c").put(entity.name, entity.customClass);
				getMap("d").put(entity.customClass, entity.name);
				getMap("e").put(entity.id, entity.customClass);
				getMap("f").put(entity.customClass, entity.id);
				getMap("g").put(entity.name, entity.id);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}

	/**
	 * Removes the custom classes and maps each name and id to the vanilla class again.
	 */
	@SuppressWarnings("unchecked")
	public static void unregisterEntities() {
		for (CustomEntityType entity : values()) {
			try {
				getMap("d").remove(entity.customClass);
				getMap("f").remove(entity.customClass);
				getMap("c").put(entity.name, entity.nmsClass);
				getMap("e").put(entity.id, entity.nmsClass);
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}

	@SuppressWarnings("rawtypes")
	private static Map getMap(String fieldName) throws Exception {
		Field field = EntityTypes.class.getDeclaredField(fieldName);
		field.setAccessible(true);
		return (Map) field.get(null);
	}
}
