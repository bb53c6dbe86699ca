/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the main thread, one tick at a time. */
public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long currentTick;

	public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(task, plugin, currentTick + Math.max(1, delay), period);
		tasks.add(t);
		return t;
	}

	/** One tick: every due task runs, in the order they were scheduled; tasks added meanwhile wait for the next tick. */
	public void tick() {
		currentTick++;
		for (BukkitTask t : new ArrayList<BukkitTask>(tasks)) t.tick(currentTick);
		for (int i = tasks.size() - 1; i >= 0; i--) {
			if (tasks.get(i).isCancelled()) tasks.remove(i);
		}
	}

	public void cancelTasks(Plugin plugin) {
		for (BukkitTask t : tasks) {
			if (t.getOwner() == plugin) t.cancel();
		}
	}
}
