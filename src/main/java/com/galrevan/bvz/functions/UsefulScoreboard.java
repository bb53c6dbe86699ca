/*
 * Keeps one scoreboard shared by a list of players. addPlayer shows it to a player, while
 * removePlayer and close give players a new empty board instead. update reassigns it to each
 * player on every step. The enable methods register objectives for the sidebar, below-name and
 * player-list slots, and the getters return null until the matching enable method has run.
 */
package com.galrevan.bvz.functions;

import com.galrevan.bvz.game.GameObject;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class UsefulScoreboard implements GameObject {

	protected Scoreboard score;
	protected ArrayList<Player> players = new ArrayList<Player>();
	protected Objective side;
	protected Objective player;
	protected Objective list;
	
	public UsefulScoreboard(JavaPlugin plugin) {
		score = Bukkit.getScoreboardManager().getNewScoreboard();
	}
	
	@Override
	public void close() {
		for (Player p : players) {
			// Clears this player's scores on the shared board before handing them an empty one.
			score.resetScores(p);
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
		}
		players.clear();
	}

	@Override
	public void update(int elapsed) {
		// Assigns a blank board first and then the shared one, so each player's board is set
		// afresh on every step.
		for (Player p : players) {
			p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
			p.setScoreboard(score);
		}
	}
	
	public void addPlayer(Player p) {
		players.add(p);
		p.setScoreboard(score);
	}
	
	public void removePlayer(Player p) { 
		players.remove(p);
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	}
	
	public void enableSide() {
		// Bukkit rejects a second objective with the same name, so each enable method can succeed
		// only once per instance.
		side = score.registerNewObjective("side", "sideSlot");
		side.setDisplaySlot(DisplaySlot.SIDEBAR);
	}
	
	public void enablePlayer() {
		player = score.registerNewObjective("player", "playerSlot");
		player.setDisplaySlot(DisplaySlot.BELOW_NAME);
	}
	
	public void enableList() {
		list = score.registerNewObjective("list", "listSlot");
		list.setDisplaySlot(DisplaySlot.PLAYER_LIST);
	}
	
	public Scoreboard getScoreboard() {
		return score;
	}
	
	public Objective getSideObj() {
		return side;
	}
	
	public Objective getNameObj() {
		return player;
	}
	
	public Objective getListObj() {
		return list;
	}
}
