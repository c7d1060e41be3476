// Stand-in (stubs/) for the Minecraft server v1_9_R1: a player's connection; what it sends is recorded for that player.
package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.entity.BasePlayer;

public class PlayerConnection {

	private final BasePlayer player;

	public PlayerConnection(BasePlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		player.receive(packet);
	}
}
