/*
 * Defines a villager whose behaviour is switched by the modified flag. When the flag is set, the
 * overrides of a, b and t short-circuit instead of calling the superclass. The boolean constructor
 * also empties both goal selectors and sets attribute c to 100000. Trades live in the superclass's
 * private field bu, which clearTrades and addTrade reach by reflection, creating the list when it
 * is null. createChild returns null for every instance.
 */
package com.galrevan.bvz.mobs;

import java.lang.reflect.Field;

import net.minecraft.server.v1_7_R3.EntityAgeable;
import net.minecraft.server.v1_7_R3.EntityHuman;
import net.minecraft.server.v1_7_R3.EntityLiving;
import net.minecraft.server.v1_7_R3.EntityVillager;
import net.minecraft.server.v1_7_R3.GenericAttributes;
import net.minecraft.server.v1_7_R3.MerchantRecipe;
import net.minecraft.server.v1_7_R3.MerchantRecipeList;
import net.minecraft.server.v1_7_R3.PathfinderGoalSelector;
import net.minecraft.server.v1_7_R3.World;

import org.bukkit.craftbukkit.v1_7_R3.util.UnsafeList;

/**
 * Use the CustomEntityVillager(World, boolean) constructor to create special villager.
 */
public class CustomEntityVillager extends EntityVillager {
	/**
	 * Defaults to false, so the World and World,int constructors give villagers that defer to the
	 * superclass in a, b and t.
	 */
	boolean modified;

	public CustomEntityVillager(World world) {
		super(world);
	}

	public CustomEntityVillager(World world, int i) {
		super(world, i);
	}

	public EntityAgeable createChild(EntityAgeable entityageable) {
		return null;
	}

	@SuppressWarnings("rawtypes")
	public CustomEntityVillager(World world, boolean modified) {
		super(world);
		// Stored before the selector lists are replaced, so the flag holds even when the
		// reflection below fails.
		this.modified = modified;

		// Replaces b and c of both selectors with new empty UnsafeLists, which discards what the
		// superclass constructor stored. No goals are added back, and a lookup failure only prints
		// a stack trace.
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

		super.getAttributeInstance(GenericAttributes.c).setValue(100000.0D);
	}

	@Override
	public boolean a(EntityHuman entityhuman) {
		// Modified villagers return false without calling the superclass.
		if (modified) return false;
		return super.a(entityhuman);
	}

	@Override
	public void b(EntityLiving entityliving) {
		// Modified villagers ignore the call entirely.
		if (!modified)
			super.b(entityliving);
	}

	@Override
	public String t() {
		// Returns null for modified villagers and otherwise the superclass's value.
		if (modified) return null;
		return super.t();
	}

	public void clearTrades() {
		try {
            Field buField = EntityVillager.class.getDeclaredField("bu");
            buField.setAccessible(true);
            // An existing list is emptied in place, so anyone holding the same reference sees no
            // trades. A null field gets a new empty list instead. A reflection error is printed
            // and leaves the trades as they were.
            MerchantRecipeList trades = (MerchantRecipeList) buField.get(this);
            if (trades != null) {
            	trades.clear();
            } else {
            	buField.set(this, new MerchantRecipeList());
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
	}

	public void addTrade(MerchantRecipe mr) {
		try {
            Field buField = EntityVillager.class.getDeclaredField("bu");
            buField.setAccessible(true);
            // Creates the list on first use so the add below never meets null; for example, two
            // calls on a fresh villager leave a list of two recipes. On a reflection error the
            // trace is printed and the recipe is not stored.
            if (buField.get(this) == null) {
            	buField.set(this, new MerchantRecipeList());
            }
            MerchantRecipeList trades = (MerchantRecipeList) buField.get(this);
            trades.add(mr);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
	}
}
