/*
 * List of a game's players kept index-aligned with a list of PlayerRestraints, one per player. add
 * creates the restraints; removal by index or object strips the player's potion effects, lifts and
 * unregisters their restraints, then drops them. Only add and the two remove overrides keep the
 * lists aligned. update and close pass through to every restraints object.
 */
package com.galrevan.bvz.game;

import com.galrevan.bvz.functions.PlayerRestraints;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;

public class PlayerGroup extends ArrayList<Player> implements GameObject
{
	private static final long serialVersionUID = -7476951798529215306L;
	/**
	 * restraints.get(i) belongs to get(i); order must match the player list.
	 */
	private ArrayList<PlayerRestraints> restraints;
	private JavaPlugin plugin;

	public PlayerGroup(JavaPlugin plugin)
	{
		restraints = new ArrayList<PlayerRestraints>();
		this.plugin = plugin;
	}

	@Override
	public boolean add(Player e)
	{
		restraints.add(new PlayerRestraints(e, plugin));
		super.add(e);
		// Always true; duplicates are added with their own restraints.
		return true;
	}

	public PlayerRestraints getRestraints(Player player)
	{
		if (indexOf(player) != -1)
		{
			return restraints.get(indexOf(player));
		} else
		{
			// Null for anyone not in the group.
			return null;
		}
	}

	@Override
	public Player remove(int index)
	{
		// Effects are stripped while the player is still in the list, because get(index) is read
		// before super.remove.
		for (PotionEffect type : get(index).getActivePotionEffects())
		{
			get(index).removePotionEffect(type.getType());
		}
		PlayerRestraints res = restraints.remove(index);
		res.allowAll();
		res.unregister();
		return super.remove(index);
	}

	@Override
	public boolean remove(Object player)
	{
		if (indexOf(player) == -1)
		{
			return false;
		} else
		{
			remove(indexOf(player));
			return true;
		}
	}

	@Override
	public void close()
	{
		for (PlayerRestraints res : restraints)
		{
			res.close();
		}
	}

	@Override
	public void update(int elapsed)
	{
		for (PlayerRestraints res : restraints)
		{
			res.update(elapsed);
		}
	}
}
