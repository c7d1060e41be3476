// Stand-in (stubs/) for the Minecraft server v1_9_R1: the server-side player entity.
package net.minecraft.server.v1_9_R1;

import com.mojang.authlib.GameProfile;

public class EntityPlayer {

	private final int id;
	private final GameProfile profile;
	public int ping;
	public final PlayerInteractManager playerInteractManager = new PlayerInteractManager();
	public final PlayerConnection playerConnection;

	/**
	 * The server's own EntityPlayer constructor takes no id or connection; this stub sets both
	 * here.
	 */
	public EntityPlayer(int id, GameProfile profile, PlayerConnection playerConnection) {
		this.id = id;
		this.profile = profile;
		this.playerConnection = playerConnection;
	}

	public int getId() {
		return id;
	}

	public GameProfile getProfile() {
		return profile;
	}
}
