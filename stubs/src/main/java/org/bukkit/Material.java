// Stand-in (stubs/) for the Bukkit API: the materials the plug-in and its config.yml name.
package org.bukkit;

public enum Material {
	AIR, ANVIL, BARRIER, BOOK, EMERALD, INK_SACK, NAME_TAG, PAPER, REDSTONE, SIGN, STAINED_GLASS_PANE, WOOL;

	/** Null for a name that is no material. */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) {
				return m;
			}
		}
		return null;
	}
}
