/*
 * Builds a chicken whose goals are rebuilt to go after CustomEntityVillager entities. The full
 * constructor empties both goal selectors by reflection, registers its own float, melee, movement,
 * look and targeting goals, then overwrites attributes and current health. The two-argument
 * constructor only fills in default numbers. The World-only constructor leaves the vanilla chicken
 * unchanged with modified false.
 */
package com.galrevan.bvz.mobs;

import java.lang.reflect.Field;
import java.util.ArrayList;

import net.minecraft.server.v1_7_R3.EntityChicken;
import net.minecraft.server.v1_7_R3.EntityLiving;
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
 * Use the CustomEntityChicken(World, ArrayList<EntityLiving>) to create a special chicken.
 */
public class CustomEntityChicken extends EntityChicken {
	/**
	 * Set to true only by the full constructor; it stays false for chickens made with World alone.
	 */
	boolean modified;

	public CustomEntityChicken(World world) {
		super(world);
	}

	public CustomEntityChicken(World world, ArrayList<EntityLiving> validTargets) {
		// The defaults are 4.0 for health and 0.25 for speed.
		this(world, validTargets, 4.0D, 0.25D);
	}

	@SuppressWarnings("rawtypes")
	public CustomEntityChicken(World world, ArrayList<EntityLiving> validTargets, double health, double speed) {
		super(world);
		modified = true;

		// Swaps fields b and c of both selectors for new empty UnsafeLists, which drops whatever
		// the superclass constructor stored there before the goals below are registered. If a
		// field lookup fails, the stack trace is printed and construction carries on.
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
		// The chicken drops no experience.
		expToDrop = 0;

		getNavigation().b(true);

		goalSelector.a(0, new PathfinderGoalFloat(this));

		goalSelector.a(4, new PathfinderGoalMeleeAttack(this, CustomEntityVillager.class, 1D, true));

		goalSelector.a(5, new PathfinderGoalMoveTowardsRestriction(this, 1D));

		goalSelector.a(6, new PathfinderGoalMoveThroughVillage(this, 1D, false));

		goalSelector.a(8, new PathfinderGoalLookAtPlayer(this, CustomEntityVillager.class, 8.0F));

		targetSelector.a(2, new PathfinderGoalNearestAttackableTarget(this, CustomEntityVillager.class, 0, false));

		// Attribute a and current health receive the same number; for example, 4.0 from the
		// two-argument constructor becomes setHealth(4.0F).
		getAttributeInstance(GenericAttributes.a).setValue(health);
		setHealth((float) health);
		getAttributeInstance(GenericAttributes.b).setValue(100000000.0D);
		getAttributeInstance(GenericAttributes.d).setValue(speed);
	}
}
