// Stand-in (stubs/) for the Bukkit API: the plug-ins and the listeners they register.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final CraftServer server;
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<RegisteredListener> listeners = new CopyOnWriteArrayList<RegisteredListener>();

	public PluginManager(CraftServer server) {
		this.server = server;
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	/** Each @EventHandler method that takes one event. */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			// Bukkit also requires the parameter to be an Event and refuses a disabled plugin;
			// here any single parameter counts.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				method.setAccessible(true);
				listeners.add(new RegisteredListener(listener, method, plugin));
			}
		}
	}

	public void unregisterAll(Listener listener) {
		for (RegisteredListener registered : listeners) {
			if (registered.listener == listener) {
				listeners.remove(registered);
			}
		}
	}

	/** Hands the event to each handler whose parameter fits; one that throws is logged and the rest still run. */
	public void callEvent(Object event) {
		// Handlers run in registration order here; Bukkit orders them by EventPriority and honours
		// ignoreCancelled.
		for (RegisteredListener registered : listeners) {
			if (registered.method.getParameterTypes()[0].isInstance(event)) {
				try {
					registered.method.invoke(registered.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
					server.print("[SEVERE] Could not pass event " + event.getClass().getSimpleName() + " to "
							+ registered.plugin.getDescription().getName() + ": " + cause);
					cause.printStackTrace(System.out);
				}
			}
		}
	}

	private static class RegisteredListener {
		final Listener listener;
		final Method method;
		final Plugin plugin;

		RegisteredListener(Listener listener, Method method, Plugin plugin) {
			this.listener = listener;
			this.method = method;
			this.plugin = plugin;
		}
	}
}
