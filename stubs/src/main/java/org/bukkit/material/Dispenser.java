/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;

/** A dispenser's data: its facing, 0 down, 1 up, 2 north, 3 south, 4 west, 5 east. */
public class Dispenser extends MaterialData {
	public Dispenser(Material type, byte data) {
		super(type, data);
	}

	public BlockFace getFacing() {
		switch (getData() & 7) {
			case 0: return BlockFace.DOWN;
			case 1: return BlockFace.UP;
			case 2: return BlockFace.NORTH;
			case 3: return BlockFace.SOUTH;
			case 4: return BlockFace.WEST;
			default: return BlockFace.EAST;
		}
	}
}
