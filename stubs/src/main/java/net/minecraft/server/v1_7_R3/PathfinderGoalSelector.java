/* Stand-in for the game server code of a CraftBukkit 1.7.9 server (v1_7_R3): not the real class, only what BvZ and the console use. */
package net.minecraft.server.v1_7_R3;

import java.util.List;

import org.bukkit.craftbukkit.v1_7_R3.util.UnsafeList;

/** A mob's goals by priority: b holds every goal added, c the ones running. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class PathfinderGoalSelector {
	private List b = new UnsafeList();
	private List c = new UnsafeList();

	public void a(int priority, PathfinderGoal goal) {
		b.add(new Object[] { priority, goal });
	}

	public int size() {
		return b.size();
	}
}
