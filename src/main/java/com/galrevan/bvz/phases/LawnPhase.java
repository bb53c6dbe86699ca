/*
 * Runs the main play stage by preparing each player for combat and passing lifecycle, update and
 * validity calls to a Lawn built from the save data and end-game data. Starting and joining set
 * the same restraints and effect and give a bow with one arrow, while closing lifts all
 * restraints. end hands control to the next phase through the phase manager.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.game.lawn.EndGameData;
import com.galrevan.bvz.game.lawn.Lawn;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.save.BvzSaveData;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LawnPhase extends GamePhase{
	private Lawn lawn;
	public LawnPhase(PlayerGroup group, int maxPlayers, PhaseManager phases, BvzSaveData data, JavaPlugin plugin, Game game, EndGameData egd){
		super(true, group, maxPlayers, phases, game);
		// The Lawn gets this phase as a back-reference, which lets it finish the stage through
		// end.
		lawn = new Lawn(data, this, plugin, group, egd);
	}
	public void end(){
		phases.nextPhase();
	}
	
	@Override
	public void close(){
		// The lawn is shut down before restraints are lifted, so players are freed only once lawn
		// activity has been closed.
		lawn.close();
		for(Player p : super.getPlayers()){
			getPlayers().getRestraints(p).allowAll();
		}
	}
	@Override
	public void start(){
		for(Player p : super.getPlayers()){
			
			// Restraints are cleared first and then rebuilt: the regular restriction set, then
			// interaction, drop and pickup allowed again, a command whitelist and death prevented.
			getPlayers().getRestraints(p).allowAll();
			getPlayers().getRestraints(p).regularRestrict();
			getPlayers().getRestraints(p).allowInteract();
			getPlayers().getRestraints(p).allowDrop();
			getPlayers().getRestraints(p).allowPickup();
			getPlayers().getRestraints(p).whitelistCmds();
			getPlayers().getRestraints(p).stopDeath();
			
			//Add some permanent potion effects.
			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999, 999999));
			
			//Create the bow.
			ItemStack bow = new ItemStack(Material.BOW, 1);
			ItemMeta meta = bow.getItemMeta();
			// Infinity in Minecraft still needs one arrow in the inventory to fire, which is why
			// exactly one arrow is added below.
			meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
			meta.addEnchant(Enchantment.DURABILITY, 20, true);
			meta.setDisplayName(Language.getPhrase(Language.BASIC_BOW_NAME));
			// The lore phrase is split on newline characters, so a phrase with two
			// newline-separated parts becomes two lore lines.
			meta.setLore(Arrays.asList(Language.getPhrase(Language.BASIC_BOW_LORE).split("\\n")));
			bow.setItemMeta(meta);
			
			//Add bow to inventory and include arrows.
			p.getInventory().addItem(bow);
			p.getInventory().addItem(new ItemStack(Material.ARROW, 1));
			
		}
		lawn.start();
	}
	@Override
	public void playerJoined(Player p){
		// Uses the same restraint order as start so that late joiners match the players who were
		// there when the stage began.
		getPlayers().getRestraints(p).allowAll();
		getPlayers().getRestraints(p).regularRestrict();
		getPlayers().getRestraints(p).allowInteract();
		getPlayers().getRestraints(p).allowDrop();
		getPlayers().getRestraints(p).allowPickup();
		getPlayers().getRestraints(p).whitelistCmds();
		getPlayers().getRestraints(p).stopDeath();
		
		//Add some permanent potion effects.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999, 999999));
		
		//Create the bow.
		ItemStack bow = new ItemStack(Material.BOW, 1);
		ItemMeta meta = bow.getItemMeta();
		meta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		meta.addEnchant(Enchantment.DURABILITY, 20, true);
		// Unlike start, this bow gets no display name or lore, only the two enchantments.
		bow.setItemMeta(meta);
		
		//Add bow to inventory and include arrows.
		p.getInventory().addItem(bow);
		p.getInventory().addItem(new ItemStack(Material.ARROW, 1));
		
		// The lawn is told about the player only after the player has been restrained and
		// equipped.
		lawn.playerJoin(p);
	}
	@Override
	public void playerLeft(Player player) {
		lawn.playerLeft(player);
	}
	@Override
	public void update(int elapsed) {
		lawn.update(elapsed);
	}
	
	@Override
	public boolean isValid() {
		return lawn.isValid();
	}
}
