/*
 * Builds a giant that fights CustomEntityVillager mobs. The four-argument constructor uses
 * reflection to swap the fields b and c of both goal selectors for new empty lists. It then adds
 * float, melee, movement and look goals plus one target goal, all naming the villager class, and
 * applies the given health, speed and damage. CustomEntityType registers this class under the
 * giant name and id.
 */
package com.galrevan.bvz.mobs;

import java.lang.reflect.Field;

import net.minecraft.server.v1_7_R3.EntityGiantZombie;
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
 * Use the CustomEntityGiant(World, double, double, double) to create a
 * special giant.
 */
public class CustomEntityGiant extends EntityGiantZombie {

	/**
	 * Only the superclass setup runs, so a giant built this way keeps its inherited goals and
	 * attributes.
	 */
	public CustomEntityGiant(World world) {
		super(world);
	}

	@SuppressWarnings("rawtypes")
	public CustomEntityGiant(World world, double health, double speed, double damage) {
		super(world);

		// Both fields are replaced before any goal is added below, so the later goals go into the
		// new lists.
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
		// Killing this giant yields no experience.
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

		getAttributeInstance(GenericAttributes.a).setValue(health);
		// The current health is also set, narrowed from double to float, so a value such as 150.5
		// becomes 150.5f.
		setHealth((float) health);
		getAttributeInstance(GenericAttributes.b).setValue(100000000.0D);
		getAttributeInstance(GenericAttributes.d).setValue(speed);
		getAttributeInstance(GenericAttributes.e).setValue(damage);
	}
}
