// Stand-in (stubs/) for the Minecraft server's player, shared by the CraftPlayer of each version:
// names, op flag, the item in hand and on the cursor, the open inventory, clicks, and what it receives.
package org.bukkit.craftbukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.inventory.ItemMirror;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scoreboard.Scoreboard;

public abstract class BasePlayer implements Player {

	private final CraftServer server;
	private final String name;
	private final UUID uuid;
	private final boolean op;
	private String displayName;
	private String listName;
	private boolean online = true;
	/** The player's own inventory; slot 0, the first hotbar slot, holds the item in hand. */
	private final Inventory own = new Inventory(InventoryType.PLAYER, 36, "Inventory");
	private Inventory open;
	private ItemStack cursor;

	protected BasePlayer(CraftServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.op = op;
		this.displayName = name;
		this.listName = name;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	/** Records a packet that reaches this player's client. */
	public void receive(Object packet) {
		server.print("[" + name + "] packet: " + packet);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uuid;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String getPlayerListName() {
		return listName;
	}

	@Override
	public void setPlayerListName(String name) {
		listName = name;
	}

	@Override
	public void setCustomNameVisible(boolean visible) {
	}

	@Override
	public boolean isOp() {
		return op;
	}

	/** An op has every permission, anyone else none. */
	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	@Override
	public ItemStack getItemInHand() {
		return orAir(own.getItem(0));
	}

	public void setItemInHand(ItemStack item) {
		own.setItem(0, item);
	}

	/** A mirror of the cursor item: setType(AIR) on it leaves the cursor as it is. */
	@Override
	public ItemStack getItemOnCursor() {
		return new ItemMirror(cursor);
	}

	@Override
	public void setItemOnCursor(ItemStack item) {
		cursor = item;
	}

	private static ItemStack orAir(ItemStack item) {
		return item != null ? item : new ItemStack(Material.AIR);
	}

	/** null fails, as on a server, before the view changes. */
	@Override
	public void openInventory(Inventory inventory) {
		server.print("[" + name + "] opens \"" + inventory.getTitle() + "\"");
		open = inventory;
	}

	@Override
	public void closeInventory() {
		if (open != null) {
			server.print("[" + name + "] closes \"" + open.getTitle() + "\"");
		}
		open = null;
	}

	/** The top inventory of the player's view: the one open, else the player's own. */
	public Inventory getOpenInventory() {
		return open != null ? open : own;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
	}

	public void chat(String line) {
		server.dispatch(this, line);
	}

	public void rightClick() {
		server.getPluginManager().callEvent(new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR));
	}

	/**
	 * A click on a raw slot of the view: the top inventory first, then the player's own (its 27
	 * storage slots, then the hotbar). Unless a handler cancels it, cursor and slot item swap.
	 */
	public void click(int rawSlot, boolean right) {
		Inventory top = getOpenInventory();
		Inventory clicked = rawSlot < top.getSize() ? top : own;
		int slot = clicked == top ? rawSlot : (rawSlot - top.getSize() + 9) % 36;
		InventoryClickEvent event = new InventoryClickEvent(this, top, clicked, slot, rawSlot, right ? ClickType.RIGHT : ClickType.LEFT);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			ItemStack item = clicked.getItem(slot);
			clicked.setItem(slot, isEmpty(cursor) ? null : cursor);
			cursor = isEmpty(item) ? null : item;
		}
	}

	private static boolean isEmpty(ItemStack item) {
		return item == null || item.getType() == Material.AIR;
	}

	/** The anvil's output slot becomes its left item renamed to the text typed. */
	public void anvil(String text) {
		if (open != null && open.getType() == InventoryType.ANVIL && open.getItem(0) != null) {
			ItemStack output = open.getItem(0).clone();
			ItemMeta meta = output.getItemMeta();
			meta.setDisplayName(text);
			output.setItemMeta(meta);
			open.setItem(2, output);
		}
	}

	/** Prints the open inventory's title and each filled slot's type and display name. */
	public void show() {
		Inventory inventory = getOpenInventory();
		server.print("[" + name + "] sees \"" + inventory.getTitle() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (!isEmpty(item)) {
				server.print("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}
}
