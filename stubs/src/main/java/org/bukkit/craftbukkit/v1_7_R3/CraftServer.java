/* Stand-in for CraftBukkit 1.7.9 (v1_7_R3): not the real server, only what BvZ and the console use. */
package org.bukkit.craftbukkit.v1_7_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;

import net.minecraft.server.v1_7_R3.EntityHuman;
import net.minecraft.server.v1_7_R3.EntityInsentient;
import net.minecraft.server.v1_7_R3.EntityLiving;
import net.minecraft.server.v1_7_R3.EntityTypes;
import net.minecraft.server.v1_7_R3.EntityVillager;
import net.minecraft.server.v1_7_R3.MerchantRecipe;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_7_R3.inventory.CraftItemStack;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.WorldLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

/**
 * The stand-in server: worlds with blocks and mobs, players, plug-ins loaded from plugins/*.jar,
 * events, a 20-ticks-a-second scheduler, and the console whose lines README.md lists.
 */
public class CraftServer {
	private final File folder;
	private final PrintStream out;
	private final boolean worldEdit;
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final ConsoleCommandSender console;
	private final List<World> worlds = new ArrayList<World>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<PluginClassLoader> loaders = new ArrayList<PluginClassLoader>();
	private boolean stopped;

	/**
	 * @param folder    - the server folder, holding plugins/ and the saved worlds
	 * @param out       - where the console prints
	 * @param worldEdit - whether the WorldEdit stand-in is loaded
	 */
	public CraftServer(File folder, PrintStream out, boolean worldEdit) {
		this.folder = folder;
		this.out = out;
		this.worldEdit = worldEdit;
		this.console = new ConsoleCommandSender(out);
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public PrintStream getOutput() { return out; }
	public List<World> getWorlds() { return new ArrayList<World>(worlds); }
	public boolean isStopped() { return stopped; }

	public World getWorld(String name) {
		for (World w : worlds) {
			if (w.getName().equalsIgnoreCase(name)) return w;
		}
		return null;
	}

	/** The online player of that name, or null. */
	public CraftPlayer getPlayer(String name) {
		// Only an exact name, in any case, is found here; Bukkit's getPlayer also matches a player
		// whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	/** Loads the world `world`, then the plug-ins (WorldEdit first), and enables them. */
	public void start() {
		Bukkit.setServer(this);
		loadWorld("world");
		List<JavaPlugin> loaded = new ArrayList<JavaPlugin>();
		if (worldEdit) loaded.add(registerWorldEdit());
		File[] jars = new File(folder, "plugins").listFiles();
		if (jars != null) {
			// Jars load in file-name order; Bukkit's loader orders plug-ins by their depend and
			// softdepend entries, which this stub does not read.
			Arrays.sort(jars);
			for (File jar : jars) {
				if (!jar.getName().endsWith(".jar")) continue;
				try {
					loaded.add(loadPlugin(jar));
				} catch (Exception e) {
					out.println("Could not load " + jar.getPath() + ": " + e);
					e.printStackTrace();
				}
			}
		}
		for (JavaPlugin plugin : loaded) {
			out.println("[" + plugin.getName() + "] Enabling " + plugin.getName());
			try {
				plugin.setEnabled(true);
				plugin.onEnable();
			} catch (Throwable t) {
				out.println("Error occurred while enabling " + plugin.getName());
				t.printStackTrace();
				plugin.setEnabled(false);
			}
		}
		out.println("Done: type console lines, or stop");
	}

	private JavaPlugin registerWorldEdit() {
		WorldEditPlugin plugin = new WorldEditPlugin();
		plugin.init("WorldEdit", new File(folder, "plugins/WorldEdit"), getClass().getClassLoader());
		for (String name : new String[] { "/pos1", "/pos2" }) {
			PluginCommand cmd = new PluginCommand(name, "Sets a selection corner at your block", "/<command>", null, plugin);
			cmd.setExecutor(plugin);
			plugin.addCommand(cmd);
			commands.put(name, cmd);
		}
		pluginManager.addPlugin(plugin);
		return plugin;
	}

	/** Reads the jar's plugin.yml, creates its main class in its own class loader and registers its commands. */
	@SuppressWarnings("unchecked")
	private JavaPlugin loadPlugin(File jar) throws Exception {
		Map<String, Object> yml;
		JarFile jf = new JarFile(jar);
		try {
			yml = (Map<String, Object>) new Yaml().load(new InputStreamReader(jf.getInputStream(jf.getEntry("plugin.yml")), StandardCharsets.UTF_8));
		} finally {
			jf.close();
		}
		String name = String.valueOf(yml.get("name"));
		PluginClassLoader loader = new PluginClassLoader(jar, getClass().getClassLoader());
		loaders.add(loader);
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(yml.get("main")), true, loader).newInstance();
		// No onLoad call is made here or in start, unlike CraftBukkit, which calls onLoad on each
		// loaded plug-in before enabling it.
		plugin.init(name, new File(folder, "plugins" + File.separator + name), loader);
		Map<String, Map<String, Object>> cmds = (Map<String, Map<String, Object>>) yml.get("commands");
		if (cmds != null) {
			for (Map.Entry<String, Map<String, Object>> e : cmds.entrySet()) {
				Map<String, Object> c = e.getValue() == null ? new LinkedHashMap<String, Object>() : e.getValue();
				List<String> aliases = new ArrayList<String>();
				if (c.get("aliases") instanceof List) aliases.addAll((List<String>) c.get("aliases"));
				PluginCommand cmd = new PluginCommand(e.getKey(), str(c.get("description")), str(c.get("usage")), aliases, plugin);
				if (c.get("permission") != null) cmd.setPermission(str(c.get("permission")));
				plugin.addCommand(cmd);
				commands.put(e.getKey().toLowerCase(), cmd);
				for (String alias : aliases) commands.put(alias.toLowerCase(), cmd);
			}
		}
		Map<String, Map<String, Object>> perms = (Map<String, Map<String, Object>>) yml.get("permissions");
		if (perms != null) {
			for (Map.Entry<String, Map<String, Object>> e : perms.entrySet()) {
				Object def = e.getValue() == null ? null : e.getValue().get("default");
				pluginManager.addPermissionDefault(e.getKey(), def == null ? "op" : String.valueOf(def));
			}
		}
		pluginManager.addPlugin(plugin);
		return plugin;
	}

	private static String str(Object o) {
		return o == null ? "" : String.valueOf(o);
	}

	/** Disables the plug-ins (last loaded first), saves the worlds' blocks. */
	public void stop() {
		if (stopped) return;
		stopped = true;
		List<Plugin> plugins = new ArrayList<Plugin>(pluginManager.getPlugins());
		for (int i = plugins.size() - 1; i >= 0; i--) {
			JavaPlugin plugin = (JavaPlugin) plugins.get(i);
			if (!plugin.isEnabled()) continue;
			out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
			try {
				plugin.onDisable();
			} catch (Throwable t) {
				out.println("Error occurred while disabling " + plugin.getName());
				t.printStackTrace();
			}
			plugin.setEnabled(false);
			scheduler.cancelTasks(plugin);
			HandlerList.unregisterAll(plugin);
		}
		for (World w : worlds) saveWorld(w);
		for (PluginClassLoader loader : loaders) {
			try {
				loader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		out.println("Server stopped");
	}

	private File worldFile(String name) {
		return new File(folder, "worlds" + File.separator + name + ".blocks");
	}

	/** The loaded world of that name, or a new one with its saved blocks, announced with a WorldLoadEvent. */
	public World loadWorld(String name) {
		World w = getWorld(name);
		if (w != null) return w;
		w = new CraftWorld(name);
		File file = worldFile(name);
		if (file.exists()) {
			try {
				for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
					String[] p = line.split(" ");
					w.store(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), Material.valueOf(p[3]).getId(), Integer.parseInt(p[4]));
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		worlds.add(w);
		pluginManager.callEvent(new WorldLoadEvent(w));
		return w;
	}

	private void saveWorld(World w) {
		File file = worldFile(w.getName());
		file.getParentFile().mkdirs();
		try {
			PrintWriter pw = new PrintWriter(file, "UTF-8");
			for (Map.Entry<String, int[]> e : w.getStoredBlocks().entrySet()) {
				pw.println(e.getKey() + " " + Material.getMaterial(e.getValue()[0]) + " " + e.getValue()[1]);
			}
			pw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The player of that name; one not online joins at the spawn of `world`. */
	public CraftPlayer player(String name) {
		CraftPlayer p = getPlayer(name);
		if (p == null) {
			// A new player is made without the login or join events that a Bukkit server fires
			// when a player joins.
			p = new CraftPlayer(name, worlds.get(0).getSpawnLocation());
			p.setScoreboard(scoreboardManager.getNewScoreboard());
			players.put(name.toLowerCase(), p);
		}
		return p;
	}

	private void leave(Player p) {
		players.remove(p.getName().toLowerCase());
		p.remove();
	}

	/** One server tick: every due task runs. */
	public void tick() {
		scheduler.tick();
	}

	/** Runs one console line, then one tick. */
	public void exec(String line) {
		try {
			handle(line.replace("\r", "").replaceAll("^\\s+", ""));
		} catch (Exception e) {
			out.println("Bad line '" + line + "': " + e);
		}
		if (!stopped) tick();
	}

	/** Reads console lines until `stop` or the end of input, ticking 20 times a second meanwhile. */
	public void runConsole(InputStream in) {
		final BlockingQueue<String> queue = new LinkedBlockingQueue<String>();
		final BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					for (String line; (line = reader.readLine()) != null;) queue.add(line);
				} catch (IOException e) {
					e.printStackTrace();
				}
				queue.add("stop");
			}
		}, "console reader");
		t.setDaemon(true);
		t.start();
		while (!stopped) {
			String line;
			try {
				// After each line comes one tick at once, so queued lines move the scheduler on
				// faster than a real server's fixed 50 ms tick; only an idle 50 ms poll gives a
				// timed tick.
				line = queue.poll(50, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				line = "stop";
			}
			if (line != null) exec(line);
			else tick();
		}
	}

	private void handle(String line) throws InterruptedException {
		if (line.trim().isEmpty() || line.startsWith("#")) return;
		if (line.startsWith("@")) {
			int space = line.indexOf(' ');
			CraftPlayer p = player(line.substring(1, space));
			// Trailing spaces stay for tab: "/bvz join " completes the word after join.
			String rest = line.substring(space + 1).replaceAll("^\\s+", "");
			if (rest.startsWith("tab ")) {
				String partial = rest.substring(4).replaceAll("^\\s*/", "");
				out.println("[" + p.getName() + " tab] " + String.join(", ", tabComplete(p, partial)));
			} else if (rest.startsWith("/")) playerCommand(p, rest.trim());
			else playerAction(p, rest.trim().split(" +"));
			return;
		}
		String[] a = line.trim().split(" +");
		switch (a[0]) {
			case "op":
				player(a[1]).setOp(true);
				out.println("Made " + a[1] + " a server operator");
				break;
			case "kick": {
				CraftPlayer p = getPlayer(a[1]);
				if (p == null) {
					out.println("No player " + a[1]);
					break;
				}
				PlayerKickEvent event = new PlayerKickEvent(p, "Kicked by an operator.", p.getName() + " left the game.");
				pluginManager.callEvent(event);
				// A kicked player leaves without a PlayerQuitEvent, whereas a Bukkit server fires
				// one after the kick.
				if (!event.isCancelled()) leave(p);
				out.println(event.isCancelled() ? "Kick of " + a[1] + " cancelled" : "Kicked " + a[1]);
				break;
			}
			case "setblock": {
				Block b = worlds.get(0).getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				b.setType(Material.valueOf(a[4].toUpperCase()));
				if (a.length > 5) b.setData(Byte.parseByte(a[5]));
				break;
			}
			case "block": {
				Block b = worlds.get(0).getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				out.println("block " + a[1] + " " + a[2] + " " + a[3] + ": " + b.getType() + " " + b.getData());
				break;
			}
			case "world":
				loadWorld(a[1]);
				out.println("World " + a[1] + " loaded");
				break;
			case "entities":
				listEntities();
				break;
			case "kill": {
				EntityLiving mob = mob(a[1]);
				if (mob != null) killMob(mob, null);
				break;
			}
			case "wait":
				waitSeconds(Double.parseDouble(a[1]));
				break;
			case "stop":
				stop();
				break;
			default:
				dispatchCommand(console, line.trim().startsWith("/") ? line.trim().substring(1) : line.trim());
		}
	}

	/** Ticks for that many seconds, 20 ticks a second. */
	public void waitSeconds(double seconds) throws InterruptedException {
		long start = System.currentTimeMillis();
		long ticks = Math.round(seconds * 20);
		for (long i = 1; i <= ticks; i++) {
			tick();
			long sleep = start + i * 50 - System.currentTimeMillis();
			if (sleep > 0) Thread.sleep(sleep);
		}
	}

	private void playerCommand(CraftPlayer p, String message) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(p, message);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) dispatchCommand(p, event.getMessage().substring(1));
	}

	/** Runs a command line without its slash; the command's usage is sent when it returns false. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] parts = commandLine.split(" ");
		// Unknown commands return false here, but a found command returns whatever execute gives,
		// unlike Bukkit's dispatchCommand, which returns true for any command it finds.
		PluginCommand cmd = commands.get(parts[0].toLowerCase());
		if (cmd == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			// No permission or enabled check is made before execute, unlike Bukkit, whose
			// PluginCommand first tests the command's permission and whether its plug-in is
			// enabled.
			return cmd.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
		} catch (Throwable t) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			t.printStackTrace();
			return false;
		}
	}

	private void playerAction(CraftPlayer p, String[] a) {
		String tag = "[" + p.getName() + " " + a[0] + "] ";
		switch (a[0]) {
			case "tp": {
				World w = a.length > 4 ? getWorld(a[4]) : p.getWorld();
				p.teleport(new Location(w, Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
				break;
			}
			case "click": {
				Block b = p.getWorld().getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, null, b, BlockFace.UP));
				break;
			}
			case "break": {
				Block b = p.getWorld().getBlockAt(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				BlockBreakEvent event = new BlockBreakEvent(b, p);
				pluginManager.callEvent(event);
				if (!event.isCancelled()) b.setType(Material.AIR);
				break;
			}
			case "shoot":
				shoot(p, Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
				break;
			case "hit":
				hit(p, a[1]);
				break;
			case "hurt": {
				EntityDamageEvent event = new EntityDamageEvent(p, EntityDamageEvent.DamageCause.ENTITY_ATTACK, Double.parseDouble(a[1]));
				pluginManager.callEvent(event);
				if (!event.isCancelled()) p.setHealth(Math.max(0, p.getHealth() - event.getDamage()));
				break;
			}
			case "use":
				use(p, a[1], tag);
				break;
			case "look":
				look(p, tag);
				break;
			case "quit":
				pluginManager.callEvent(new PlayerQuitEvent(p, p.getName() + " left the game."));
				leave(p);
				break;
			default:
				out.println("Unknown player action " + a[0]);
		}
	}

	/** The completions a command offers for a partial line (without its slash); command names for the first word. */
	public List<String> tabComplete(Player p, String partial) {
		String[] parts = partial.split(" ", -1);
		List<String> offers = new ArrayList<String>();
		if (parts.length == 1) {
			for (String name : commands.keySet()) {
				if (name.startsWith(parts[0].toLowerCase())) offers.add("/" + name);
			}
			return offers;
		}
		PluginCommand cmd = commands.get(parts[0].toLowerCase());
		if (cmd == null) return offers;
		return cmd.tabComplete(p, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
	}

	/** An arrow from the player's eyes lands against the block: it stops one block short of the block's centre. */
	private void shoot(CraftPlayer p, int x, int y, int z) {
		Location eye = p.getLocation().add(0, 1.62, 0);
		Location centre = new Location(p.getWorld(), x + 0.5, y + 0.5, z + 0.5);
		org.bukkit.util.Vector dir = centre.toVector().subtract(eye.toVector()).normalize();
		Location at = centre.clone().add(-dir.getX(), -dir.getY(), -dir.getZ());
		Arrow arrow = p.getWorld().spawnArrow(at, dir, 1.0F, 0);
		arrow.setShooter(p);
		pluginManager.callEvent(new ProjectileHitEvent(arrow));
	}

	/** A killing blow; unless cancelled, the target dies with the player as killer. */
	private void hit(CraftPlayer p, String target) {
		LivingEntity victim;
		EntityLiving mob = null;
		if (target.matches("\\d+")) {
			mob = mob(target);
			if (mob == null) return;
			victim = (LivingEntity) mob.getBukkitEntity();
		} else {
			victim = getPlayer(target);
			if (victim == null) {
				out.println("No player " + target);
				return;
			}
		}
		EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(p, victim, EntityDamageEvent.DamageCause.ENTITY_ATTACK, victim.getHealth());
		pluginManager.callEvent(event);
		if (event.isCancelled()) return;
		if (mob != null) killMob(mob, p);
		else victim.setHealth(0);
	}

	/** The mob's health drops to nothing, an EntityDeathEvent is announced, and it leaves its world. */
	private void killMob(EntityLiving mob, Player killer) {
		LivingEntity view = (LivingEntity) mob.getBukkitEntity();
		mob.setHealth(0);
		view.setKiller(killer);
		// The death event carries no drops and no experience, whereas on a Bukkit server it lists
		// the mob's drops and the experience it drops.
		pluginManager.callEvent(new EntityDeathEvent(view, new ArrayList<ItemStack>(), 0));
		mob.die();
	}

	private void use(CraftPlayer p, String id, String tag) {
		EntityLiving mob = mob(id);
		if (mob == null) return;
		PlayerInteractEntityEvent event = new PlayerInteractEntityEvent(p, mob.getBukkitEntity());
		pluginManager.callEvent(event);
		if (event.isCancelled() || !(mob instanceof EntityVillager)) return;
		EntityHuman human = p.getHandle();
		EntityVillager villager = (EntityVillager) mob;
		if (!villager.a(human)) return;
		List<MerchantRecipe> trades = villager.getOffers(human);
		out.println(tag + trades.size() + " trades");
		for (MerchantRecipe r : trades) {
			out.println(tag + CraftItemStack.asBukkitCopy(r.getBuyItem1())
					+ (r.getBuyItem2() == null ? "" : " + " + CraftItemStack.asBukkitCopy(r.getBuyItem2()))
					+ " -> " + CraftItemStack.asBukkitCopy(r.getBuyItem3()) + (r.g() ? " (used up)" : ""));
		}
	}

	private void look(CraftPlayer p, String tag) {
		Location l = p.getLocation();
		out.println(tag + "at " + l + ", level " + p.getLevel() + " exp " + p.getExp() + ", health " + p.getHealth() + ", " + p.getGameMode());
		ItemStack[] items = p.getInventory().getContents();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) out.println(tag + "slot " + i + ": " + items[i]);
		}
		for (ItemStack armor : p.getInventory().getArmorContents()) {
			if (armor.getType() != Material.AIR) out.println(tag + "armour: " + armor);
		}
		for (PotionEffect e : p.getActivePotionEffects()) out.println(tag + "effect: " + e);
		Objective side = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (side != null) {
			out.println(tag + "sidebar: " + ChatColor.stripColor(side.getDisplayName()));
			for (Map.Entry<String, Score> e : side.getScores().entrySet()) out.println(tag + "  " + e.getKey() + " " + e.getValue().getScore());
		}
	}

	/** A living mob by its id, in any world; one not found is reported. */
	private EntityLiving mob(String id) {
		for (World w : worlds) {
			for (net.minecraft.server.v1_7_R3.Entity e : ((CraftWorld) w).getHandle().getEntities()) {
				if (String.valueOf(e.getId()).equals(id) && e instanceof EntityLiving && e.isAlive()) return (EntityLiving) e;
			}
		}
		out.println("No living mob " + id);
		return null;
	}

	/** One line a living mob: id, registry name, custom name, block position, world, health/max. */
	private void listEntities() {
		for (World w : worlds) {
			for (net.minecraft.server.v1_7_R3.Entity e : ((CraftWorld) w).getHandle().getEntities()) {
				if (!(e instanceof EntityLiving) || !e.isAlive()) continue;
				EntityLiving mob = (EntityLiving) e;
				String name = e instanceof EntityInsentient ? ChatColor.stripColor(((EntityInsentient) e).getCustomName()) : "";
				Location l = e.getBukkitEntity().getLocation();
				out.println("entity " + e.getId() + " " + EntityTypes.b(e) + " \"" + name + "\" " + l.getBlockX() + " " + l.getBlockY() + " "
						+ l.getBlockZ() + " " + w.getName() + " " + mob.getHealth() + "/" + mob.getMaxHealth());
			}
		}
	}

	/** The entities of all worlds: for tests that look at the server's state. */
	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>();
		for (World w : worlds) all.addAll(w.getEntities());
		return all;
	}
}
