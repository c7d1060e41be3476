// Stand-in (stubs/) for the Minecraft server v1_8_R3: adds or removes tab-list profiles on a client.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class PacketPlayOutPlayerInfo implements Packet {

	// Written by reflection (ChangeName.setInfo); not final, as Java 17 refuses to write a final field.
	private EnumPlayerInfoAction a;
	private List<PlayerInfoData> b = new ArrayList<PlayerInfoData>();

	public enum EnumPlayerInfoAction {
		ADD_PLAYER, REMOVE_PLAYER
	}

	public class PlayerInfoData {

		private final GameProfile profile;

		public PlayerInfoData(GameProfile profile, int ping, EnumGamemode gameMode, IChatBaseComponent displayName) {
			this.profile = profile;
		}
	}

	/** The action, then each profile's name and property names. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("PlayerInfo " + a);
		for (PlayerInfoData data : b) {
			text.append(' ').append(data.profile.getName()).append(' ').append(data.profile.getProperties().keySet());
		}
		return text.toString();
	}
}
