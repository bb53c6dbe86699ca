/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.Map;

/** The running WorldEdit: its sessions by player name. */
public class WorldEdit {
	private static WorldEdit instance;
	private final ServerInterface server = new ServerInterface();
	private final Map<String, LocalSession> sessions = new HashMap<String, LocalSession>();

	public static WorldEdit getInstance() {
		return instance;
	}

	public static void setInstance(WorldEdit edit) {
		instance = edit;
	}

	public ServerInterface getServer() {
		return server;
	}

	/** The player's session, a new one on first use. */
	public LocalSession getSession(String player) {
		LocalSession s = sessions.get(player);
		if (s == null) {
			s = new LocalSession();
			sessions.put(player, s);
		}
		return s;
	}
}
