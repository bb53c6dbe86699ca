/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

/** A mob's path finding settings: b lets it break doors. */
public class Navigation {
	private boolean breakDoors;

	public void b(boolean flag) {
		breakDoors = flag;
	}
}
