/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit;

import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_7_R3.CraftServer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

/** Static access to the running server. */
public final class Bukkit {
	private static CraftServer server;

	private Bukkit() {
	}

	public static CraftServer getServer() { return server; }
	public static void setServer(CraftServer s) { server = s; }
	public static PluginManager getPluginManager() { return server.getPluginManager(); }
	public static List<World> getWorlds() { return server.getWorlds(); }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
}
