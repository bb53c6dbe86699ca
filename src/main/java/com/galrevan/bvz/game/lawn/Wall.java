/*
 * Turns marker blocks in the lawn box into a wall that can be raised as fence and lowered again.
 * The constructor finds the spot above each marker of the given type and data, records what is
 * there and lowers the wall. putUpWall and removeWall swap the spots between fence and air or
 * wool, and update reapplies whichever state is current.
 */
package com.galrevan.bvz.game.lawn;

import com.galrevan.bvz.game.GameObject;
import com.galrevan.bvz.save.BvzSaveData;
import com.galrevan.bvz.save.GameSaveData;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;

/**
 * A wall made of the blocks one above each marker of the given type and data inside the lawn box.
 */
public class Wall implements GameObject{
	private boolean isUp;
	private ArrayList<Location> walls=new ArrayList<Location>();
	private ArrayList<Material> blocks=new ArrayList<Material>();
	private ArrayList<Byte> datas=new ArrayList<Byte>();
	/**
	 * Block data a marker must have; WallHandler also uses it as the wall's ID.
	 */
	private byte magic;
	private Material block;
	private int cost;
	public Wall(GameSaveData data,Material block,byte magic,int cost){
		this.block=block;
		this.magic=magic;
		this.cost=cost;
		int lowX=0;
		int lowY=0;
		int lowZ=0;
		Location p1=data.getLocation(BvzSaveData.LAWN_POS_1),p2=data.getLocation(BvzSaveData.LAWN_POS_2);
		if(p1.getX()<p2.getX()){
			lowX=p1.getBlockX();
		}else{
			lowX=p2.getBlockX();
		}
		if(p1.getY()<p2.getY()){
			lowY=p1.getBlockY();
		}else{
			lowY=p2.getBlockY();
		}
		if(p1.getZ()<p2.getZ()){
			lowZ=p1.getBlockZ();
		}else{
			lowZ=p2.getBlockZ();
		}
		// These bounds include the high corner, so both edges of the box are searched.
		for(int x=lowX;x<=lowX+Math.abs(p1.getBlockX()-p2.getBlockX());x++){
			for(int y=lowY;y<=lowY+Math.abs(p1.getBlockY()-p2.getBlockY());y++){
				for(int z=lowZ;z<=lowZ+Math.abs(p1.getBlockZ()-p2.getBlockZ());z++){
					if(p1.getWorld().getBlockAt(x, y, z).getType()==block&&p1.getWorld().getBlockAt(x, y, z).getData()==magic){
						walls.add(new Location(p1.getWorld(), x, y+1, z));
					}
				}
			}
		}
		// blocks and datas stay index-aligned with walls and hold what each spot held, for
		// removeWall.
		for(int i=0;i<this.walls.size();i++){
			this.blocks.add(this.walls.get(i).getBlock().getType());
			this.datas.add(walls.get(i).getBlock().getData());
		}
		// Lowering here leaves every spot as air unless it held wool.
		this.removeWall();
	}
	public byte getData(){
		return this.magic;
	}
	public Material getBlock(){
		return this.block;
	}
	public int getCost(){
		return this.cost;
	}
	public void putUpWall(){
		this.isUp=true;
		for(int i=0;i<this.walls.size();i++){
			// Records the current contents before fencing, so a wool spot comes back as that wool
			// with its data.
			this.blocks.set(i,this.walls.get(i).getBlock().getType());
			this.datas.set(i, this.walls.get(i).getBlock().getData());
			this.walls.get(i).getBlock().setType(Material.FENCE);
		}
	}
	public void removeWall(){
		this.isUp=false;
		for(int i=0;i<this.walls.size();i++){
			// Only wool is restored; any other recorded block is cleared to air (type ID 0).
			if(this.blocks.get(i)==Material.WOOL){
				this.walls.get(i).getBlock().setType(this.blocks.get(i));
				this.walls.get(i).getBlock().setData(this.datas.get(i));
			}else{
				this.walls.get(i).getBlock().setTypeId(0);
			}
		}
	}
	public boolean getWallState(){
		return this.isUp;
	}
	@Override
	public void close() {
		this.removeWall();
	}
	@Override
	public void update(int elapsed) {
		// Each update rewrites every wall spot, as fence when up and, as removeWall does, as air
		// unless wool when down.
		for(Location l:walls){
			if(this.getWallState()){
				l.getBlock().setType(Material.FENCE);
			}else if(l.getBlock().getType()!=Material.WOOL){
				l.getBlock().setType(Material.AIR);
			}
		}
	}
}
