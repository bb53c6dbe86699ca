/*
 * Builds the list of custom mobs for each wave of a lawn game and works out how long to wait
 * before the next wave. Counts per mob type come from sine and cosine curves of the wave number,
 * and some are scaled by the square root of the group size. Each mob's stats are scaled by a
 * log-shaped wave modifier and the fixed difficulty. nextWave is the step driver: it advances the
 * counter, rebuilds the modifier and the mob array, derives the delay from those mobs, and shows
 * the wave number as each player's level. The player and target lists are shared with the caller
 * and are never copied.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.mobs.CustomEntityChicken;
import com.galrevan.bvz.mobs.CustomEntityGiant;
import com.galrevan.bvz.mobs.CustomEntityZombie;

import java.util.ArrayList;

import net.minecraft.server.v1_7_R3.Entity;
import net.minecraft.server.v1_7_R3.EntityLiving;
import net.minecraft.server.v1_7_R3.GenericAttributes;
import net.minecraft.server.v1_7_R3.ItemStack;
import net.minecraft.server.v1_7_R3.Items;
import net.minecraft.server.v1_7_R3.MobEffect;
import net.minecraft.server.v1_7_R3.World;

import org.bukkit.entity.Player;

public class WaveHandler {
	/**
	 * Stays 0 until the first nextWave call, so the mob array built by the constructor uses wave 0
	 * counts.
	 */
	private int wave = 0;
	/**
	 * Milliseconds before the next wave. It is 10000 until the first nextWave and is then
	 * recomputed from the mobs of the wave just built.
	 */
	private int millisForWave = 10000;
	private double difficulty;
	/**
	 * Its size scales several mob counts, and every member's level is set to the wave number.
	 */
	private ArrayList<Player> group;
	/**
	 * Handed to each zombie and chicken; giants are built without it.
	 */
	private ArrayList<EntityLiving> targets;
	private Entity[] mobs;
	private World world;
	/**
	 * Stays 0.0 until nextWave sets it, and every stat builder multiplies by it.
	 */
	private double waveModifier;
	
	public WaveHandler(ArrayList<Player> group, ArrayList<EntityLiving> targets, World world, double difficulty) {
		this.targets = targets;
		this.world = world;
		this.group = group;
		this.difficulty = difficulty;
		calculateWave();
	}
	
	/**
	 * Each count getter is evaluated again on every loop check, but it depends only on wave and
	 * group size, so it is constant within one call. A zero or negative count adds nothing. The
	 * mob types are appended in a fixed order, basic zombies first and giants last.
	 */
	public void calculateWave() {
		ArrayList<Entity> entities = new ArrayList<Entity>();
		for(int i = 0; i < getBasicZombieCount(); i ++) entities.add(getBasicZombie());
		for(int i = 0; i < getFastZombieCount(); i ++) entities.add(getFastZombie());
		for(int i = 0; i < getFatZombieCount(); i ++) entities.add(getFatZombie());
		for(int i = 0; i < getBabyZombieCount(); i ++) entities.add(getBabyZombie());
		for(int i = 0; i < getInvisZombieCount(); i ++) entities.add(getInvisZombie());
		for(int i = 0; i < getArmLZombieCount(); i ++) entities.add(getArmLZombie());
		for(int i = 0; i < getArmIZombieCount(); i ++) entities.add(getArmIZombie());
		for(int i = 0; i < getArmDZombieCount(); i ++) entities.add(getArmDZombie());
		for(int i = 0; i < getChickJockCount(); i ++) entities.add(getChickJock());
		for(int i = 0; i < getGiantCount(); i ++) entities.add(getGiant());

		mobs = entities.toArray(new Entity[entities.size()]);
	}
	
	public int getMillisBetweenWaves() { 
		return millisForWave;
	}
	
	public Entity[] getMobsForCurrentWave() {
		return mobs;
	}
	
	public int getWave() {
		return wave;
	}
	
	/**
	 * Order matters: the modifier must be updated before calculateWave because the builders read
	 * it, and the delay loop must run after calculateWave so that it sums the new mobs. The cast
	 * in the loop holds because every builder returns a living entity.
	 */
	public void nextWave() {
		wave++;
		waveModifier = this.calculateWaveModifier();
		calculateWave();
		millisForWave = 0;
		// wave duration scales with the summed attribute value of all mobs in the wave
		for(Entity e : mobs) {
			millisForWave += (long)(((EntityLiving)e).getAttributeInstance(GenericAttributes.a).getValue());
		}
		// For example, three mobs whose attribute values sum to 60 give 60 × 300 = 18000 ms.
		millisForWave *= 300;
		for(Player p : group) p.setLevel(wave);
	}
	
	public CustomEntityZombie getBasicZombie() {
		// Each stat is the zombie default × wave modifier × difficulty. At wave 10 (modifier about
		// 1.201) with difficulty 1.5, every default is scaled by about 1.80.
		double health = CustomEntityZombie.getDefaultHealth()*getWaveModifier()*getDifficulty();
		double damage = CustomEntityZombie.getDefaultDamage()*getWaveModifier()*getDifficulty();
		double move = CustomEntityZombie.getDefaultMove()*getWaveModifier()*getDifficulty();
		return new CustomEntityZombie(world,targets,health,move,damage);
	}
	
	public CustomEntityZombie getFastZombie() {
		// Relative to a basic zombie: health ×1.2, damage ×0.8, and move ×0.81 from the two 0.9
		// factors.
		double health = CustomEntityZombie.getDefaultHealth()*getWaveModifier()*1.2*getDifficulty();
		double damage = CustomEntityZombie.getDefaultDamage()*getWaveModifier()*0.8*getDifficulty();
		double move = CustomEntityZombie.getDefaultMove()*0.9*getWaveModifier()*0.9*getDifficulty();
		return new CustomEntityZombie(world,targets,health,move,damage);	
	}
	
	public CustomEntityZombie getFatZombie() {
		// Relative to a basic zombie: health ×0.8, damage ×1.2, and move ×1.21 from the two 1.1
		// factors.
		double health = CustomEntityZombie.getDefaultHealth()*getWaveModifier()*0.8*getDifficulty();
		double damage = CustomEntityZombie.getDefaultDamage()*getWaveModifier()*1.2*getDifficulty();
		double move = CustomEntityZombie.getDefaultMove()*1.1*getWaveModifier()*1.1*getDifficulty();
		return new CustomEntityZombie(world,targets,health,move,damage);	
	}
	
	public CustomEntityZombie getBabyZombie() {
		// Move ×0.64, health ×0.4 and damage ×0.45 of the basic values, and the zombie is flagged
		// as a baby.
		double move = CustomEntityZombie.getDefaultMove()*0.8*getWaveModifier()*0.8*getDifficulty();
		double health = CustomEntityZombie.getDefaultHealth()*getWaveModifier()*0.4*getDifficulty();
		double damage = CustomEntityZombie.getDefaultDamage()*getWaveModifier()*0.45*getDifficulty();
		CustomEntityZombie zombie = new CustomEntityZombie(world,targets,health,move,damage);
		zombie.setBaby(true);
		return zombie;
	}
	
	public CustomEntityZombie getInvisZombie() {
		// Move ×0.81, with health and damage ×0.8. It also gets a long-lasting potion effect and
		// iron boots in equipment slot 1.
		double move = CustomEntityZombie.getDefaultMove()*0.9*getWaveModifier()*0.9*getDifficulty();
		double health = CustomEntityZombie.getDefaultHealth()*getWaveModifier()*0.8*getDifficulty();
		double damage = CustomEntityZombie.getDefaultDamage()*getWaveModifier()*0.8*getDifficulty();
		CustomEntityZombie zombie = new CustomEntityZombie(world,targets,health,move,damage);
		zombie.addEffect(new MobEffect(14,999999,0));
		zombie.setEquipment(1, new ItemStack(Items.IRON_BOOTS));
		return zombie;
	}
	
	public CustomEntityZombie getArmLZombie() {
		// The three armored variants share fat-zombie stats and fill equipment slots 1 to 4 with
		// boots, leggings, chestplate and helmet.
		CustomEntityZombie zombie = getFatZombie();
		zombie.setEquipment(1,new ItemStack(Items.LEATHER_BOOTS));
		zombie.setEquipment(2,new ItemStack(Items.LEATHER_LEGGINGS));
		zombie.setEquipment(3,new ItemStack(Items.LEATHER_CHESTPLATE));
		zombie.setEquipment(4,new ItemStack(Items.LEATHER_HELMET));
		return zombie;
	}
	
	public CustomEntityZombie getArmIZombie() {
		CustomEntityZombie zombie = getFatZombie();
		zombie.setEquipment(1,new ItemStack(Items.IRON_BOOTS));
		zombie.setEquipment(2,new ItemStack(Items.IRON_LEGGINGS));
		zombie.setEquipment(3,new ItemStack(Items.IRON_CHESTPLATE));
		zombie.setEquipment(4,new ItemStack(Items.IRON_HELMET));
		return zombie;
	}
	
	public CustomEntityZombie getArmDZombie() {
		CustomEntityZombie zombie = getFatZombie();
		zombie.setEquipment(1,new ItemStack(Items.DIAMOND_BOOTS));
		zombie.setEquipment(2,new ItemStack(Items.DIAMOND_LEGGINGS));
		zombie.setEquipment(3,new ItemStack(Items.DIAMOND_CHESTPLATE));
		zombie.setEquipment(4,new ItemStack(Items.DIAMOND_HELMET));
		return zombie;
	}
	
	public CustomEntityChicken getChickJock() {
		// The baby zombie is linked to the chicken through setPassengerOf, and only the chicken is
		// returned into the wave. ZombieHandler.spawnMob then spawns any passenger or vehicle of
		// what it spawns. The chicken's health is 1.6 × modifier × difficulty.
		CustomEntityZombie baby = getBabyZombie();
		double move = 0.2*getWaveModifier()*getDifficulty();
		double health = 4*getWaveModifier()*0.4*getDifficulty();
		CustomEntityChicken chick = new CustomEntityChicken(world,targets,health,move);
		baby.setPassengerOf(chick);
		return chick;
	}
	
	public CustomEntityGiant getGiant() {
		// Move ×0.8, health ×5 and damage ×3 of the zombie defaults. The giant is built without
		// the target list.
		double move = CustomEntityZombie.getDefaultMove()*getWaveModifier()*0.8*getDifficulty();
		double health = CustomEntityZombie.getDefaultHealth()*getWaveModifier()*5*getDifficulty();
		double damage = CustomEntityZombie.getDefaultDamage()*getWaveModifier()*3*getDifficulty();
		return new CustomEntityGiant(world, health, move, damage);
	}
	
	public double getWaveModifier() { return waveModifier; }
	
	/**
	 * At wave 1 the result is log10(0.011) + 2.9 ≈ 0.941, at wave 10 it is log10(0.02) + 2.9 ≈
	 * 1.201, and at wave 90 it is log10(0.1) + 2.9 = 1.9.
	 */
	public double calculateWaveModifier() { return Math.log10((wave+10)*0.001)+2.9; }
	public double getDifficulty() { return difficulty; }
	/**
	 * Four players give 2 and one player gives 1. An empty group gives 0, which zeroes every count
	 * that uses this value.
	 */
	public double getPlayerModifier() { return Math.sqrt(group.size()); }
	
	/**
	 * At wave 1 with 4 players: cos(1) × 1 × 0.3 + 1.5 ≈ 1.662, times 2 is 3.32, which truncates
	 * to 3.
	 */
	public int getBasicZombieCount() { return (int) (Math.abs((Math.cos(wave)*wave*0.3+1.5))*getPlayerModifier()); }
	public int getFastZombieCount() { return (int) Math.abs(((Math.sin(wave)*wave*0.1+0.5))*getPlayerModifier()); }
	public int getFatZombieCount() { return (int) Math.abs(((Math.cos(wave)*wave*0.1+0.5))*getPlayerModifier()); }
	/**
	 * Unlike the others, this count has no abs and no player modifier, so a negative result simply
	 * adds no babies.
	 */
	public int getBabyZombieCount() { return (int)(Math.cos(wave)*wave*0.1+0.5); }
	public int getInvisZombieCount() { return (int)Math.abs((Math.sin(wave)*wave*0.05+0.5)); }
	public int getArmLZombieCount() { return (int)Math.abs((Math.cos(wave)*wave*0.1+0.5)); }
	public int getArmIZombieCount() { return (int)Math.abs((Math.sin(wave)*wave*0.03+0.5)); }
	/**
	 * These single-type counts reach 1 only once the absolute value of the oscillating term plus
	 * 0.5 is at least 1. Here wave × 0.015 must reach 0.5, which cannot happen before wave 34.
	 */
	public int getArmDZombieCount() { return (int)Math.abs((Math.sin(wave)*wave*0.015+0.5)); }
	public int getChickJockCount() { return (int)Math.abs((Math.cos(wave)*wave*0.035+0.5)); }
	public int getGiantCount(){ 
		// A giant appears only on multiples of 20: wave 20 gives 21 / 20 = 1 and wave 40 gives 2.
		// Wave 0 gives 1 / 20 = 0.
		if(wave % 20 == 0) return ((wave + 1)/20);
		
		return 0;
	}
}
