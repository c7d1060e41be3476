// Stand-in (stubs/) for the Minecraft server v1_9_R1: a player's game mode.
package net.minecraft.server.v1_9_R1;

public enum EnumGamemode {
	SURVIVAL
}
