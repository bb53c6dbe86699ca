/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_7_R3.entity.CraftLivingEntity;

/** Health, attributes, effects and equipment (0 hand, 1 boots, 2 leggings, 3 chestplate, 4 helmet). */
public abstract class EntityLiving extends Entity {
	private final Map<IAttribute, AttributeInstance> attributes = new HashMap<IAttribute, AttributeInstance>();
	private float health;
	protected int expToDrop;
	private final ItemStack[] equipment = new ItemStack[5];
	private final List<MobEffect> effects = new ArrayList<MobEffect>();
	private EntityLiving lastDamager;

	public EntityLiving(World world) {
		super(world);
		for (IAttribute a : GenericAttributes.ALL) attributes.put(a, new AttributeInstance(a));
		getAttributeInstance(GenericAttributes.a).setValue(getDefaultMaxHealth());
		health = getMaxHealth();
	}

	/** The max health a new mob of this kind starts with. */
	protected double getDefaultMaxHealth() {
		return 20;
	}

	public AttributeInstance getAttributeInstance(IAttribute attribute) {
		return attributes.get(attribute);
	}

	public float getHealth() { return health; }

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeInstance(GenericAttributes.a).getValue();
	}

	@Override
	public boolean isAlive() {
		return !dead && health > 0;
	}

	public void addEffect(MobEffect effect) {
		effects.add(effect);
	}

	public void setEquipment(int slot, ItemStack item) {
		equipment[slot] = item;
	}

	public ItemStack getEquipment(int slot) {
		return equipment[slot];
	}

	/** Remembers who last hurt this mob. */
	public void b(EntityLiving damager) {
		lastDamager = damager;
	}

	@Override
	protected org.bukkit.entity.Entity createBukkitEntity() {
		return new CraftLivingEntity(this);
	}
}
