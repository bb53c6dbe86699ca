/*
 * Shows the results of a finished game over a fixed countdown. On start it clears inventories,
 * resets restraints, teleports everyone to the lobby location and sends a message. Each second it
 * shows the time left on the level and experience bar, and once, after about a third of the wait
 * has passed, it sends each player a score summary built from the end-game data. When the
 * countdown ends, the phase manager advances.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.functions.Countdown;
import com.galrevan.bvz.functions.PlayerRestraints;
import com.galrevan.bvz.functions.UsesCountdown;
import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.game.lawn.EndGameData;
import com.galrevan.bvz.main.Language;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Gives the players rewards.
 */
public class RewardPhase extends GamePhase implements UsesCountdown{
	/**
	 * Wait in seconds; start multiplies it by 1000, so 15 becomes a 15000 ms countdown.
	 */
	public static int WAIT_TIME = 15;
	private Location lobby;
	private Countdown count;
	private JavaPlugin plugin;
	private boolean said;
	private String[] messages;
	private EndGameData data;
	
	public RewardPhase(PlayerGroup group, int maxPlayers, PhaseManager phases, Game game, Location lobby,
			JavaPlugin plugin, EndGameData data) {
		// Passes false as the joinable flag, unlike the other phases.
		super(false, group, maxPlayers, phases, game);
		this.lobby = lobby;
		this.plugin = plugin;
		this.data = data;
	}

	@Override
	public void close() {
		// count is created in start, so close requires start to have run.
		count.close();
		for(Player p : getPlayers()){
			p.setExp(0f);
			p.setLevel(0);
		}
	}

	@Override
	public void start() {
		count = new Countdown(RewardPhase.WAIT_TIME * 1000, this, plugin);
		
		//Initialize players, clearing inventories and teleporting them to the lobby.
		for(Player p : getPlayers()){
			p.getInventory().clear();
			PlayerRestraints res = getPlayers().getRestraints(p);
			res.allowAll();
			res.regularRestrict();
			res.stopDeath();
			p.teleport(lobby);
			p.sendMessage(Language.getPhrase(Language.ZOMBIES_ATE_BRAINZ));
		}
		count.start();
	}

	@Override
	public void playerJoined(Player player) {
	}
	
	@Override
	public void playerLeft(Player player) {
	}

	@Override
	public void action() {
		phases.nextPhase();
	}

	/**
	 * Calculate the end-of-game message for each player.
	 */
	public void calculateMessages(){
		//Get the text to display.
		messages = new String[getPlayers().size()];
		for(int i = 0; i < getPlayers().size(); i++){
			String msg = Language.getPhrase(Language.SCORE_REVIEW);
			// Placeholder words in the phrase are replaced by values from the end-game data; only
			// PLAYER_KILLS differs between players.
			msg = msg.replace("WAVE", String.valueOf(data.getWave()));
			msg = msg.replace("TOTAL_KILLS", String.valueOf(data.getTotalKills()));
			msg = msg.replace("STREAK", String.valueOf(data.getBestStreak()));
			msg = msg.replace("BEST_PLAYER", data.getBestPlayer());
			msg = msg.replace("PLAYER_KILLS", String.valueOf(data.getKills(getPlayers().get(i).getName())));
			// Entry i belongs to the player at group index i, matching the indexOf lookup in
			// secondPassed.
			messages[i] = msg;
			
		}
	}

	@Override
	public void secondPassed() {
		// secondsLeft / 15 falls to 2/3 or below at about ten seconds left; for example, at 9
		// seconds the ratio is 0.6.
		if((float)count.secondsLeft()/WAIT_TIME <= 2.0/3.0 && !said){
			calculateMessages();
		}
		
		for(Player p : getPlayers()){
			p.setLevel(count.secondsLeft());
			// The bar drains in step with the level: at 9 seconds left it is 9 / 15 = 0.6 full.
			p.setExp((float)count.secondsLeft()/WAIT_TIME);
			if((float)count.secondsLeft()/WAIT_TIME <= 2.0/3.0 && !said){
				calculateMessages();
				// Each player receives the message at their own group index, which is their
				// personal kill count in the summary.
				if(messages != null) p.sendMessage(messages[getPlayers().indexOf(p)]);
			}
		}
		
		if((float)count.secondsLeft()/WAIT_TIME <= 2.0/3.0 && !said){
			// Set only after the player loop, so every player receives the summary within the same
			// second, and it is never sent again.
			said = true;
		}
		
	}

	@Override
	public void update(int elapsed) {
		count.update(elapsed);
	}

	@Override
	public boolean isValid() {
		return true;
	}

}
