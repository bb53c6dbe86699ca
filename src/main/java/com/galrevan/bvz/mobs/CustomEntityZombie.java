/*
 * Builds a zombie that targets CustomEntityVillager entities. The full constructor empties both
 * goal selectors by reflection, installs its own goals, and overwrites attributes a, b, d and e
 * from its arguments. While modified is true, the overridden e() undoes any change that the
 * superclass update makes to fireTicks. The static getters supply default numbers; the
 * two-argument constructor uses the health and damage ones.
 */
package com.galrevan.bvz.mobs;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.v1_7_R3.EntityLiving;
import net.minecraft.server.v1_7_R3.EntityZombie;
import net.minecraft.server.v1_7_R3.GenericAttributes;
import net.minecraft.server.v1_7_R3.PathfinderGoalFloat;
import net.minecraft.server.v1_7_R3.PathfinderGoalLookAtPlayer;
import net.minecraft.server.v1_7_R3.PathfinderGoalMeleeAttack;
import net.minecraft.server.v1_7_R3.PathfinderGoalMoveThroughVillage;
import net.minecraft.server.v1_7_R3.PathfinderGoalMoveTowardsRestriction;
import net.minecraft.server.v1_7_R3.PathfinderGoalNearestAttackableTarget;
import net.minecraft.server.v1_7_R3.PathfinderGoalSelector;
import net.minecraft.server.v1_7_R3.World;

import org.bukkit.craftbukkit.v1_7_R3.util.UnsafeList;

/**
 * Use the CustomEntityZombie(World, ArrayList<EntityLiving>) to create a
 * special zombie.
 */
public class CustomEntityZombie extends EntityZombie {
	/**
	 * True only after the full constructor; the World-only constructor leaves it false, which
	 * turns off the fire guard in e().
	 */
	boolean modified;

	public CustomEntityZombie(World world) {
		super(world);
	}

	public CustomEntityZombie(World world, ArrayList<EntityLiving> validTargets) {
		// Resolves to health 20.0, speed 0.23000000417232513 and damage 1.0.
		this(world, validTargets, getDefaultHealth(), 0.23000000417232513D,
				getDefaultDamage());
	}

	@SuppressWarnings("rawtypes")
	public CustomEntityZombie(World world, ArrayList<EntityLiving> validTargets,
			double health, double speed, double damage) {
		super(world);
		modified = true;

		// Fields b and c of both selectors become new empty UnsafeLists, which discards the
		// superclass constructor's entries before the goals below are added. A failed lookup
		// prints a stack trace and construction continues.
		try {
			Field bField = PathfinderGoalSelector.class.getDeclaredField("b");
			bField.setAccessible(true);
			Field cField = PathfinderGoalSelector.class.getDeclaredField("c");
			cField.setAccessible(true);

			bField.set(goalSelector, new UnsafeList());
			bField.set(targetSelector, new UnsafeList());
			cField.set(goalSelector, new UnsafeList());
			cField.set(targetSelector, new UnsafeList());
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		expToDrop = 0;

		getNavigation().b(true);

		goalSelector.a(0, new PathfinderGoalFloat(this));

		goalSelector.a(4, new PathfinderGoalMeleeAttack(this,
				CustomEntityVillager.class, 1D, true));

		goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1D));

		goalSelector.a(6, new PathfinderGoalMoveThroughVillage(this, 1D, false));

		goalSelector.a(8, new PathfinderGoalLookAtPlayer(this,
				CustomEntityVillager.class, 8.0F));

		targetSelector.a(2, new PathfinderGoalNearestAttackableTarget(this,
				CustomEntityVillager.class, 0, false));

		// Attribute a and current health share one value, 20.0 by default, and attribute e takes
		// the damage argument.
		getAttributeInstance(GenericAttributes.a).setValue(health);
		setHealth((float) health);
		getAttributeInstance(GenericAttributes.b).setValue(100000000.0D);
		getAttributeInstance(GenericAttributes.d).setValue(speed);
		getAttributeInstance(GenericAttributes.e).setValue(damage);
	}

	@Override
	public void e() {
		// Keep the zombie from catching fire (e.g. in daylight) while modified
		int previousFireTicks = this.fireTicks;
		// The snapshot is taken before super.e() so any change it makes can be reverted.
		super.e();
		// Any change is reverted, not only ignition. A value of 0 that becomes 160 goes back to 0,
		// and a value of 100 that drops to 99 is put back to 100. The direct assignment comes
		// after setOnFire so the exact earlier tick count is stored, whatever setOnFire wrote.
		if (previousFireTicks != this.fireTicks && modified) {
			this.setOnFire(previousFireTicks);
			this.fireTicks = previousFireTicks;
		}
	}

	public static double getDefaultHealth() {
		// Health used by the two-argument constructor.
		return 20D;
	}

	public static double getDefaultMove() {
		// Returns 0.22000000417232513, for callers to pass as the speed argument of the full
		// constructor.
		return 0.22000000417232513D;
	}

	public static double getDefaultDamage() {
		// Damage used by the two-argument constructor.
		return 1.0;
	}
}
