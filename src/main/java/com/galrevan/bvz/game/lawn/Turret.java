/*
 * Controls one dispenser turret that fires arrows the way it faces while it is on. The block above
 * the dispenser acts as its light: the constructor saves that block's type and data and clears it
 * to air, start sets it to the on block, and close puts the saved block back and drops the owner.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.game.GameObject;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Turret implements GameObject
{
	public static final int TIME_BETWEEN_SHOTS = 1500;
	public static Material ON_BLOCK = Material.GLOWSTONE;
	private Dispenser disp;
	private Player owner;
	private boolean isFiring;
	private Material mat;
	private byte data;
	
	/**
	 * Milliseconds built up since the last shot; held at 0 whenever the turret is off.
	 */
	int time = 0;
	
	public Turret(Dispenser disp, Player owner, JavaPlugin plugin)
	{
		this.disp = disp;
		this.owner = owner;
		mat = disp.getBlock().getRelative(BlockFace.UP).getType();
		data = disp.getBlock().getRelative(BlockFace.UP).getData();
		disp.getBlock().getRelative(BlockFace.UP).setType(Material.AIR);
	}

	public Player getOwner()
	{
		return owner;
	}
	
	public Location getLocation()
	{
		return disp.getLocation();
	}
	
	public void setOwner(Player p)
	{
		owner = p;
	}
	
	public boolean isFiring()
	{
		return isFiring;
	}

	public void start()
	{
		isFiring = true;
		disp.getBlock().getRelative(BlockFace.UP).setType(ON_BLOCK);
	}

	@Override
	public void close()
	{
		isFiring = false;
		disp.getBlock().getRelative(BlockFace.UP).setType(mat);
		disp.getBlock().getRelative(BlockFace.UP).setData(data);
		setOwner(null);
	}

	@Override
	public void update(int elapsed)
	{
		if(isFiring)
			time += elapsed;
		else
			time = 0;
		if(time > TIME_BETWEEN_SHOTS)
		{
			Vector fire = new Vector(0,0,0);
			BlockFace face = ((org.bukkit.material.Dispenser) disp.getBlock().getState().getData()).getFacing();
			switch(face)
			{
				case NORTH:
					fire.setZ(-1);
					break;
				case EAST:
					fire.setX(1);
					break;
				case SOUTH:
					fire.setZ(1);
					break;
				case WEST:
					fire.setX(-1);
					break;
				case UP:
					fire.setY(1);
					break;
				case DOWN:
					fire.setY(-1);
					break;
				default:
					break;
			}
			
			Location loc = disp.getBlock().getRelative(((org.bukkit.material.Dispenser) disp.getBlock().getState().getData()).getFacing()).getLocation();
			loc.setY(loc.getY() + 0.5);
			// The facing's unit vector is scaled by 10 with speed 0.8 and spread 6, then the
			// velocity is made four times larger; a facing not in the switch leaves the vector at
			// zero.
			Arrow a = disp.getWorld().spawnArrow(loc, fire.multiply(10), .8F, 6);
			a.setShooter(owner);
			a.setVelocity(a.getVelocity().multiply(4));
			// Subtracting the interval rather than zeroing keeps the remainder, e.g. 1000 ms steps
			// give 1000, 2000 (fire, back to 500), 1500, 2500 (fire).
			time -= TIME_BETWEEN_SHOTS;
		}
	}
}
