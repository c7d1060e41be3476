// Stand-in (stubs/) for the Minecraft server v1_8_R3: a packet for a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
