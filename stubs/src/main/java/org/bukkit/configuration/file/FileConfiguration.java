/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A flat YAML configuration: top-level keys, read and written with snakeyaml, with defaults kept apart. */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public void load(String path) throws FileNotFoundException, IOException, InvalidConfigurationException {
		InputStream in = new FileInputStream(path);
		try {
			load(in);
		} finally {
			in.close();
		}
	}

	public void load(InputStream in) throws InvalidConfigurationException {
		Object data;
		try {
			data = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		if (data != null && !(data instanceof Map)) throw new InvalidConfigurationException("Top level is not a map");
		values.clear();
		if (data != null) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) values.put(String.valueOf(e.getKey()), e.getValue());
		}
	}

	public void save(String path) throws IOException {
		File file = new File(path);
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
		try {
			new Yaml(options).dump(values, w);
		} finally {
			w.close();
		}
	}

	/**
	 * Keys are flat and deep is ignored; Bukkit's configuration splits dotted paths into nested
	 * sections and lists their keys when deep is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<String>(values.keySet());
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public List<?> getList(String path) {
		Object o = get(path);
		return o instanceof List ? (List<?>) o : null;
	}

	public String getString(String path) {
		Object o = get(path);
		return o == null ? null : o.toString();
	}

	public void set(String path, Object value) {
		if (value == null) values.remove(path);
		else values.put(path, value);
	}
}
