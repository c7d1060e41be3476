// Stand-in (stubs/) for the Bukkit API: inventory types with their sizes and titles.
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST(27, "Chest"), HOPPER(5, "Item Hopper"), ANVIL(3, "Repairing"), PLAYER(36, "Player"), CREATIVE(9, "Creative");

	private final int size;
	private final String title;

	InventoryType(int size, String title) {
		this.size = size;
		this.title = title;
	}

	public int getDefaultSize() {
		return size;
	}

	public String getDefaultTitle() {
		return title;
	}
}
