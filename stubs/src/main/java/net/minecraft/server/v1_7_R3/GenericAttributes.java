/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

/** a max health, b follow range, c knockback resistance, d movement speed, e attack damage. */
public class GenericAttributes {
	public static final IAttribute a = new IAttribute("generic.maxHealth", 20);
	public static final IAttribute b = new IAttribute("generic.followRange", 32);
	public static final IAttribute c = new IAttribute("generic.knockbackResistance", 0);
	public static final IAttribute d = new IAttribute("generic.movementSpeed", 0.7);
	public static final IAttribute e = new IAttribute("generic.attackDamage", 2);
	static final IAttribute[] ALL = { a, b, c, d, e };
}
