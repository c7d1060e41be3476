/*
 * The constructor registers the click listener at once, setSlot only records items, and open
 * builds a fresh anvil from them. A click counts only when the clicking player and the open
 * inventory are the very ones this GUI holds. After the handler runs, the event's flags decide
 * whether the anvil closes and whether the listener unregisters.
 */
package me.Pelmefen.NickNamePlus;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Shows a player an anvil to type a name into. Each click in it is cancelled and handed to the
 * handler with the slot and the clicked item's name, which on the output slot is the typed text.
 */
public class AnvilGUI {

	private final Player player;
	private final AnvilClickEventHandler handler;
	private final Map<AnvilSlot, ItemStack> items = new HashMap<AnvilSlot, ItemStack>();
	private Inventory inv;
	private final Listener listener = new Listener() {

		@EventHandler
		public void onInventoryClick(InventoryClickEvent e) {
			// inv stays null until open, so no click matches before then.
			if (e.getWhoClicked() == player && e.getInventory() == inv) {
				e.setCancelled(true);
				// An empty slot gives a null item, and the handler then gets a null name.
				ItemMeta meta = e.getCurrentItem() == null ? null : e.getCurrentItem().getItemMeta();
				// bySlot knows only raw slots 0 and 2, so raw slot 1 or any player-inventory slot
				// reaches the handler with a null slot.
				AnvilClickEvent clickEvent = new AnvilClickEvent(AnvilSlot.bySlot(e.getRawSlot()), meta == null ? null : meta.getDisplayName());
				handler.onAnvilClick(clickEvent);
				// Both flags start true, so a handler that sets neither closes the anvil and drops
				// the listener after the first click.
				if (clickEvent.willClose) {
					player.closeInventory();
				}
				if (clickEvent.willDestroy) {
					// this is the anonymous listener, so only this GUI's registration is removed.
					HandlerList.unregisterAll(this);
				}
			}
		}
	};

	public AnvilGUI(Player player, AnvilClickEventHandler handler) {
		this.player = player;
		this.handler = handler;
		// Main.getInstance() must already be set, which onEnable does.
		Bukkit.getPluginManager().registerEvents(listener, Main.getInstance());
	}

	public void setSlot(AnvilSlot slot, ItemStack item) {
		items.put(slot, item);
	}

	public void open() {
		// Each open makes a new inventory. The listener then compares against that one only.
		inv = Bukkit.createInventory(null, InventoryType.ANVIL, "Nickname eingeben");
		for (Map.Entry<AnvilSlot, ItemStack> item : items.entrySet()) {
			inv.setItem(item.getKey().slot, item.getValue());
		}
		player.openInventory(inv);
	}

	public enum AnvilSlot {
		INPUT_LEFT(0), OUTPUT(2);

		private final int slot;

		AnvilSlot(int slot) {
			this.slot = slot;
		}

		public static AnvilSlot bySlot(int slot) {
			for (AnvilSlot anvilSlot : values()) {
				if (anvilSlot.slot == slot) {
					return anvilSlot;
				}
			}
			return null;
		}
	}

	public interface AnvilClickEventHandler {
		void onAnvilClick(AnvilClickEvent event);
	}

	public static class AnvilClickEvent {

		private final AnvilSlot slot;
		private final String name;
		private boolean willClose = true;
		private boolean willDestroy = true;

		public AnvilClickEvent(AnvilSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public AnvilSlot getSlot() {
			return slot;
		}

		public String getName() {
			return name;
		}

		public void setWillClose(boolean willClose) {
			this.willClose = willClose;
		}

		public void setWillDestroy(boolean willDestroy) {
			this.willDestroy = willDestroy;
		}
	}
}
