/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public class Dispenser extends BlockState {
	public Dispenser(Block block) {
		super(block);
	}

	@Override
	public MaterialData getData() {
		return new org.bukkit.material.Dispenser(getType(), super.getData().getData());
	}
}
