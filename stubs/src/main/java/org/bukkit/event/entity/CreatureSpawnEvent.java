/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.event.entity;

/** Only its spawn reasons: the stand-in announces no spawns. */
public class CreatureSpawnEvent {
	public enum SpawnReason {
		NATURAL, CUSTOM
	}
}
