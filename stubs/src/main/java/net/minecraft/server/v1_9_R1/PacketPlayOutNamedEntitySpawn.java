// Stand-in (stubs/) for the Minecraft server v1_9_R1: spawns a player entity on a client.
package net.minecraft.server.v1_9_R1;

public class PacketPlayOutNamedEntitySpawn implements Packet {

	private final int id;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer entity) {
		this.id = entity.getId();
	}

	@Override
	public String toString() {
		return "NamedEntitySpawn " + id;
	}
}
