// Stand-in (stubs/) for the Bukkit API: a click on a raw slot of the view a player has open.
package org.bukkit.event.inventory;

import org.bukkit.craftbukkit.inventory.ItemMirror;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory top;
	private final Inventory clicked;
	private final int slot;
	private final int rawSlot;
	private final ClickType click;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory top, Inventory clicked, int slot, int rawSlot, ClickType click) {
		this.whoClicked = whoClicked;
		this.top = top;
		this.clicked = clicked;
		this.slot = slot;
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	/** The top inventory of the view clicked, whatever opens during the click. */
	public Inventory getInventory() {
		return top;
	}

	public int getSlot() {
		return slot;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	/** A new mirror of the item in the clicked slot now, null when it is empty. */
	public ItemStack getCurrentItem() {
		ItemStack item = clicked.getItem(slot);
		return item == null ? null : new ItemMirror(item);
	}

	public ClickType getClick() {
		return click;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
