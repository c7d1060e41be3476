// Stand-in (stubs/) for the Minecraft server v1_9_R1: a packet for a client.
package net.minecraft.server.v1_9_R1;

public interface Packet {
}
