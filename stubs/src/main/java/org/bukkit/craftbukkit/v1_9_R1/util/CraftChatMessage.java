// Stand-in (stubs/) for CraftBukkit v1_9_R1: turns chat text into components.
package org.bukkit.craftbukkit.v1_9_R1.util;

import net.minecraft.server.v1_9_R1.IChatBaseComponent;

public final class CraftChatMessage {

	private CraftChatMessage() {
	}

	/** One component a line. */
	public static IChatBaseComponent[] fromString(String message) {
		String[] lines = message.split("\n");
		IChatBaseComponent[] components = new IChatBaseComponent[lines.length];
		for (int i = 0; i < lines.length; i++) {
			components[i] = new IChatBaseComponent(lines[i]);
		}
		return components;
	}
}
