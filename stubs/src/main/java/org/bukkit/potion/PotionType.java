/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.potion;

public enum PotionType {
	REGEN(1), SPEED(2), FIRE_RESISTANCE(3), INSTANT_HEAL(5);

	private final int damageValue;

	PotionType(int damageValue) {
		this.damageValue = damageValue;
	}

	public int getDamageValue() { return damageValue; }
}
