/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit;

public class Note {
	public enum Tone {
		G, A, B, C, D, E, F
	}

	private final int octave;
	private final Tone tone;
	private final boolean sharped;

	public Note(int octave, Tone tone, boolean sharped) {
		this.octave = octave;
		this.tone = tone;
		this.sharped = sharped;
	}

	public static Note natural(int octave, Tone tone) {
		return new Note(octave, tone, false);
	}

	@Override
	public String toString() {
		return tone + (sharped ? "#" : "") + octave;
	}
}
