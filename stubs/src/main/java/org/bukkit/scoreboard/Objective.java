/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
	private final Scoreboard board;
	private final String name;
	private String displayName;
	private DisplaySlot slot;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	Objective(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
		this.displayName = name;
	}

	public String getName() { return name; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public DisplaySlot getDisplaySlot() { return slot; }

	public void setDisplaySlot(DisplaySlot slot) {
		if (slot != null) board.takeSlot(this, slot);
		this.slot = slot;
	}

	public Score getScore(OfflinePlayer player) {
		Score s = scores.get(player.getName());
		if (s == null) {
			s = new Score();
			scores.put(player.getName(), s);
		}
		return s;
	}

	/** Entry names with a set score, in the order they were first set. */
	public Map<String, Score> getScores() {
		Map<String, Score> set = new LinkedHashMap<String, Score>();
		for (Map.Entry<String, Score> e : scores.entrySet()) {
			if (e.getValue().isScoreSet()) set.put(e.getKey(), e.getValue());
		}
		return set;
	}

	void reset(String entry) {
		scores.remove(entry);
	}
}
