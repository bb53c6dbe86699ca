/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.plugin.java;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads a plug-in jar. Classes and resources in the jar come from the jar before the server's own
 * loader, so each start of a server in one process gets the plug-in afresh.
 */
public class PluginClassLoader extends URLClassLoader {
	public PluginClassLoader(File jar, ClassLoader parent) throws MalformedURLException {
		super(new URL[] { jar.toURI().toURL() }, parent);
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		Class<?> c = findLoadedClass(name);
		if (c == null && findResource(name.replace('.', '/') + ".class") != null) c = findClass(name);
		if (c == null) return super.loadClass(name, resolve);
		if (resolve) resolveClass(c);
		return c;
	}

	@Override
	public URL getResource(String name) {
		URL url = findResource(name);
		return url != null ? url : super.getResource(name);
	}
}
