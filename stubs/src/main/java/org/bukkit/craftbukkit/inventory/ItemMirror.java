// Stand-in (stubs/) for the Minecraft server's mirror of an item, as a 1.8 server hands out the cursor
// item and the clicked item: it reads and changes the item it mirrors, but setType(AIR) only empties
// the mirror, and an inventory that is given the mirror stores a copy.
package org.bukkit.craftbukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemMirror extends ItemStack {

	/** The item mirrored; null once the mirror is empty. */
	private ItemStack handle;

	public ItemMirror(ItemStack handle) {
		super(Material.AIR);
		this.handle = handle;
	}

	@Override
	public Material getType() {
		return handle == null ? Material.AIR : handle.getType();
	}

	@Override
	public void setType(Material type) {
		if (type == Material.AIR) {
			handle = null;
		} else if (handle == null) {
			handle = new ItemStack(type);
		} else {
			handle.setType(type);
		}
	}

	@Override
	public ItemMeta getItemMeta() {
		return handle == null ? null : handle.getItemMeta();
	}

	@Override
	public ItemStack clone() {
		return handle == null ? new ItemStack(Material.AIR) : handle.clone();
	}
}
