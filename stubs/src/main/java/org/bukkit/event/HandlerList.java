/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredListener;

/** The handlers registered for one event type and its subtypes that have no list of their own. */
public class HandlerList {
	private static final List<HandlerList> ALL = new ArrayList<HandlerList>();
	private final List<RegisteredListener> handlers = new ArrayList<RegisteredListener>();

	public HandlerList() {
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	public synchronized void register(RegisteredListener listener) {
		handlers.add(listener);
	}

	public synchronized void unregister(Listener listener) {
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (handlers.get(i).getListener() == listener) handlers.remove(i);
		}
	}

	public synchronized void unregister(Plugin plugin) {
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (handlers.get(i).getPlugin() == plugin) handlers.remove(i);
		}
	}

	public static void unregisterAll(Plugin plugin) {
		synchronized (ALL) {
			for (HandlerList list : ALL) list.unregister(plugin);
		}
	}

	/** A snapshot, by priority, in registration order within one priority. */
	public synchronized RegisteredListener[] getRegisteredListeners() {
		List<RegisteredListener> copy = new ArrayList<RegisteredListener>(handlers);
		Collections.sort(copy, new Comparator<RegisteredListener>() {
			@Override
			public int compare(RegisteredListener a, RegisteredListener b) {
				return a.getPriority().compareTo(b.getPriority());
			}
		});
		return copy.toArray(new RegisteredListener[copy.size()]);
	}
}
