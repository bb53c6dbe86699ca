/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** A scheduled task: runs first after its delay, then every period ticks, until cancelled. */
public class BukkitTask {
	private final Runnable runnable;
	private final Plugin owner;
	private final long period;
	private long nextRun;
	private boolean cancelled;

	BukkitTask(Runnable runnable, Plugin owner, long firstRun, long period) {
		this.runnable = runnable;
		this.owner = owner;
		this.nextRun = firstRun;
		this.period = period <= 0 ? 1 : period;
	}

	public Plugin getOwner() { return owner; }
	public boolean isCancelled() { return cancelled; }
	public void cancel() { cancelled = true; }

	/** Runs the task when it is due at this tick. */
	void tick(long currentTick) {
		if (cancelled || currentTick < nextRun) return;
		nextRun = currentTick + period;
		try {
			runnable.run();
		} catch (Throwable t) {
			System.err.println("Task of " + owner.getName() + " threw an exception");
			t.printStackTrace();
		}
	}
}
