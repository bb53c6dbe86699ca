package com.galrevan.bvz.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class CountdownTest {
	int seconds, actions;
	final Countdown c = new Countdown(3000, new UsesCountdown() {
		public void action() { actions++; }
		public void secondPassed() { seconds++; }
	}, null);

	private void step(int ms, int s, int a) {
		c.update(ms);
		assertEquals(s, seconds, "seconds after " + ms);
		assertEquals(a, actions, "actions after " + ms);
	}

	@Test
	void firesPerSecondCrossedAndActsAtTheEnd() {
		step(5000, 0, 0); // not started
		c.start();
		step(50, 1, 0); // 3000 -> 2950 crosses a second
		step(900, 1, 0); // 2050
		step(2000, 2, 0); // 50: two seconds crossed in one step fire once; not yet the end
		step(50, 2, 0); // 0 from 50: no boundary crossed
		step(50, 3, 1); // below zero
		step(1000, 4, 1); // a later second acts no more
		c.stop();
		step(5000, 4, 1);
		c.start();
		step(1000, 5, 1); // stop reset to 3000: 3000 -> 2000
		step(2000, 6, 1); // reaching exactly zero
		step(50, 7, 2); // then below it
	}
}
