/*
 * Acts as a pass-through phase: on start it empties every member's inventory and armor, resets the
 * game and at once advances to the next phase. Its other hooks do nothing and it always reports
 * itself valid.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.game.BvZGame;
import com.galrevan.bvz.game.PlayerGroup;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A transitory phase that is used to reset the game automatically to begin again.
 */
public class ResetPhase extends GamePhase{
	private BvZGame game;
	public ResetPhase(PlayerGroup group, int maxPlayers, PhaseManager phases, BvZGame game){
		super(true, group, maxPlayers, phases, game);
		this.game = game;
	}
	@Override
	public void start() {
		for(Player p : getPlayers()){
			p.getInventory().clear();
			// The four empty slots clear the helmet, chestplate, leggings and boots.
			p.getInventory().setArmorContents(new ItemStack[4]);
		}
		
		game.reset();
		// Advancing from inside start means this phase never waits for update ticks. nextPhase
		// calls this phase's empty close and then starts the following phase.
		phases.nextPhase();
	}
	@Override
	public void playerJoined(Player player) {
		
	}
	@Override
	public void playerLeft(Player player) {
		
	}
	@Override
	public void close() {
	}
	@Override
	public void update(int elapsed) {
		
	}
	@Override
	public boolean isValid() {
		return true;
	}

}
