/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;

/** Loaded plug-ins by name, their event handlers, and the permissions they declare. */
public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final Map<String, String> permissionDefaults = new HashMap<String, String>();

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName().toLowerCase(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name.toLowerCase());
	}

	public Collection<Plugin> getPlugins() {
		return plugins.values();
	}

	/** A permission's default from a plugin.yml: true, false, op or not op. */
	public void addPermissionDefault(String permission, String def) {
		permissionDefaults.put(permission.toLowerCase(), def);
	}

	/** Whether a player who is not op holds the permission: only one declared with default true or not op. */
	public boolean isGrantedToAll(String permission) {
		String def = permission == null ? null : permissionDefaults.get(permission.toLowerCase());
		return "true".equalsIgnoreCase(def) || "not op".equalsIgnoreCase(def);
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		Set<Method> methods = new LinkedHashSet<Method>();
		for (Method m : listener.getClass().getMethods()) methods.add(m);
		for (Method m : listener.getClass().getDeclaredMethods()) methods.add(m);
		for (Method m : methods) {
			EventHandler eh = m.getAnnotation(EventHandler.class);
			if (eh == null || m.getParameterTypes().length != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) continue;
			getHandlerList(m.getParameterTypes()[0]).register(new RegisteredListener(listener, m, eh.priority(), eh.ignoreCancelled(), plugin));
		}
	}

	/** The list of the event type, or of the nearest supertype that declares one. */
	private static HandlerList getHandlerList(Class<?> type) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			try {
				Method m = c.getDeclaredMethod("getHandlerList");
				return (HandlerList) m.invoke(null);
			} catch (NoSuchMethodException e) {
				continue;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		throw new IllegalArgumentException("No handler list for " + type.getName());
	}

	/** Calls the handlers in priority order over a snapshot; a handler that throws is reported and the rest still run. */
	public void callEvent(Event event) {
		for (RegisteredListener r : event.getHandlers().getRegisteredListeners()) {
			try {
				r.callEvent(event);
			} catch (InvocationTargetException e) {
				System.err.println("Could not pass event " + event.getEventName() + " to " + r.getPlugin().getName());
				e.getCause().printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
	}
}
