/*
 * Runs the mobs on a lawn region bounded by two corner locations, driven by a periodic
 * update(elapsed) call. start scans the region for spawn-marker blocks, creates the WaveHandler
 * and registers this class for damage and death events, so start must run before update or close.
 * Each update moves strays back to a random spawn point, drops dead mobs and redraws name-tag
 * health bars. When the lawn is empty it also shortens the wait, then spawns the next wave once
 * the delay passes. close removes every tracked mob, unregisters the handlers and stores the wave
 * reached in the EndGameData.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.functions.Bounds;
import com.galrevan.bvz.functions.Box;
import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.game.PlayerGroup;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.server.v1_7_R3.DistanceComparator;
import net.minecraft.server.v1_7_R3.Entity;
import net.minecraft.server.v1_7_R3.EntityCreature;
import net.minecraft.server.v1_7_R3.EntityInsentient;
import net.minecraft.server.v1_7_R3.EntityLiving;
import net.minecraft.server.v1_7_R3.World;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Note;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class ZombieHandler implements Listener, GameObject {
	
	/**
	 * Block type whose top marks a spawn point. The field is static and not final, so changing it
	 * affects every instance.
	 */
	public static Material ZOMBIE_SPAWN_BLOCK = Material.EMERALD_BLOCK;
	/**
	 * Turns entity width into a bar count by truncation. A width of 1.5 gives 49 bars, because the
	 * ratio is just under 100/3.
	 */
	public static final double WIDTH_TO_BARS_IN_NAME_RATIO = 33.3333333333;
	
	/**
	 * Filled by start; update and spawning pick from it at random.
	 */
	private ArrayList<Location> locs;
	/**
	 * Null until start runs.
	 */
	private WaveHandler wave;
	private double difficulty;
	
	private Bounds box;
	/**
	 * Holds every spawned entity, riders and mounts included. The event handlers recognise their
	 * mobs by matching UUIDs against this list.
	 */
	private ArrayList<Entity> mobs;
	
	private PlayerGroup group;
	
	/**
	 * Shared with the WaveHandler and re-sorted by distance on each spawn.
	 */
	private ArrayList<EntityLiving> targets;
	private PlayerHandler players;
	private Location p1;
	private Location p2;
	private JavaPlugin plugin;
	private EndGameData egd;
	
	public ZombieHandler(Location pos1, Location pos2, JavaPlugin plugin, ArrayList<EntityLiving> targets, PlayerGroup players, PlayerHandler playerHandler, double difficulty, EndGameData egd) {
		this.targets = targets;
		this.players = playerHandler;
		this.plugin = plugin;
		this.difficulty = difficulty;
		this.p1 = pos1;
		this.p2 = pos2;
		this.locs = new ArrayList<Location>();
		box = new Box(pos1, pos2);
		mobs = new ArrayList<Entity>();
		group = players;
		this.egd = egd;
	}
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e){
		// Damage from a player in the handler's list, whether direct or from that player's
		// projectile, plays a note for that player. Damage from any other player is cancelled, and
		// non-player damage is left untouched.
		for(int i = 0; i < mobs.size(); i ++){
			if(mobs.get(i).getUniqueID().equals(e.getEntity().getUniqueId())){
				Player damager = null;
				if(e.getDamager() instanceof Player) damager = (Player)e.getDamager();
				else if(e.getDamager() instanceof Projectile && ((Projectile)e.getDamager()).getShooter() instanceof Player) damager = (Player) ((Projectile)e.getDamager()).getShooter();

				if(damager != null && players.getPlayers().contains(damager)) damager.playNote(damager.getLocation(), Instrument.PIANO, new Note(1,Note.Tone.C,true));
				if(damager != null && !players.getPlayers().contains(damager)) e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onDeath(EntityDeathEvent e){
		// A matched mob drops no experience, items or armor. Its tag becomes an all-red bar
		// between skulls, and it is removed from tracking and passed with its killer to
		// PlayerHandler.onDeath.
		for(int i = 0; i < mobs.size(); i ++){
			if(mobs.get(i).getUniqueID().equals(e.getEntity().getUniqueId())){
				e.setDroppedExp(0);
				while(e.getDrops().size() > 0) e.getDrops().remove(0);
				EntityEquipment armor = e.getEntity().getEquipment();
				armor.setArmorContents(new ItemStack[4]);
				((EntityInsentient)mobs.get(i)).setCustomNameVisible(true);
				int bars = (int) (mobs.get(i).width*WIDTH_TO_BARS_IN_NAME_RATIO);
				String name = ChatColor.WHITE+"\u2620"+ChatColor.RED;
				for(int bar = 0; bar < bars; bar ++) name += "|";
				name += ChatColor.WHITE+"\u2620";
				((EntityInsentient)mobs.get(i)).setCustomName(name);
				players.onDeath(mobs.remove(i),e.getEntity().getKiller());
			}
		}
	}
	
	/**
	 * The spawn points and WaveHandler must exist before events are registered, because the
	 * handlers and update use them. The NMS world is taken from the first corner.
	 */
	public void start(){
		locs = calculatePoints();
		wave = new WaveHandler(group, targets, ((CraftWorld)p1.getWorld()).getHandle(), difficulty);
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Assumes start has run, since it reads the wave number from the WaveHandler.
	 */
	@Override
	public void close() {
		while(mobs.size() > 0){
			mobs.remove(0).die();
		}
		EntityDeathEvent.getHandlerList().unregister(this);
		EntityDamageByEntityEvent.getHandlerList().unregister(this);
		egd.setWave(wave.getWave());
	}
	
	public ArrayList<Entity> getZombies(){
		return mobs;
	}
	
	/**
	 * On each axis the scan starts at the lower corner block and stops just before the higher one,
	 * so corners 10 and 14 on x scan x = 10 to 13. Corners that share a coordinate on any axis
	 * yield no points. Each point is the block's centre, one block above its base.
	 */
	public ArrayList<Location> calculatePoints(){
		ArrayList<Location> locs = new ArrayList<Location>();
		int lowX = 0;
		int lowY = 0;
		int lowZ = 0;
		
		if(p1.getX() < p2.getX()) lowX = p1.getBlockX();
		else lowX = p2.getBlockX();
		
		if(p1.getY() < p2.getY()) lowY = p1.getBlockY();
		else lowY = p2.getBlockY();
		
		if(p1.getZ() < p2.getZ()) lowZ = p1.getBlockZ();
		else lowZ = p2.getBlockZ();
		
		for(int x = lowX; x < (lowX + Math.abs(p1.getBlockX() - p2.getBlockX())); x ++)
			for(int y = lowY; y < (lowY + Math.abs(p1.getBlockY() - p2.getBlockY())); y ++)
				for(int z = lowZ; z < (lowZ + Math.abs(p1.getBlockZ() - p2.getBlockZ())); z ++)
					if(p1.getWorld().getBlockAt(x,y,z).getType() == ZOMBIE_SPAWN_BLOCK)
						locs.add(new Location(p1.getWorld(),x+0.5,y+1,z+0.5));
		return locs;
	}
	
	/**
	 * The entity is added to mobs before any recursion so that the passenger and vehicle checks
	 * below do not spawn it twice. A chicken jockey therefore spawns the chicken and then its baby
	 * rider at the same location. The entity is placed one block above the given location, the
	 * shared targets are sorted nearest-first, and a creature targets the closest one.
	 */
	public Entity spawnMob(Location loc, Entity customEntity){
		mobs.add(customEntity);
		World mcWorld = ( (CraftWorld) loc.getWorld() ).getHandle();
		customEntity.setPosition(loc.getX(), loc.getY() + 1, loc.getZ());
		mcWorld.addEntity(customEntity, CreatureSpawnEvent.SpawnReason.CUSTOM);
		
		DistanceComparator dist = new DistanceComparator(customEntity);
		Collections.sort(targets,dist);

		((LivingEntity) customEntity.getBukkitEntity()).setRemoveWhenFarAway(false);
		if(customEntity instanceof EntityCreature && targets.size() > 0) {
			((EntityCreature)customEntity).setTarget(targets.get(0));
		}
		if(customEntity.passenger != null && !mobs.contains(customEntity.passenger)) spawnMob(loc,customEntity.passenger);
		if(customEntity.vehicle != null && !mobs.contains(customEntity.vehicle)) spawnMob(loc,customEntity.vehicle);
		return customEntity;
	}
	
	/**
	 * Ensures the wait is shortened only once per cleared lawn.
	 */
	private boolean endOfWave = false;
	/**
	 * Milliseconds since the last wave spawned.
	 */
	private long time = 0L;
	
	@Override
	public void update(int elapsed) {
		time += elapsed;
		if(mobs != null){
			for(int i = 0; i < mobs.size(); i ++){
				// A mob outside the box is moved, together with its mount and rider, to a random
				// spawn point. Its health bar is skipped for this tick.
				if(!box.isIn(mobs.get(i).getBukkitEntity())){
					teleportWithVehicle(mobs.get(i).getBukkitEntity(), locs.get((int)(Math.random()*locs.size())));
					continue;
				}
				// Decrementing i keeps the element that shifted into this index from being
				// skipped.
				if(!mobs.get(i).isAlive()){
					mobs.remove(i);
					i--;
					continue;
				}
				
				// health bar: green part for remaining health, red part for lost health
				((EntityInsentient)mobs.get(i)).setCustomNameVisible(true);
				int bars = (int) (mobs.get(i).width*WIDTH_TO_BARS_IN_NAME_RATIO);
				String name = ChatColor.GREEN + "";
				// Rounds health fraction × bars to the nearest whole number. With 7 of 20 health
				// and 19 bars: 0.35 × 19 + 0.5 = 7.15, so 7 green and 12 red bars.
				int greenBars = (int) (((((EntityLiving)mobs.get(i)).getHealth()/((EntityLiving)mobs.get(i)).getMaxHealth())*bars)+0.5);
				for(int green = 0; green < greenBars; green ++) name += "|";
				name += ChatColor.RED;
				for(int red = 0; red < bars - greenBars; red ++) name += "|";
				((EntityInsentient)mobs.get(i)).setCustomName(name);
			}
		}
		// Once the lawn is cleared, the timer jumps to one second before the delay. With an 18000
		// ms delay the time becomes 17000, so the next wave comes after just over 1000 ms more.
		if(mobs.size() == 0 && !endOfWave){ 
			endOfWave = true;
			time = wave.getMillisBetweenWaves()-1000;
		}
		// Before the first wave the delay is the WaveHandler's initial 10000 ms. Each new mob goes
		// to an independently chosen random spawn point.
		if(time > wave.getMillisBetweenWaves()){ 
			wave.nextWave();
			for(Entity mob : wave.getMobsForCurrentWave())
				spawnMob(locs.get((int)(Math.random()*locs.size())), mob);
			time = 0;
			endOfWave = false;
			return;
		}

	}
	
	public void teleportWithVehicle(org.bukkit.entity.Entity ent, Location loc){
		// Climbs to the bottom mount first, so the whole stack moves from its base.
		if(ent == null) return;
		while(ent.getVehicle() != null) ent = ent.getVehicle();
		// A mount with a rider can't be teleported, so the rider gets off, follows, and mounts again.
		org.bukkit.entity.Entity rider = ent.getPassenger();
		ent.eject();
		ent.teleport(loc);
		if(rider != null){
			// The rider's own rider is handled by the same recursion before the rider is
			// remounted.
			teleportWithVehicle(rider, loc);
			ent.setPassenger(rider);
		}
	}
	
	/**
	 * Rescans the world on every call. It returns true only if the region holds at least one
	 * spawn-marker block.
	 */
	public boolean canStart() {
		if(calculatePoints().size() > 0){
			return true;
		}
		return false;
	}
}
