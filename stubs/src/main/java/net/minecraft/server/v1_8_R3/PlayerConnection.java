// Stand-in (stubs/) for the Minecraft server v1_8_R3: a player's connection; what it sends is recorded for that player.
package net.minecraft.server.v1_8_R3;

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
