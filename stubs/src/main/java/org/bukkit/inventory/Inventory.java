// Stand-in (stubs/) for the Bukkit API: an inventory with a type, a title and its slots; it stores a
// copy of an item mirror it is given, as a server does.
package org.bukkit.inventory;

import org.bukkit.craftbukkit.inventory.ItemMirror;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final String title;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item instanceof ItemMirror ? item.clone() : item;
	}
}
