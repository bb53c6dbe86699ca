/*
 * Holds arriving players at a fixed spot before the game begins, giving each one a tutorial book,
 * regeneration and saturation. A LobbyWait is created on start and counts down once the group
 * reaches the minimum size. When the countdown finishes, doneWaiting announces the start and
 * advances the phase manager. The lobby counts as valid only when it has a location.
 */
package com.galrevan.bvz.phases;

import com.galrevan.bvz.functions.Book;
import com.galrevan.bvz.game.Game;
import com.galrevan.bvz.game.PlayerGroup;
import com.galrevan.bvz.main.Language;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Represents the starting Lobby area of the game.
 */
public class Lobby extends GamePhase{
	private Location loc;
	/**
	 * Created in start, so playerJoined, playerLeft, startCountdown and update require start to
	 * have run first.
	 */
	private LobbyWait wait;
	private int minPlayers;
	private int waitTime;
	private JavaPlugin plugin;
	/**
	 * A single book built once, with each player receiving a copy.
	 */
	private Book b = new Book(Language.getPhrase(Language.TUTORIAL_BOOK_TITLE), "ExampleAuthor", Language.getPhrase(Language.TUTORIAL_BOOK_TEXT), new ArrayList<String>());
	
	/**
	 * @param loc Location to have the lobby starting at.
	 * @param waitTime Time to wait for the players before actually starting the game. Ensures that everyone gets in and is ready.
	 */
	public Lobby(Location loc, int waitTime, int minPlayers, int maxPlayers, PlayerGroup group, JavaPlugin plugin, PhaseManager phases, Game game){	
		super(true, group, maxPlayers, phases, game);
		
		this.loc = loc;
		// Converted from seconds to milliseconds here, so a wait of 30 is stored as 30000.
		this.waitTime = waitTime * 1000;
		this.plugin = plugin;
		this.minPlayers = minPlayers;
	}
	
	
	public void doneWaiting(){
		
		for(Player p : super.getPlayers()){
			p.sendMessage(Language.getPhrase(Language.GAME_STARTED));
		}
		wait.stop();
		// nextPhase closes this lobby, which removes the lobby effects and lifts restraints before
		// the next phase starts.
		phases.nextPhase();
	}
	
	@Override
	public void playerJoined(Player player){
		wait.playerAdded(player);
		
		getPlayers().getRestraints(player).regularRestrict();
		getPlayers().getRestraints(player).stopDeath();
		
		//Make sure the player is at the center block of their location.
		loc = new Location(loc.getWorld(), loc.getBlockX() + 0.5, loc.getBlockY() + 0.5, loc.getBlockZ() + 0.5);
		player.getInventory().addItem(b.getCopy());
		player.teleport(loc);
		player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 999999, 999999));
		player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999, 999999));
		
		// The size already includes the new player, so with a minimum of 2 the second join starts
		// the countdown.
		if(getPlayers().size() >= minPlayers){
			startCountdown();
		}
	}
	
	@Override
	public void playerLeft(Player player) {
		wait.playerLeft(player);
		// This runs before the player is removed, so the size still counts the leaver: with a
		// minimum of 2, going from 3 players to 2 sees size 3 and keeps counting, but going from 2
		// to 1 sees size 2 and stops.
		if(getPlayers().size() <= minPlayers || getPlayers().size() == 1){
			wait.stop();
		}
	}
	
	public void startCountdown(){
		// The guard stops a countdown that is already running from being restarted by later joins.
		if(!wait.hasStarted()){
			wait.stop();
			wait.start();
		}
	}
	
	@Override
	public void close() {
		// The null check covers a close before start has ever created the waiter.
		if(wait != null) wait.close();
		for(Player p : getPlayers()){
			p.removePotionEffect(PotionEffectType.REGENERATION);
			p.removePotionEffect(PotionEffectType.SATURATION);
			getPlayers().getRestraints(p).allowAll();
		}
		
	}
	
	@Override
	public void start() {
		wait = new LobbyWait(this, waitTime, plugin);
		
		for(Player p : getPlayers()){
			
			p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 999999, 999999));
			p.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 999999, 999999));
			wait.playerAdded(p);
			
			getPlayers().getRestraints(p).regularRestrict();
			getPlayers().getRestraints(p).stopDeath();
			
			p.sendMessage(Language.getPhrase(Language.JOIN_LOBBY));
			
			p.getInventory().addItem(b.getCopy());
		}
		

		// Lets players already in the group start the countdown at once if they meet the minimum.
		if(getPlayers().size() >= minPlayers){
			startCountdown();
		}
	}
	

	@Override
	public void update(int elapsed) {
		wait.update(elapsed);
	}
	@Override
	public boolean isValid() {
		if(loc != null){
			return true;
		}
		return false;
	}
	

	
}
