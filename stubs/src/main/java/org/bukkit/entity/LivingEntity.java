/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private double health = 20;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private Player killer;
	private boolean removeWhenFarAway = true;

	protected LivingEntity(Location location) {
		super(location);
	}

	public double getHealth() { return health; }
	/**
	 * Stores any value, where CraftBukkit throws IllegalArgumentException below zero or above the
	 * maximum.
	 */
	public void setHealth(double health) { this.health = health; }
	/**
	 * Always 20 here, where a real mob's maximum depends on its type.
	 */
	public double getMaxHealth() { return 20; }
	public Player getKiller() { return killer; }
	/** Set by the host before a death it caused is announced. */
	public void setKiller(Player killer) { this.killer = killer; }
	public void setRemoveWhenFarAway(boolean remove) { this.removeWhenFarAway = remove; }

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public boolean addPotionEffects(Collection<PotionEffect> add) {
		for (PotionEffect e : add) addPotionEffect(e);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<PotionEffect>(effects.values());
	}

	public EntityEquipment getEquipment() {
		ItemStack[] none = new ItemStack[4];
		for (int i = 0; i < 4; i++) none[i] = new ItemStack(Material.AIR, 0);
		return new EntityEquipment(none);
	}
}
