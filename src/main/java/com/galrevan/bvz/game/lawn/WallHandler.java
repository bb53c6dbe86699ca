/*
 * Lets players buy walls with scoreboard points. start registers the click listener and builds one
 * Wall per block data value whose cost is above zero. Clicking a wool marker with a listed data
 * value raises the matching wall if the player can afford it. update and close pass through to
 * every wall, and close also unregisters the listener.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.functions.UsefulScoreboard;
import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.main.Language;
import com.galrevan.bvz.save.GameSaveData;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class WallHandler implements Listener,GameObject{
	private PlayerGroup players;
	private GameSaveData data;
	private JavaPlugin plugin;
	private UsefulScoreboard points;
	private ArrayList<Wall> walls;
	private ArrayList<Byte> wallIds;
	/**
	 * Indexed by block data value, so it needs at least 16 entries.
	 */
	private int[] wallCosts;
	
	public static Material WALL_BLOCK=Material.WOOL;
	public WallHandler(PlayerGroup players,GameSaveData data,JavaPlugin plugin,UsefulScoreboard points,int[] wallCosts){
		this.players=players;
		this.wallCosts=wallCosts;
		this.data=data;
		this.plugin=plugin;
		this.points=points;
	}
	public void start(){
		Bukkit.getPluginManager().registerEvents(this, plugin);
		this.calculateWalls();
	}
	@Override
	public void close() {
		for(Wall wall:this.walls){
			wall.close();
		}
		PlayerInteractEvent.getHandlerList().unregister(this);
	}
	public void calculateWalls(){
		this.walls=new ArrayList<Wall>();
		wallIds=new ArrayList<Byte>();
		// Every data value's Wall is built, and its constructor lowers its spots, even when a zero
		// cost leaves it out: wallCosts[3]=0 adds no wall for data 3.
		for(int data=0;data<16;data++){//one wall per block data value
			Wall wall=new Wall(this.data, WALL_BLOCK,(byte)data,this.wallCosts[data]);
			if(wall.getCost()>0){
				this.walls.add(wall);
				wallIds.add((byte) data);
			}
		}
	}
	@EventHandler
	public void onClick(PlayerInteractEvent e){
		// Only left or right clicks on wool by a player in the group are handled.
		if((e.getAction()==Action.RIGHT_CLICK_BLOCK||e.getAction()==Action.LEFT_CLICK_BLOCK)&&this.players.contains(e.getPlayer())&&e.getClickedBlock().getType()==WALL_BLOCK){
			if(this.wallIds.contains(e.getClickedBlock().getData())){
				for(Wall wall:this.walls){
					if(wall.getData()==e.getClickedBlock().getData()){
						if(wall.getWallState()){
							e.getPlayer().sendMessage(Language.getPhrase(Language.WALL_IS_UP));
							return;
						}
						// Score comes from the points sidebar objective: with 30 points and cost
						// 20, the wall goes up and 10 points remain.
						if(this.points.getSideObj().getScore(e.getPlayer()).getScore()>=wall.getCost()){
							wall.putUpWall();
							this.points.getSideObj().getScore(e.getPlayer()).setScore(this.points.getSideObj().getScore(e.getPlayer()).getScore()-wall.getCost());
							e.getPlayer().sendMessage(Language.getPhrase(Language.BOUGHT_WALL));
						}else{
							e.getPlayer().sendMessage(Language.getPhrase(Language.NOT_ENOUGH_POINTS));
						}
						return;
					}
				}
				e.getPlayer().sendMessage(Language.getPhrase(Language.WALL_IS_UP));
			}else{
				e.getPlayer().sendMessage(Language.getPhrase(Language.IS_NOT_WALL));
			}
		}
	}
	@Override
	public void update(int elapsed) {
		for(Wall w:this.walls){
			w.update(elapsed);
		}
	}
}
