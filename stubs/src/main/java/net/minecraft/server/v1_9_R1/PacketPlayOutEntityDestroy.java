// Stand-in (stubs/) for the Minecraft server v1_9_R1: removes entities from a client's world.
package net.minecraft.server.v1_9_R1;

import java.util.Arrays;

public class PacketPlayOutEntityDestroy implements Packet {

	private final int[] ids;

	public PacketPlayOutEntityDestroy(int... ids) {
		this.ids = ids;
	}

	@Override
	public String toString() {
		return "EntityDestroy " + Arrays.toString(ids);
	}
}
