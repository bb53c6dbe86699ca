/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Scoreboard {
	private final Map<String, Objective> objectives = new LinkedHashMap<String, Objective>();

	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective o = new Objective(this, name);
		objectives.put(name, o);
		return o;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective o : objectives.values()) {
			if (o.getDisplaySlot() == slot) return o;
		}
		return null;
	}

	/** Moves any other objective out of the slot, as only one shows there. */
	void takeSlot(Objective taker, DisplaySlot slot) {
		for (Objective o : objectives.values()) {
			if (o != taker && o.getDisplaySlot() == slot) o.setDisplaySlot(null);
		}
	}

	public void resetScores(OfflinePlayer player) {
		for (Objective o : objectives.values()) o.reset(player.getName());
	}
}
