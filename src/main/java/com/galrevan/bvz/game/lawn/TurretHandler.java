/*
 * Lets players buy the lawn's dispenser turrets with points and keeps the bought ones firing.
 * start registers it for events and scans the lawn box for dispensers, each becoming an idle
 * Turret with no owner. A group member standing on a diamond block buys one by shooting an arrow
 * into it, paying TURRET_COST points from the shared side scoreboard; update drives every turret,
 * and close turns off the firing ones and stops hit events.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.functions.UsefulScoreboard;
import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.save.BvzSaveData;
import com.galrevan.bvz.save.GameSaveData;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.BlockIterator;

public class TurretHandler implements Listener, GameObject
{	
	public static final Material TURRET = Material.DISPENSER;
	public static final int TURRET_COST = 15;
	private PlayerGroup players;
	private GameSaveData data;
	private JavaPlugin plugin;
	private UsefulScoreboard points;
	private ArrayList<Turret> turrets;
	public static Material WALL_BLOCK = Material.WOOL;
	
	public TurretHandler(PlayerGroup players, GameSaveData data, JavaPlugin plugin, UsefulScoreboard points)
	{
		this.players = players;
		this.data = data;
		this.plugin = plugin;
		this.points = points;
	}
	@SuppressWarnings("deprecation")
	public void playerLeft(Player player)
	{
		// Closing clears the owner and stops firing, so another player can buy the turret again.
		for(Turret t : turrets)
			if(t.getOwner() == player)
				t.close();
	}
	
	public void start()
	{
		Bukkit.getPluginManager().registerEvents(this, plugin);
		calculateTurrets();
	}
	@Override
	public void close()
	{
		for(Turret t : turrets)
		{
			if(t.isFiring())
				t.close();
		}		
		// Only the ProjectileHitEvent handler list is unregistered, which is the one onHit is on.
		ProjectileHitEvent.getHandlerList().unregister(this);
	}
	
	/**
	 * Rebuilds the turret list from every dispenser in the lawn box, with no
	 * owner; as in findSponge, the highest face of the box is not searched.
	 */
	public void calculateTurrets()
	{
		turrets = new ArrayList<Turret>();
		int lowX = 0;
		int lowY = 0;
		int lowZ = 0;
		
		Location p1 = data.getLocation(BvzSaveData.LAWN_POS_1);
		Location p2 = data.getLocation(BvzSaveData.LAWN_POS_2);
		if(p1.getX() < p2.getX())
			lowX = p1.getBlockX();
		else
			lowX = p2.getBlockX();
		if(p1.getY() < p2.getY())
			lowY = p1.getBlockY();
		else
			lowY = p2.getBlockY();
		if(p1.getZ() < p2.getZ())
			lowZ = p1.getBlockZ();
		else
			lowZ = p2.getBlockZ();
		
		for(int x = lowX; x < lowX + Math.abs(p1.getBlockX() - p2.getBlockX()); x ++)
		{
			for(int y = lowY; y < lowY + Math.abs(p1.getBlockY() - p2.getBlockY()); y ++)
			{
				for(int z = lowZ; z < lowZ + Math.abs(p1.getBlockZ() - p2.getBlockZ()); z ++)
				{
					if(p1.getWorld().getBlockAt(x, y, z).getType() == TURRET)
					{
						Location loc = new Location(p1.getWorld(), x, y, z);
						turrets.add(new Turret((Dispenser) loc.getBlock().getState(), null, plugin));
					}
	
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onHit(ProjectileHitEvent e)
	{
		if(e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player && players.contains(e.getEntity().getShooter()))
		{
			if(((Player) e.getEntity().getShooter()).getLocation().getBlock().getRelative(BlockFace.DOWN).getType() == Material.DIAMOND_BLOCK)
			{
				World world = e.getEntity().getLocation().getWorld();
				Arrow arrow = (Arrow) e.getEntity();
		
				// Find the block the arrow hit
				BlockIterator bi = new BlockIterator(world, arrow.getLocation().toVector(), arrow.getVelocity().normalize(), 0.0D, 4);
				Block hit = null;
				
				while (bi.hasNext()) {
					hit = bi.next();
					if (hit.getTypeId() != 0)
						break;
				}		
				arrow.remove();
				if (hit.getType() == TURRET)
				{
					// Checked before the turret lookup, so a shooter with fewer than 15 points is
					// told so even if the dispenser is not in the turret list.
					if(points.getSideObj().getScore((OfflinePlayer)e.getEntity().getShooter()).getScore() < TURRET_COST)
					{
						((Player) e.getEntity().getShooter()).getPlayer().sendMessage(Language.getPhrase(Language.NOT_ENOUGH_POINTS));
						return;
					}
					Player p = (Player) e.getEntity().getShooter();
					Turret t = null;
					// Matches by block location; the loop does not break, so with duplicates the
					// last match wins.
					for(Turret turr : turrets)
						if(turr.getLocation().equals(hit.getLocation()))
							t = turr;
					if(t == null)
						return;
					
					// A turret that is already firing cannot be taken over, and no points are
					// charged for it.
					if(!t.isFiring())
					{
						t.setOwner(p);
						t.start();
						points.getSideObj().getScore(p).setScore(points.getSideObj().getScore(p).getScore() - TURRET_COST);
						p.sendMessage(Language.getPhrase(Language.BOUGHT_TURRET));
					}
					else
					{
						p.sendMessage(Language.getPhrase(Language.TURRET_ALREADY_FIRING));
					}
				}
			}					
		}
		// Arrows from group members are removed once they land, whether or not they bought
		// anything.
		if(e.getEntity() instanceof Arrow && e.getEntity().getShooter() instanceof Player && players.contains(e.getEntity().getShooter()))
		{
			e.getEntity().remove();
		}
	}

	@Override
	public void update(int elapsed)
	{
		// Each turret keeps its own timer, so turrets that are off only reset their timers here.
		for(Turret t : turrets)
			t.update(elapsed);
	}
}
