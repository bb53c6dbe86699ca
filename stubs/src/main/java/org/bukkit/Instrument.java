/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit;

public enum Instrument {
	PIANO, BASS_DRUM, SNARE_DRUM, STICKS, BASS_GUITAR
}
