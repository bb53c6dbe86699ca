package com.galrevan.bvz.worldedit;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.regions.Region;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class WorldEditMethods {
	private WorldEditMethods() {
	}

	/**
	 * This method gets the selection points of a World Edit selection. It will
	 * return null if the player does not have a selection or the selection is
	 * incomplete.
	 * 
	 * @param player - The player used to get the selection.
	 * @return An array of locations such that the first one is the max point plus
	 *         one on each axis and the second one is the min point. If the
	 *         selection is invalid, it will return null.
	 */
	public static Location[] getSelectionPoints(final Player player) {
		// World names are compared case-insensitively; if several match, the last one wins.
		LocalWorld world = null;
		final WorldEdit edit = WorldEdit.getInstance();
		final LocalWorld[] worlds = edit.getServer().getWorlds()
				.toArray(new LocalWorld[edit.getServer().getWorlds().size()]);
		for (int i = 0; i < worlds.length; i++) {
			if (worlds[i].getName().equalsIgnoreCase(player.getWorld().getName())) {
				world = worlds[i];
			}
		}
		final LocalSession session = edit.getSession(player.getName());
		// Both a missing world and a missing session count as having no selection.
		if (world == null || session == null) {
			return null;
		}
		if (!session.isSelectionDefined(world)) {
			return null;
		}
		Region rg = null;
		try {
			rg = session.getSelection(world);
		} catch (final IncompleteRegionException ex) {
			return null;
		}
		if (rg == null) {
			return null;
		}

		final Vector max = rg.getMaximumPoint();
		final Vector min = rg.getMinimumPoint();

		final Location[] locs = new Location[2];
		// One is added so the max corner lies past the last selected block; for a selection from
		// 0,0,0 to 9,9,9 this gives 10,10,10, making a 10-block span on each axis.
		locs[0] = new Location(player.getWorld(), max.getX() + 1, max.getY() + 1, max.getZ() + 1);
		locs[1] = new Location(player.getWorld(), min.getX(), min.getY(), min.getZ());
		return locs;
	}

}
