// Stand-in (stubs/) for the Minecraft server v1_8_R3: a player's game mode.
package net.minecraft.server.v1_8_R3;

public enum EnumGamemode {
	SURVIVAL
}
