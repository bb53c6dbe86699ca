package com.galrevan.bvz.functions;

import com.galrevan.bvz.game.GameObject;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Counts down from a fixed time and reports each whole second crossed to its UsesCountdown.
 */
public class Countdown implements GameObject {

	private boolean running = false;
	private long timeLeft;
	private long baseTime;
	private UsesCountdown count;
	
	public Countdown(long millis, UsesCountdown count, JavaPlugin plugin) {
		this.timeLeft = millis;
		this.baseTime = timeLeft;
		this.count = count;
	}
	
	@Override
	public void close() {}

	@Override
	public void update(int elapsed) {
		if (running) {
			long timeBefore = timeLeft;
			timeLeft -= elapsed;
			// Floor division fires once per whole-second boundary crossed, zero included, e.g. 1050
			// to 950 gives 1 > 0; one large elapsed step crossing several seconds still fires only once.
			if (Math.floorDiv(timeBefore, 1000) > Math.floorDiv(timeLeft, 1000)) {
				count.secondPassed();
				// Only checked after a second boundary; fires once, on the first step below zero.
				if (timeLeft < 0 && timeBefore >= 0) {
					count.action();
				}
			}
		}
	}

	public void start() {
		running = true;
	}
	
	public void stop() {
		running = false;
		// Stopping also resets to the starting time, so a later start begins from the full count.
		timeLeft = baseTime;
	}
	
	public int secondsLeft() {
		return (int) (timeLeft / 1000);
	}

}
