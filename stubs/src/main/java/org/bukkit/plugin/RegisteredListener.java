/* Stand-in for the Bukkit API of a CraftBukkit 1.7.9 server: not the real class, only what BvZ and the console use. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

/** One @EventHandler method of a listener, called for events of its parameter type and subtypes. */
public class RegisteredListener {
	private final Listener listener;
	private final Method method;
	private final Class<?> eventType;
	private final EventPriority priority;
	private final boolean ignoreCancelled;
	private final Plugin plugin;

	public RegisteredListener(Listener listener, Method method, EventPriority priority, boolean ignoreCancelled, Plugin plugin) {
		this.listener = listener;
		this.method = method;
		this.eventType = method.getParameterTypes()[0];
		this.priority = priority;
		this.ignoreCancelled = ignoreCancelled;
		this.plugin = plugin;
		method.setAccessible(true);
	}

	public Listener getListener() { return listener; }
	public Plugin getPlugin() { return plugin; }
	public EventPriority getPriority() { return priority; }

	public void callEvent(Event event) throws InvocationTargetException, IllegalAccessException {
		if (!eventType.isInstance(event)) return;
		if (ignoreCancelled && event instanceof Cancellable && ((Cancellable) event).isCancelled()) return;
		method.invoke(listener, event);
	}
}
