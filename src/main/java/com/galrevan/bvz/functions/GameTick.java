/*
 * Wraps a Bukkit repeating task: subclasses supply run(), and start() schedules it on the plugin's
 * scheduler with a delay and interval in server ticks. stop() cancels it, and a running flag makes
 * repeat calls to either method do nothing.
 */
package com.galrevan.bvz.functions;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public abstract class GameTick extends BukkitRunnable {

	private int delay;
	private int interval;
	private boolean isRunning = false;
	private JavaPlugin plugin;
	
	public GameTick(JavaPlugin plugin) {
		// Delay 1 and interval 0.
		this(1, 0, plugin);
	}
	
	public GameTick(int interval, JavaPlugin plugin) {
		// No initial delay, then repeats every interval ticks.
		this(0, interval, plugin);
	}
	
	public GameTick(int delay, int interval, JavaPlugin plugin) {
		this.delay = delay;
		this.interval = interval;
		this.plugin = plugin;
	}
	
	public void stop() {
		if (isRunning){
			isRunning = false;
			cancel();
		}
	}
	
	public void start() {
		if (!isRunning) {
			runTaskTimer(plugin, delay, interval);
			isRunning = true;
		}
	}
	
	public abstract void run();

	public int getInterval() { return interval; }
	
	public int getDelay() { return delay; }
	
	public boolean getRunning() { return isRunning; }
}
