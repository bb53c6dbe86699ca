/*
 * Steps through an ordered array of phases, sending update and close calls to the phase at the
 * current index. Advancing closes the current phase, moves the index forward, wraps to the first
 * phase with a game reset after the last one, and starts the new phase. canStart is true only when
 * every phase reports itself valid.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.GameObject;

/**
 * Manages the individual game phases.
 */
public class PhaseManager implements GameObject{
	private GamePhase[] phases;
	private Game game;
	/**
	 * Starts at 0, the default for an int field, so the first phase in the array is current until
	 * nextPhase or goToStart runs.
	 */
	private int currPhase;
	public PhaseManager(GamePhase[] phases, Game game){
		this.phases = phases;
		this.game = game;
	}
	
	@Override
	public void update(int elapsed) {
		phases[currPhase].update(elapsed);
	}

	@Override
	public void close() {
		phases[currPhase].close();
	}

	public void nextPhase(){
		phases[currPhase].close();
		
		currPhase++;
		// With 4 phases, advancing from index 3 makes 4, which wraps to 0 and resets the game
		// before the first phase starts again.
		if(currPhase >= phases.length){
			currPhase = 0;
			game.reset();
		}
		phases[currPhase].start();
	}
	
	public void setPhases(GamePhase[] phases){
		this.phases = phases;
	}
	public GamePhase getCurrentPhase(){
		return phases[currPhase];
	}
	public void goToStart(){
		// Neither closes nor starts any phase, so callers must do both themselves, as
		// GamePhase.playerLeave does.
		currPhase = 0;
	}
	public boolean canStart(){
		for(GamePhase phase : phases){
			if(!phase.isValid()){
				return false;
			}
		}
		return true;
	}
}
