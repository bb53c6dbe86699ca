/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

/** A plug-in's main class; the host calls init with its name, data folder, class loader and commands. */
public abstract class JavaPlugin extends Plugin {
	private String name;
	private File dataFolder;
	private ClassLoader loader;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private FileConfiguration config;
	private boolean enabled;

	public final void init(String name, File dataFolder, ClassLoader loader) {
		this.name = name;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	@Override
	public final String getName() { return name; }
	@Override
	public final File getDataFolder() { return dataFolder; }
	@Override
	public final boolean isEnabled() { return enabled; }
	public final void setEnabled(boolean enabled) { this.enabled = enabled; }

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A file packed in the plug-in's jar, or null. */
	public InputStream getResource(String filename) {
		return loader.getResourceAsStream(filename);
	}

	/** The data folder's config.yml, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			File file = new File(dataFolder, "config.yml");
			if (file.exists()) config.load(file.getPath());
			InputStream in = getResource("config.yml");
			if (in != null) {
				FileConfiguration defaults = new FileConfiguration();
				defaults.load(in);
				in.close();
				for (String key : defaults.getKeys(false)) config.addDefault(key, defaults.get(key));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}

	/** Writes the jar's config.yml into the data folder unless one is there. */
	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) saveResource("config.yml", false);
	}

	public void saveResource(String resourcePath, boolean replace) {
		File out = new File(dataFolder, resourcePath);
		if (out.exists() && !replace) return;
		InputStream in = getResource(resourcePath);
		if (in == null) throw new IllegalArgumentException("The embedded resource '" + resourcePath + "' cannot be found");
		try {
			out.getParentFile().mkdirs();
			OutputStream os = new FileOutputStream(out);
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) os.write(buf, 0, n);
			os.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
