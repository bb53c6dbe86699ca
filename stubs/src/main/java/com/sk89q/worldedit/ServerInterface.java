/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

/** The server's loaded worlds, as WorldEdit sees them. */
public class ServerInterface {
	public List<LocalWorld> getWorlds() {
		List<LocalWorld> list = new ArrayList<LocalWorld>();
		for (World w : Bukkit.getWorlds()) list.add(new LocalWorld(w.getName()));
		return list;
	}
}
