/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Instrument;
import org.bukkit.Location;
import org.bukkit.Note;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/** A player: messages sent to it are kept and printed as "[name] text", one line per line, colour codes stripped. */
public class Player extends LivingEntity implements CommandSender, OfflinePlayer {
	private final String name;
	private boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private GameMode gameMode = GameMode.SURVIVAL;
	private int foodLevel = 20;
	private float exp;
	private int level;
	private boolean flying;
	private boolean allowFlight;
	private Scoreboard scoreboard;
	private final List<String> messages = new ArrayList<String>();

	protected Player(String name, Location location) {
		super(location);
		this.name = name;
	}

	@Override
	public String getName() { return name; }
	@Override
	public Player getPlayer() { return this; }
	public void setOp(boolean op) { this.op = op; }

	@Override
	public void sendMessage(String message) {
		for (String line : ChatColor.stripColor(message).split("\n", -1)) {
			messages.add(line);
			Bukkit.getServer().getOutput().println("[" + name + "] " + line);
		}
	}

	/** Every line received so far. */
	public List<String> getMessages() {
		return messages;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op || Bukkit.getPluginManager().isGrantedToAll(permission);
	}

	/** Fires a PlayerTeleportEvent; the player moves unless it is cancelled. */
	@Override
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to.clone());
		Bukkit.getPluginManager().callEvent(event);
		return !event.isCancelled() && super.teleport(event.getTo());
	}

	public PlayerInventory getInventory() { return inventory; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { this.gameMode = mode; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int value) { this.foodLevel = value; }
	public float getExp() { return exp; }
	public void setExp(float exp) { this.exp = exp; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public boolean isFlying() { return flying; }
	public void setFlying(boolean value) { this.flying = value; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean flight) { this.allowFlight = flight; }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	/** No sound is played here. */
	public void playNote(Location loc, Instrument instrument, Note note) {
	}
}
