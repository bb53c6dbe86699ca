/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.plugin;

import java.io.File;

public abstract class Plugin {
	public abstract String getName();

	public abstract File getDataFolder();

	public abstract boolean isEnabled();

	public abstract void onEnable();

	public abstract void onDisable();
}
