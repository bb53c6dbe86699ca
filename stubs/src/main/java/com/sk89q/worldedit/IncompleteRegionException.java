/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit;

public class IncompleteRegionException extends Exception {
	private static final long serialVersionUID = 1L;

	public IncompleteRegionException() {
		super("Make a region selection first.");
	}
}
