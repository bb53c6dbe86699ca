/*
 * Restricts what one player can do during a game. It listens to block breaking, interaction, item
 * pickup and drop, damage and command events, and cancels that player's events according to
 * per-category flags. The constructor registers the listener straight away, and unregister()
 * detaches it from each of those event lists. Optional position holding builds a HoldTick that
 * update() drives on each game step, and release() drops it. The command whitelist is static, so
 * every instance shares it.
 */
package com.galrevan.bvz.functions;

import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.main.Language;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PlayerRestraints implements Listener, GameObject {

	private Player player;
	private JavaPlugin plugin;
	private HoldTick tick;
	
	/**
	 * Matched against the player's full command message, ignoring case.
	 */
	private static ArrayList<String> whitelistedCmds = new ArrayList<String>();
	/**
	 * All flags start false, so nothing is blocked until a stop method or regularRestrict() is
	 * called.
	 */
	private boolean stopBreak, stopInteract, stopPickup, stopDrop, stopPvp, stopDeath, whitelistCommands;

	public PlayerRestraints(Player player, JavaPlugin plugin) {
		this.player = player;
		this.plugin = plugin;
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if (e.getPlayer().equals(player)) {
			// The flag value is passed directly, so with the flag off this sets the event to not
			// cancelled.
			e.setCancelled(stopBreak);
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getPlayer().equals(player)) {
			e.setCancelled(stopInteract);
		}
	}
	
	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		if (e.getPlayer().equals(player)) {
			e.setCancelled(stopPickup);
		}
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if (e.getPlayer().equals(player)) {
			e.setCancelled(stopDrop);
		}
	}
	
	@EventHandler
	public void onPvp(EntityDamageByEntityEvent e) {
		if (e.getEntity().equals(player)) {
			// Direct hits from another player; CraftPlayer is the server's implementation of
			// Player.
			if (e.getDamager() instanceof CraftPlayer) {
				e.setCancelled(stopPvp);
			} else if (e.getDamager() instanceof Projectile) {
				if (e.getEntity().equals(player)) {
					if (((Projectile) e.getDamager()).getShooter() instanceof CraftPlayer) {
						e.setCancelled(stopPvp);
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onDeath(EntityDamageEvent e) {
		if (e.getEntity().equals(player)) {
			// Damage is treated as lethal when damage plus one exceeds current health; e.g. 5
			// damage at 6 health gives 6 > 6, false, and passes, while at 5.5 health it is
			// cancelled when stopDeath is set.
			if (e.getDamage() + 1 > ((Player) e.getEntity()).getHealth()) {
				e.setCancelled(stopDeath);
			}
		}
	}
	
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		if (e.getPlayer().equals(player)) {
			boolean contained = false;
			for (String cmd : whitelistedCmds) {
				// The whole message, including the slash and any arguments, must equal an entry;
				// e.g. the entry "/spawn" does not match "/spawn here".
				if (cmd.equalsIgnoreCase(e.getMessage())) {
					contained = true;
				}
			}
			// Non-whitelisted commands are blocked, with a message, only while whitelistCommands
			// is on.
			if (!contained) {
				if (whitelistCommands) {
					e.setCancelled(whitelistCommands);
					player.sendMessage(Language.getPhrase(Language.CANNOT_USE_COMMAND));
				}
			}
		}
	}
	
	
	/**
	 * Registration in the constructor keeps this listener receiving events until it is removed
	 * here.
	 */
	public void unregister() {
		EntityDamageByEntityEvent.getHandlerList().unregister(this);
		PlayerDropItemEvent.getHandlerList().unregister(this);
		PlayerPickupItemEvent.getHandlerList().unregister(this);
		PlayerInteractEvent.getHandlerList().unregister(this);
		BlockBreakEvent.getHandlerList().unregister(this);
		EntityDamageEvent.getHandlerList().unregister(this);
		PlayerCommandPreprocessEvent.getHandlerList().unregister(this);
	}
	
	public void stopBreak() { stopBreak = true; }
	
	public void allowBreak() { stopBreak = false; }
	
	/**
	 * With tick null, update() stops moving the player back.
	 */
	public void release() { tick = null; } 
	
	/**
	 * The standard in-game set of restrictions; death is left allowed.
	 */
	public void regularRestrict() {
		stopBreak();
		stopInteract();
		stopPvp();
		stopDrop();
		stopPickup();
		whitelistCmds();
	}
	
	public void allowAll() {
		this.release();
		this.allowBreak();
		this.allowInteract();
		this.allowPvp();
		this.allowPickup();
		this.allowDrop();
		this.allowDeath();
		this.allowCmds();
	}
	
	public void stopInteract() { stopInteract = true; }
	
	public void allowInteract() { stopInteract = false; }
	
	public void stopPvp() { stopPvp = true; }
	
	public void allowPvp() { stopPvp = false; }
	
	public void stopPickup() { stopPickup = true; }
	
	public void allowPickup() { stopPickup = false; }
	
	public void stopDrop() { stopDrop = true; }
	
	public void allowDrop() { stopDrop = false; }
	
	public void stopDeath() { stopDeath = true; }
	
	public void allowDeath() { stopDeath = false; }
	
	public void whitelistCmds() { whitelistCommands = true; }
	
	public void allowCmds() { whitelistCommands = false; }
	
	/**
	 * Replaces the shared list reference for every instance; the list passed in is used as given.
	 */
	public static void setWhiteListCmds(ArrayList<String> cmds) { whitelistedCmds = cmds; }
	
	public static ArrayList<String> getWhiteListCmds() { return whitelistedCmds; }
	
	/**
	 * Pins the player to their current block column: Walls ignore height, so only x to x+1 and z
	 * to z+1 matter. A player who leaves is sent to the block centre; e.g. standing at (10.3, 64,
	 * -5.7) gives x 10..11, z -6..-5 and a target of (10.5, 64, -5.5).
	 */
	public void holdInPlace() {
		Location loc = player.getPlayer().getLocation();
		Location loc1 = new Location(loc.getWorld(), loc.getBlockX(), 0, loc.getBlockZ());
		Location loc2 = new Location(loc.getWorld(), loc.getBlockX() + 1, 256, loc.getBlockZ() + 1);
		tick = new HoldTick(player.getPlayer(), new Walls(loc1, loc2), new Location(loc.getWorld(), loc.getBlockX() + 0.5, loc.getBlockY(), loc.getBlockZ() + 0.5), plugin);
	}

	/**
	 * Replaces any earlier hold; loc is where the player is sent back to.
	 */
	public void holdInBounds(Bounds bounds, Location loc) {
		tick = new HoldTick(player.getPlayer(), bounds, loc, plugin);
	}
	
	@Override
	public void close() {
		// Clears all flags and the hold, but leaves the listener registered; only unregister()
		// detaches it.
		this.allowAll();
	}

	@Override
	public void update(int elapsed) {
		// tick is null until holdInPlace or holdInBounds is called, and again after release.
		if (tick != null) {
			tick.update(elapsed);
		}
	}
	
	
	
}
