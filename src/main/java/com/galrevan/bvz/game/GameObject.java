/*
 * Something a Game advances by elapsed milliseconds and closes.
 */
package com.galrevan.bvz.game;

public interface GameObject
{
	public void update(int milliseconds);

	public void close();
}
