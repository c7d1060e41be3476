// Stand-in (stubs/) for the Bukkit API: the static entry point, holding the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	/** The stand-in lets a later server replace an earlier one, so tests can start one each. */
	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}

	public static Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(InventoryType.CHEST, size, title);
	}

	public static Inventory createInventory(Object holder, int size) {
		return createInventory(holder, size, InventoryType.CHEST.getDefaultTitle());
	}

	public static Inventory createInventory(Object holder, InventoryType type, String title) {
		return new Inventory(type, type.getDefaultSize(), title);
	}
}
