/*
 * Runs the defended villagers and the optional shopkeeper of a lawn game. start scans the p1–p2
 * box for spawn blocks and spawns one villager on each. If the ledge box holds a shop block, start
 * also spawns a shopkeeper there and builds its trades. Each update pins everyone back in place,
 * redraws the health bars and refills the trades. The handlers stop player and arrow hits and
 * villager trading, and a villager death ends the lawn phase; close kills the entities and
 * unregisters the handlers.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.mobs.CustomEntityVillager;
import com.galrevan.bvz.mobs.CustomEntityVillagerTrader;
import com.galrevan.bvz.mobs.NeverEndingMerchantRecipe;
import com.galrevan.bvz.phases.LawnPhase;

import java.util.ArrayList;
import java.util.Arrays;

import net.minecraft.server.v1_7_R3.Enchantment;
import net.minecraft.server.v1_7_R3.EntityLiving;
import net.minecraft.server.v1_7_R3.ItemStack;
import net.minecraft.server.v1_7_R3.Items;
import net.minecraft.server.v1_7_R3.MerchantRecipe;
import net.minecraft.server.v1_7_R3.World;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class VillagerHandler implements Listener,GameObject{

	
	
	/**
	 * Both marker types are read at scan time, so changing them affects only later scans.
	 */
	public static Material VILLAGER_SPAWN_BLOCK=Material.NETHERRACK;
	public static Material SHOP_BLOCK=Material.GOLD_BLOCK;
	/**
	 * Total bar count in a villager's name, colored part plus gray part.
	 */
	public static final int BARS_IN_NAME=15;
	private JavaPlugin plugin;
	/**
	 * Held by reference from the constructor; only these players may open the shopkeeper's trades.
	 */
	private ArrayList<Player> players;
	/**
	 * Entry i is the spot that update pins the villager at index i to.
	 */
	private ArrayList<Location> locs;
	private ArrayList<CustomEntityVillager> villagers;
	private Location p1,p2;
	private CustomEntityVillagerTrader shopkeeper;
	/**
	 * shop stays null when calculateShop finds no shop block, and then no shopkeeper is spawned.
	 */
	private Location shop,ledge1,ledge2;
	/**
	 * Built once in start; update copies them into the shopkeeper on every call.
	 */
	private ArrayList<MerchantRecipe> trades=new ArrayList<MerchantRecipe>();
	private LawnPhase lawn;
	
	@Override
	public void update(int elapsed) {
		// Moving each villager back every update keeps it on its block whatever moved it since the
		// last one.
		for(int i=0;i<this.villagers.size();i++){//teleport all custom villagers to their block
			villagers.get(i).setLocation(locs.get(i).getX(), locs.get(i).getY(), locs.get(i).getZ(), locs.get(i).getYaw(), locs.get(i).getPitch());
			villagers.get(i).setCustomNameVisible(true);//show the health/death
			String name=ChatColor.LIGHT_PURPLE+"";
			// Rounds the health share to the nearest bar: 14 of 20 health gives 0.7*15+0.5=11.0,
			// so 11 light purple bars then 4 gray.
			int greenBars=(int)((villagers.get(i).getHealth()/villagers.get(i).getMaxHealth())*BARS_IN_NAME+0.5);
			for(int green=0;green<greenBars;green++){
				name+="|";
			}
			name+=ChatColor.GRAY;
			for(int red=0;red<BARS_IN_NAME-greenBars;red++){
				name+="|";
			}
			villagers.get(i).setCustomName(name);
		}
		if(shopkeeper!=null){
			this.shopkeeper.setPosition(this.shop.getX(), this.shop.getY(), this.shop.getZ());
			// Clearing and re-adding each update keeps the shopkeeper's offers equal to the trades
			// list.
			this.shopkeeper.clearTrades();
			for(MerchantRecipe t:trades){
				this.shopkeeper.addTrade(t);
			}
		}
	}

	public VillagerHandler(Location pos1,Location pos2,JavaPlugin plugin,LawnPhase lawn,Location ledge1,Location ledge2,ArrayList<Player> players){
		this.players=players;
		this.lawn=lawn;
		this.plugin=plugin;
		this.p1=pos1;
		this.p2=pos2;
		this.ledge1=ledge1;
		this.ledge2=ledge2;
		this.locs=new ArrayList<Location>();
		this.villagers=new ArrayList<CustomEntityVillager>();
	}
	
	@EventHandler
	public void onDeath(EntityDeathEvent e){
		for(int i=0;i<this.villagers.size();i++){
			// Matched by unique ID, since the event carries the Bukkit entity and the list holds
			// server-side entities.
			if(villagers.get(i).getUniqueID().equals(e.getEntity().getUniqueId())){//is one of our villagers
				this.villagers.get(i).setCustomNameVisible(true);
				// The dead villager's name becomes an all-gray bar with a marker character on each
				// side.
				String name=ChatColor.WHITE+"\u2620"+ChatColor.GRAY;
				for(int bar=0;bar<BARS_IN_NAME;bar++){
					name+="|";
				}
				name+=ChatColor.WHITE+"\u2620";
				this.villagers.get(i).setCustomName(name);
				// Stepping i back after the removal keeps the loop from skipping the next
				// villager; lawn.end runs once per matching villager.
				this.villagers.remove(i);
				lawn.end();//end game
				i--;
			}
		}
	}
	@EventHandler
	public void onDamager(EntityDamageByEntityEvent e){
		for(int i=0;i<this.villagers.size();i++){
			// Only hits from a player or an arrow are cancelled; other damage still applies.
			if((villagers.get(i).getUniqueID().equals(e.getEntity().getUniqueId())||(this.shopkeeper!=null&&this.shopkeeper.getUniqueID().equals(e.getEntity().getUniqueId())))&&(e.getDamager() instanceof Player||e.getDamager() instanceof Arrow)){//is one of our villagers
				e.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEntityEvent e){
		// Players outside the list cannot open the shopkeeper's trade screen.
		if(this.shopkeeper!=null&&e.getRightClicked().getUniqueId().equals(this.shopkeeper.getUniqueID())){
			if(!players.contains(e.getPlayer())){
				e.setCancelled(true);
			}
		}
		for(CustomEntityVillager villager:this.villagers){
			// Right-clicks on defended villagers are always cancelled, so they never open a trade
			// screen.
			if(villager.getUniqueID().equals(e.getRightClicked().getUniqueId())){
				e.setCancelled(true);
			}
		}
	}
	
	public void start(){
		// start fills villagers in the same order as locs, which update relies on when it pairs
		// them by index.
		this.locs=calculateSpawnBlocks();
		Bukkit.getPluginManager().registerEvents(this, plugin);
		for(int i=0;i<this.locs.size();i++){
			this.villagers.add(spawnVillager(this.locs.get(i)));
			this.villagers.get(i).clearTrades();
		}
		calculateShop();
		if(shop!=null){
			
			//spawn shopkeeper
			
			World mcWorld=((CraftWorld)this.shop.getWorld()).getHandle();
			CustomEntityVillagerTrader villager=new CustomEntityVillagerTrader(mcWorld);
	        villager.setPosition(this.shop.getX(), this.shop.getY(), this.shop.getZ());
	        mcWorld.addEntity(villager,CreatureSpawnEvent.SpawnReason.CUSTOM);
			this.shopkeeper=villager;
			this.shopkeeper.setCustomName(ChatColor.GREEN+""+ChatColor.BOLD+Language.getPhrase(Language.SHOPKEEPER));
			this.shopkeeper.setCustomNameVisible(true);
			
			//prepare trades
			
			//prepare flame bow
			ItemStack flameBow=new ItemStack(Items.BOW, 1);
			
			// Enchanted on the server-side stack, then copied to Bukkit to set durability, name
			// and lore, and copied back because the trade takes a server-side stack.
			flameBow.addEnchantment(Enchantment.ARROW_FIRE, 2);
			flameBow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
			org.bukkit.inventory.ItemStack flameStack=CraftItemStack.asBukkitCopy(flameBow);
			flameStack.setDurability((short)334);
			ItemMeta fmeta=flameStack.getItemMeta();
			fmeta.setDisplayName(Language.getPhrase(Language.FLAME_BOW_NAME));
			fmeta.setLore(Arrays.asList(Language.getPhrase(Language.FLAME_BOW_LORE).split("\\n")));
			flameStack.setItemMeta(fmeta);
			flameBow=CraftItemStack.asNMSCopy(flameStack);
			//prepare rpg
			
			
			ItemStack rpg=new ItemStack(Items.BOW, 1);
			rpg.addEnchantment(Enchantment.ARROW_INFINITE, 1);
			org.bukkit.inventory.ItemStack rstack=CraftItemStack.asBukkitCopy(rpg);
			// addUnsafeEnchantment allows power 20, above the normal level limit.
			rstack.addUnsafeEnchantment(org.bukkit.enchantments.Enchantment.ARROW_DAMAGE, 20);
			rstack.setDurability((short)374);
			ItemMeta rmeta=rstack.getItemMeta();
			rmeta.setDisplayName(Language.getPhrase(Language.RPG_BOW_NAME));
			rmeta.setLore(Arrays.asList(Language.getPhrase(Language.RPG_BOW_LORE).split("\\n")));
			rstack.setItemMeta(rmeta);
			rpg=CraftItemStack.asNMSCopy(rstack);
			
			//prepare grenades
			
			org.bukkit.inventory.ItemStack grenades=new org.bukkit.inventory.ItemStack(Material.POTION);
			// Level 2 splash potion of instant healing.
			Potion p=new Potion(PotionType.INSTANT_HEAL, 2, true);
			p.apply(grenades);
			grenades.setAmount(2);
			ItemMeta gmeta=grenades.getItemMeta();
			gmeta.setDisplayName(Language.getPhrase(Language.GRENADE_POT_NAME));
			gmeta.setLore(Arrays.asList(Language.getPhrase(Language.GRENADE_POT_LORE).split("\\n")));
			grenades.setItemMeta(gmeta);
			
			//apply trades
			
			/*
			 * trades:
			 * 
			 * flame bow-16 gold
			 * rpg-48 gold
			 * 2 grenades - 4 gold
			 * 8 grenades - 16 gold
			 * 32 grenades - 64 gold
			 */
			
			this.trades.add(new NeverEndingMerchantRecipe(new ItemStack(Items.GOLD_INGOT, 16), flameBow));
			this.trades.add(new NeverEndingMerchantRecipe(new ItemStack(Items.GOLD_INGOT, 48), rpg));
			// Each trade takes its own copy of grenades, so later setAmount calls change only
			// later trades, giving 2, 8 and 32.
			this.trades.add(new NeverEndingMerchantRecipe(new ItemStack(Items.GOLD_INGOT, 4), CraftItemStack.asNMSCopy(grenades)));
			grenades.setAmount(8);
			this.trades.add(new NeverEndingMerchantRecipe(new ItemStack(Items.GOLD_INGOT, 16), CraftItemStack.asNMSCopy(grenades)));
			grenades.setAmount(32);
			this.trades.add(new NeverEndingMerchantRecipe(new ItemStack(Items.GOLD_INGOT, 64), CraftItemStack.asNMSCopy(grenades)));
		}
	}
	

	
	public CustomEntityVillager spawnVillager(Location loc){
		World mcWorld=((CraftWorld)loc.getWorld()).getHandle();
		CustomEntityVillager villager=new CustomEntityVillager(mcWorld,true);
        villager.setPosition(loc.getX(), loc.getY(), loc.getZ());
        mcWorld.addEntity(villager,CreatureSpawnEvent.SpawnReason.CUSTOM);
        return villager;
	}
	
	@Override
	public void close() {
		// Kills every villager still tracked; ones already removed by onDeath are not touched.
		while(this.villagers.size()>0){
			this.villagers.remove(0).die();
		}
		if(this.shopkeeper!=null)
		this.shopkeeper.die();
		EntityDamageByEntityEvent.getHandlerList().unregister(this);
		EntityDeathEvent.getHandlerList().unregister(this);
		PlayerInteractEntityEvent.getHandlerList().unregister(this);
		
	}
	/**
	 * Returns a new list, so callers can read the villagers without changing the tracked one.
	 */
	public ArrayList<EntityLiving> getVillagers(){
		ArrayList<EntityLiving> villagers=new ArrayList<EntityLiving>();
		for(CustomEntityVillager v:this.villagers){
			villagers.add(v);
		}
		return villagers;
	}
	
	public ArrayList<Location> calculateSpawnBlocks(){
		ArrayList<Location> locs=new ArrayList<Location>();
		int lowX=0;
		int lowY=0;
		int lowZ=0;
		// Each low corner is the smaller coordinate, and the loops exclude the high end: p1.x=10,
		// p2.x=4 gives x from 4 to 9.
		if(p1.getX()<p2.getX()){
			lowX=p1.getBlockX();
		}else{
			lowX=p2.getBlockX();
		}
		if(p1.getY()<p2.getY()){
			lowY=p1.getBlockY();
		}else{
			lowY=p2.getBlockY();
		}
		if(p1.getZ()<p2.getZ()){
			lowZ=p1.getBlockZ();
		}else{
			lowZ=p2.getBlockZ();
		}
		for(int x=lowX;x<lowX+Math.abs(p1.getBlockX()-p2.getBlockX());x++){
			for(int y=lowY;y<lowY+Math.abs(p1.getBlockY()-p2.getBlockY());y++){
				for(int z=lowZ;z<lowZ+Math.abs(p1.getBlockZ()-p2.getBlockZ());z++){
					if(p1.getWorld().getBlockAt(x, y, z).getType()==VILLAGER_SPAWN_BLOCK){
						// Offsets of 0.5, 1 and 0.5 put the spot on the block's top center.
						locs.add(new Location(p1.getWorld(),x+0.5,y+1,z+0.5));
					}
				}
			}
		}
		
		return locs;
	}
	/**
	 * Keeps the top center of the first shop block found, lowest x first, with the same exclusive
	 * high end; if none is found, shop keeps its earlier value.
	 */
	public void calculateShop(){
		int lowX=0;
		int lowY=0;
		int lowZ=0;
		if(ledge1.getX()<ledge2.getX()){
			lowX=ledge1.getBlockX();
		}else{
			lowX=ledge2.getBlockX();
		}
		if(ledge1.getY()<ledge2.getY()){
			lowY=ledge1.getBlockY();
		}else{
			lowY=ledge2.getBlockY();
		}
		if(ledge1.getZ()<ledge2.getZ()){
			lowZ=ledge1.getBlockZ();
		}else{
			lowZ=ledge2.getBlockZ();
		}
		for(int x=lowX;x<lowX+Math.abs(ledge1.getBlockX()-ledge2.getBlockX());x++){
			for(int y=lowY;y<lowY+Math.abs(ledge1.getBlockY()-ledge2.getBlockY());y++){
				for(int z=lowZ;z<lowZ+Math.abs(ledge1.getBlockZ()-ledge2.getBlockZ());z++){
					if(p1.getWorld().getBlockAt(x, y, z).getType()==SHOP_BLOCK){
						this.shop=new Location(ledge1.getWorld(),x+0.5,y+1,z+0.5);
						return;
					}
				}
			}
		}
	}

	/**
	 * Rescans the world on every call; true when at least one spawn block lies in the box.
	 */
	public boolean canStart() {
		if(this.calculateSpawnBlocks().size()>0){
			return true;
		}
		return false;
	}
	
}
