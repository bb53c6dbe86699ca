/* Stand-in for the WorldEdit plug-in: not the real one, only the selection BvZ reads and the //pos1 and //pos2 commands that make it. */
package com.sk89q.worldedit.bukkit;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;

/** The plug-in WorldEdit: //pos1 and //pos2 set a selection corner at the player's block. */
public class WorldEditPlugin extends JavaPlugin implements CommandExecutor {
	@Override
	public void onEnable() {
		WorldEdit.setInstance(new WorldEdit());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Only players can select.");
			return true;
		}
		Player p = (Player) sender;
		Location l = p.getLocation();
		int corner = command.getName().equals("/pos1") ? 1 : 2;
		WorldEdit.getInstance().getSession(p.getName()).setPos(new LocalWorld(l.getWorld().getName()), corner,
				new Vector(l.getBlockX(), l.getBlockY(), l.getBlockZ()));
		p.sendMessage((corner == 1 ? "First" : "Second") + " position set to (" + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ() + ").");
		return true;
	}
}
