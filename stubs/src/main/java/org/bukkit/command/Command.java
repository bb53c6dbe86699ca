/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {
	private final String name;
	private String label;
	private String description;
	private String usageMessage;
	private List<String> aliases;
	private String permission;
	private String permissionMessage;

	protected Command(String name, String description, String usageMessage, List<String> aliases) {
		this.name = name;
		this.label = name;
		this.description = description;
		this.usageMessage = usageMessage;
		this.aliases = aliases == null ? new ArrayList<String>() : aliases;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	/** Offers nothing unless a subclass does. */
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		// Bukkit's Command offers here the names of online players that start with the last
		// argument; this stub returns an empty list.
		return new ArrayList<String>();
	}

	public String getName() { return name; }
	public String getLabel() { return label; }
	public boolean setLabel(String label) { this.label = label; return true; }
	public String getDescription() { return description; }
	public String getUsage() { return usageMessage; }
	public List<String> getAliases() { return aliases; }
	public String getPermission() { return permission; }
	public void setPermission(String permission) { this.permission = permission; }
	public String getPermissionMessage() { return permissionMessage; }
	public Command setPermissionMessage(String message) { this.permissionMessage = message; return this; }
}
