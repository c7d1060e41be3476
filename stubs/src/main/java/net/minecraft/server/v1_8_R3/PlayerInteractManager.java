// Stand-in (stubs/) for the Minecraft server v1_8_R3: holds a player's game mode.
package net.minecraft.server.v1_8_R3;

public class PlayerInteractManager {

	public EnumGamemode getGameMode() {
		return EnumGamemode.SURVIVAL;
	}
}
