/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

public class Items {
	public static final Item BOW = Item.getById(261);
	public static final Item GOLD_INGOT = Item.getById(266);
	public static final Item LEATHER_HELMET = Item.getById(298);
	public static final Item LEATHER_CHESTPLATE = Item.getById(299);
	public static final Item LEATHER_LEGGINGS = Item.getById(300);
	public static final Item LEATHER_BOOTS = Item.getById(301);
	public static final Item IRON_HELMET = Item.getById(306);
	public static final Item IRON_CHESTPLATE = Item.getById(307);
	public static final Item IRON_LEGGINGS = Item.getById(308);
	public static final Item IRON_BOOTS = Item.getById(309);
	public static final Item DIAMOND_HELMET = Item.getById(310);
	public static final Item DIAMOND_CHESTPLATE = Item.getById(311);
	public static final Item DIAMOND_LEGGINGS = Item.getById(312);
	public static final Item DIAMOND_BOOTS = Item.getById(313);
}
