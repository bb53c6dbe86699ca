/*
 * Defines the shared base for game phases: a member group, a player cap and links to the phase
 * manager and game. Joins are admitted only while the group is below the cap, then passed to the
 * subclass hook. Leaves call the subclass hook before the player is removed, so subclasses still
 * see the leaving player in the group. When the last player leaves, the phase closes, the game is
 * reset and play restarts at the first phase.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.game.PlayerGroup;

import org.bukkit.entity.Player;

/**
 * A generic phase in a full BvZ game.
 */
public abstract class GamePhase implements GameObject{
	private boolean joinable;
	private PlayerGroup group;
	private int maxPlayers;
	private Game game;
	
	protected PhaseManager phases;
	public GamePhase(boolean joinable, PlayerGroup group, int maxPlayers, PhaseManager phases, Game game){
		this.phases = phases;
		this.joinable = joinable;
		this.group = group;
		this.maxPlayers = maxPlayers;
		this.game = game;
		
		
	}
	
	public boolean getJoinable(){return joinable;}
	public PlayerGroup getPlayers(){return group;}
	public boolean playerJoinRequest(Player player){
		// The group already holds any earlier joiners, so with a cap of 8 the eighth join is
		// accepted and the ninth is refused.
		if(this.getPlayers().size() < maxPlayers){
			this.getPlayers().add(player);
			playerJoined(player);
			return true;
		}else{
			return false;
		}
	}
	public boolean playerLeave(Player player){
		if(this.getPlayers().contains(player)){
			playerLeft(player);
			this.getPlayers().remove(player);
			
			if(this.getPlayers().size() == 0){
				// goToStart only moves the index, so this phase must close itself before the first
				// phase is started again.
				this.close();
				game.reset();
				phases.goToStart();
				phases.getCurrentPhase().start();
				return true;
			}
			
			return true;
		}else{
			return false;
		}
	}
	
	public abstract void start();
	public abstract void playerJoined(Player player);
	public abstract void playerLeft(Player player);
	public abstract boolean isValid();
}
