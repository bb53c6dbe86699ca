/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit;

/** A world as WorldEdit names it; two are the same world when their names are. */
public class LocalWorld {
	private final String name;

	public LocalWorld(String name) {
		this.name = name;
	}

	public String getName() { return name; }

	@Override
	public boolean equals(Object o) {
		return o instanceof LocalWorld && ((LocalWorld) o).name.equals(name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}
}
