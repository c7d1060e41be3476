// Stand-in (stubs/) for the Bukkit API: the player members the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Unlike Bukkit's Player, which also extends HumanEntity and OfflinePlayer, this extends only
 * CommandSender.
 */
public interface Player extends CommandSender {

	String getName();

	UUID getUniqueId();

	String getDisplayName();

	void setDisplayName(String name);

	String getPlayerListName();

	void setPlayerListName(String name);

	void setCustomNameVisible(boolean visible);

	boolean isOp();

	boolean hasPermission(String permission);

	boolean isOnline();

	ItemStack getItemInHand();

	ItemStack getItemOnCursor();

	void setItemOnCursor(ItemStack item);

	void openInventory(Inventory inventory);

	void closeInventory();

	void setScoreboard(Scoreboard scoreboard);
}
