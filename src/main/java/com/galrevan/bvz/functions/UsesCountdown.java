/*
 * Callbacks for a countdown: one runs each second and one runs at the end.
 */
package com.galrevan.bvz.functions;

public interface UsesCountdown {

	public void action();
	
	public void secondPassed();
	
}
