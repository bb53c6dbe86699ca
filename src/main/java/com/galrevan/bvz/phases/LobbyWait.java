/*
 * Drives the lobby countdown, showing the seconds left as each player's level and experience bar,
 * playing a piano note each second and keeping a sidebar scoreboard with a zero score per player.
 * The lobby calls start and stop, tracked by a running flag, and feeds update ticks to both the
 * countdown and the scoreboard. When the countdown fires, the scoreboard closes and the lobby is
 * told waiting is over.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.functions.Countdown;
import com.galrevan.bvz.functions.UsefulScoreboard;
import com.galrevan.bvz.functions.UsesCountdown;
import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.main.Language;

import org.bukkit.Instrument;
import org.bukkit.Note;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The waiting period before the game truly starts.
 */
public class LobbyWait implements UsesCountdown, GameObject{

	private Countdown count;
	private Lobby lobby;
	private JavaPlugin plugin;
	private UsefulScoreboard score;
	private int time;
	/**
	 * Set by start and cleared by stop, so hasStarted reflects only these two calls.
	 */
	private boolean alive;
	
	public LobbyWait(Lobby lobby, int time, JavaPlugin plugin){
		this.time = time;
		this.lobby = lobby;
		this.plugin = plugin;
		score = new UsefulScoreboard(plugin);
		score.enableSide();
		score.getSideObj().setDisplayName(Language.getPhrase(Language.GAME_NAME));
		
		// The time already arrives in milliseconds from Lobby.
		count = new Countdown(time, this, plugin);
	}
	
	public boolean hasStarted(){
		return alive;
	}
	
	@Override
	public void action() {
		score.close();
		// The scoreboard is closed first because doneWaiting moves to the next phase, which closes
		// this waiter.
		lobby.doneWaiting();
	}

	@Override
	public void secondPassed(){
		for(Player p : lobby.getPlayers()){
			int lvl = count.secondsLeft();
			p.setLevel(lvl);
			// time is in milliseconds, so multiplying by 1000 gives a fraction: with 30000 ms and
			// 15 seconds left, 15 / 30000 * 1000 = 0.5, a half-full bar.
			p.setExp(lvl/(float)time*1000f);
			
			p.playNote(p.getLocation(), Instrument.PIANO, Note.natural(1, Note.Tone.C));
		}
	}
	public void start(){
		//Send message to all players telling them the instant the countdown starts.
		for(Player p : lobby.getPlayers()){
			p.sendMessage(Language.getPhrase(Language.GAME_STARTING));
		}
		count.start();
		alive = true;
	}
	public void stop(){
		count.stop();
		alive = false;
	}
	public void playerAdded(Player player){
		score.addPlayer(player.getPlayer());
		// Giving each player a score of 0 makes their name appear on the sidebar.
		score.getSideObj().getScore(player.getPlayer()).setScore(0);
	}
	public void playerLeft(Player player){
		score.getScoreboard().resetScores(player.getPlayer());
		score.removePlayer(player.getPlayer());
		
		for(Player p : lobby.getPlayers()){
			// Every remaining player's level and bar are cleared, because the lobby may stop the
			// countdown after this leave.
			p.setLevel(0);
			p.setExp(0);
		}
	}
	@Override
	public void close() {
		count.stop();
		count.close();
		score.close();
	}

	@Override
	public void update(int elapsed) {
		count.update(elapsed);
		score.update(elapsed);
	}
	
	
}
