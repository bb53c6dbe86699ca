/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.regions.Region;

/** A player's selection: two corners in one world. */
public class LocalSession {
	private LocalWorld world;
	private Vector pos1;
	private Vector pos2;

	/** Sets a corner; a corner in another world starts the selection over. */
	public void setPos(LocalWorld world, int corner, Vector pos) {
		if (!world.equals(this.world)) {
			this.world = world;
			pos1 = null;
			pos2 = null;
		}
		if (corner == 1) pos1 = pos;
		else pos2 = pos;
	}

	public boolean isSelectionDefined(LocalWorld world) {
		return world.equals(this.world) && pos1 != null && pos2 != null;
	}

	public Region getSelection(LocalWorld world) throws IncompleteRegionException {
		if (!isSelectionDefined(world)) throw new IncompleteRegionException();
		return new Region(pos1, pos2);
	}
}
