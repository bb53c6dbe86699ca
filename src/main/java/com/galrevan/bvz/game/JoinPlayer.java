/*
 * Snapshot of a player's inventory, armor, location, game mode, flight, experience, level, food,
 * health and potion effects. The constructor records all of these and then strips the player: no
 * experience, no flight, adventure mode, empty inventory and armor, no effects. update() records
 * again without stripping. restoreWithoutTele() and restore() write the snapshot back; restore()
 * also teleports to the saved location.
 */
package com.galrevan.bvz.game;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class JoinPlayer
{
	private ItemStack[] items;
	private ItemStack[] armor;
	private Game game;
	private Player player;
	private Location location;
	private GameMode mode;
	private boolean canFly;
	private boolean isFly;
	private float exp;
	private int level;
	private int food;
	private double health;
	private Collection<PotionEffect> effects;

	public Player getPlayer()
	{
		return player;
	}

	public Game getGame()
	{
		return game;
	}

	public Location getFrom()
	{
		return location;
	}

	public JoinPlayer(Player p, Game game)
	{
		this.game = game;
		player = p;
		// Cloning copies the array only; the ItemStack objects inside are shared.
		items = p.getInventory().getContents().clone();
		armor = p.getInventory().getArmorContents().clone();
		location = p.getLocation().clone();
		mode = p.getGameMode();
		food = p.getFoodLevel();
		exp = p.getExp();
		level = p.getLevel();
		isFly = p.isFlying();
		health = p.getHealth();
		effects = p.getActivePotionEffects();
		canFly = p.getAllowFlight();
		// Stripping happens only after every field is saved, so the snapshot holds the state from
		// before the join.
		p.setExp(0F);
		p.setLevel(0);
		p.setFlying(false);
		p.setGameMode(GameMode.ADVENTURE);
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
		for (PotionEffect e : effects)
		{
			p.removePotionEffect(e.getType());
		}
	}

	public void update()
	{
		items = player.getInventory().getContents().clone();
		armor = player.getInventory().getArmorContents().clone();
		location = player.getLocation().clone();
		mode = player.getGameMode();
		food = player.getFoodLevel();
		exp = player.getExp();
		level = player.getLevel();
		isFly = player.isFlying();
		health = player.getHealth();
		effects = player.getActivePotionEffects();
		canFly = player.getAllowFlight();
	}

	public void restoreWithoutTele()
	{
		// Current effects are removed first so that only the saved ones remain after
		// addPotionEffects.
		for (PotionEffect e : player.getActivePotionEffects())
		{
			player.removePotionEffect(e.getType());
		}
		player.setGameMode(mode);
		// Flight is allowed before setFlying, since Bukkit's setFlying(true) throws when flight is
		// not allowed.
		player.setAllowFlight(canFly);
		player.setFlying(isFly);
		player.setExp(exp);
		player.setLevel(level);
		player.setFoodLevel(food);
		player.addPotionEffects(effects);
		player.setHealth(health);
		player.getInventory().setContents(items);
		player.getInventory().setArmorContents(armor);
	}

	public void restore()
	{
		for (PotionEffect e : player.getActivePotionEffects())
		{
			player.removePotionEffect(e.getType());
		}
		// The teleport is the only step restoreWithoutTele lacks.
		player.teleport(location);
		player.setGameMode(mode);
		player.setAllowFlight(canFly);
		player.setFlying(isFly);
		player.setExp(exp);
		player.setLevel(level);
		player.setFoodLevel(food);
		player.addPotionEffects(effects);
		player.setHealth(health);
		player.getInventory().setContents(items);
		player.getInventory().setArmorContents(armor);
	}
}
