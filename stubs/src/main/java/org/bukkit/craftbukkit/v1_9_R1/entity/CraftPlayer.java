// Stand-in (stubs/) for CraftBukkit v1_9_R1: the player with its server-side EntityPlayer.
package org.bukkit.craftbukkit.v1_9_R1.entity;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.BasePlayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PlayerConnection;

public class CraftPlayer extends BasePlayer {

	private final EntityPlayer handle;

	public CraftPlayer(CraftServer server, String name, boolean op, int entityId) {
		super(server, name, op);
		// Builds its own EntityPlayer here, where the server's CraftPlayer is handed an existing
		// one.
		handle = new EntityPlayer(entityId, new GameProfile(getUniqueId(), name), new PlayerConnection(this));
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
