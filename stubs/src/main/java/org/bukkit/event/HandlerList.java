// Stand-in (stubs/) for the Bukkit API: unregistering a listener.
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {

	public static void unregisterAll(Listener listener) {
		Bukkit.getPluginManager().unregisterAll(listener);
	}
}
