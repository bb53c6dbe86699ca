/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real server; starts the stand-in in the current folder. */
package org.bukkit.craftbukkit;

import java.io.File;

import org.bukkit.craftbukkit.v1_7_R3.CraftServer;

/** Starts the server in the current folder and reads console lines from standard input; -Dworldedit=false leaves WorldEdit out. */
public class Main {
	public static void main(String[] args) {
		CraftServer server = new CraftServer(new File("."), System.out, !"false".equals(System.getProperty("worldedit")));
		server.start();
		server.runConsole(System.in);
		System.exit(0);
	}
}
