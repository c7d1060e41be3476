// Stand-in (stubs/) for the Minecraft server v1_9_R1: holds a player's game mode.
package net.minecraft.server.v1_9_R1;

public class PlayerInteractManager {

	public EnumGamemode getGameMode() {
		return EnumGamemode.SURVIVAL;
	}
}
