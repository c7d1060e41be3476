/*
 * Gives a player a new displayed name. The text is set as the display and list names, then cut
 * into a scoreboard-team prefix, a name part and a team suffix, depending on the plugin's
 * usePrefix and useSuffix flags. The name part is applied by nick, which sends to all other
 * players, or by nickOne, which sends to one receiver. On a pooled thread, each builds a game
 * profile with the new name and any skin property. It then resends the player: destroy and
 * list-remove packets, a 125 ms wait, then list-add and spawn packets.
 */
package me.Pelmefen.NickNamePlus.Utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.Pelmefen.NickNamePlus.Main;

import net.minecraft.server.v1_9_R1.EntityPlayer;
import net.minecraft.server.v1_9_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo.EnumPlayerInfoAction;
import net.minecraft.server.v1_9_R1.PacketPlayOutPlayerInfo.PlayerInfoData;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R1.util.CraftChatMessage;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ChangeName {

	@SuppressWarnings("deprecation")
	public static void newName(Player p, String name){
		p.setDisplayName(name);
		p.setPlayerListName(name);
		p.setCustomNameVisible(true);
		// With both flags, a 40-character name splits into prefix chars 0–14, name chars 15–30 (16
		// of them) and suffix chars 31–39; past 47 characters the rest is dropped.
		if(Main.getInstance().usePrefix && Main.getInstance().useSuffix && name.length()>31){
			addPrefix(p, name.substring(0, 15));	
			nick(p, name.substring(15, 31));
			if(name.length()<=47){
				addSuffix(p, name.substring(31, name.length()));
			}else{
				addSuffix(p, name.substring(31, 47));
			}
		}else if(Main.getInstance().usePrefix && name.length()>15){
			addPrefix(p, name.substring(0, 15));	
			nick(p, name.substring(15, name.length()));
		}else if(Main.getInstance().useSuffix && name.length()>15){
			nick(p, name.substring(0, 15));		
			addSuffix(p, name.substring(15, name.length()));
		}else if(name.length()>16){
			nick(p, name.substring(0, 15));		
		}else{
			nick(p, name);
		}
	}
	
	public static void addPrefix(Player p, String prefix){
		Scoreboard main = Bukkit.getScoreboardManager().getMainScoreboard();
		// The team is keyed by the first 15 characters of the player's UUID string, so addPrefix
		// and addSuffix share one team per player; an existing team keeps its visibility and
		// members and only gets the new prefix.
		Team t = main.getTeam(p.getUniqueId().toString().substring(0,15));
		if(t==null){
			t = main.registerNewTeam(p.getUniqueId().toString().substring(0,15));
			t.setNameTagVisibility(NameTagVisibility.ALWAYS);
			t.addPlayer(p);	
		}
		t.setPrefix(prefix);
		
		// Every online player is switched to the main scoreboard so the team text shows for all of
		// them.
		for(Player P : Bukkit.getOnlinePlayers()){
			P.setScoreboard(main);
		}		
	}
	
	public static void addSuffix(Player p, String suffix){
		Scoreboard main = Bukkit.getScoreboardManager().getMainScoreboard();
		Team t = main.getTeam(p.getUniqueId().toString().substring(0,15));
		if(t==null){
			t = main.registerNewTeam(p.getUniqueId().toString().substring(0,15));
			t.setNameTagVisibility(NameTagVisibility.ALWAYS);
			t.addPlayer(p);	
		}
		t.setSuffix(suffix);
		
		for(Player P : Bukkit.getOnlinePlayers()){
			P.setScoreboard(main);
		}		
	}
	
	/**
	 * Same splitting as the two-argument version, except the custom-name visibility comes from
	 * visible instead of always true.
	 */
	@SuppressWarnings("deprecation")
	public static void newName(Player p, String name, boolean visible){
		p.setDisplayName(name);
		p.setPlayerListName(name);
		p.setCustomNameVisible(visible);
		if(Main.getInstance().usePrefix && Main.getInstance().useSuffix && name.length()>31){
			addPrefix(p, name.substring(0, 15));	
			nick(p, name.substring(15, 31));
			if(name.length()<=47){
				addSuffix(p, name.substring(31, name.length()));
			}else{
				addSuffix(p, name.substring(31, 47));
			}
		}else if(Main.getInstance().usePrefix && name.length()>15){
			addPrefix(p, name.substring(0, 15));	
			nick(p, name.substring(15, name.length()));
		}else if(Main.getInstance().useSuffix && name.length()>15){
			nick(p, name.substring(0, 15));		
			addSuffix(p, name.substring(15, name.length()));
		}else if(name.length()>16){
			nick(p, name.substring(0, 15));		
		}else{
			nick(p, name);
		}
	}

	
	
	
	/**
	 * Each nick or nickOne call runs on a worker from this pool, so the 125 ms wait does not block
	 * the caller.
	 */
	private static ExecutorService pool = Executors.newCachedThreadPool();
	/**
	 * Must stay declared before the other handles: getField uses it to clear final modifiers, and
	 * static initializers run in declaration order.
	 */
	private static Field modifiers = getField(Field.class, "modifiers");
	/**
	 * Fields a and b of the packet hold the action and the data list, both written by setInfo.
	 */
	private static Field actionField = getField(PacketPlayOutPlayerInfo.class, "a");
	private static Field dataField = getField(PacketPlayOutPlayerInfo.class, "b");
	static Field nameField = getField(GameProfile.class, "name");
	static Field uuidField = getField(GameProfile.class, "id");
	public static void nick(Player player, String nname){
		pool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String name = nname;
					// Names over 16 characters keep only their first 15; exactly 16 passes
					// unchanged.
					if(nname.length()>16){
						name = nname.substring(0, 15);
					}
					// Records the shortened name under the player in Main.names before any packet
					// is sent.
					Main.names.put(player, name);
					// The profile gets the player's own UUID with the new name; the two reflective
					// sets write the same values again.
					GameProfile prof = new GameProfile(player.getUniqueId(), name);
					nameField.set(prof, name);
					uuidField.set(prof, player.getUniqueId());	
					// The skin is looked up by the UUID without dashes; when it has a property
					// name, that property is copied onto the new profile so the skin carries over.
					Skin skin = new Skin(player.getUniqueId().toString().replace("-", ""));
					if(skin.getSkinName() != null){
					    prof.getProperties().put(skin.getSkinName(), new Property(skin.getSkinName(), skin.getSkinValue(), skin.getSkinSignatur()));
					}
					EntityPlayer entity = ((CraftPlayer)player).getHandle();
					PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[]{entity.getId()});
					PacketPlayOutPlayerInfo removeProfile = new PacketPlayOutPlayerInfo();
					// Removal uses the player's current server-side profile, so clients drop the
					// entry they already know; the other values are left -1 and null.
					setInfo(removeProfile, EnumPlayerInfoAction.REMOVE_PLAYER, removeProfile.new PlayerInfoData(entity.getProfile(), -1, null, null));
					PacketPlayOutPlayerInfo info = new PacketPlayOutPlayerInfo();
					// The new list entry carries the new profile with the player's real ping and
					// game mode, and the name as a chat component.
					setInfo(info, EnumPlayerInfoAction.ADD_PLAYER, info.new PlayerInfoData(prof, entity.ping, entity.playerInteractManager.getGameMode(), CraftChatMessage.fromString(name)[0]));
					PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);
					for(Player p : Bukkit.getOnlinePlayers()) {
						// The renamed player is skipped and receives none of these packets.
						if(p!=player){
							((CraftPlayer)p).getHandle().playerConnection.sendPacket(despawn);
							((CraftPlayer)p).getHandle().playerConnection.sendPacket(removeProfile);
						}
					}
					// short pause so clients drop the old profile before the new one arrives
					synchronized (this) {
						this.wait(125);
					}	
					for(Player p : Bukkit.getOnlinePlayers()) {
						if(p!=player){
							((CraftPlayer)p).getHandle().playerConnection.sendPacket(info);
							((CraftPlayer)p).getHandle().playerConnection.sendPacket(spawn);
						}
					}
				} catch (Exception e) {
					// Any failure is only printed; packets already sent are not taken back.
					e.printStackTrace();
				}		
			}
		});
	}
	
	/**
	 * Same resend as nick, but only to Receiver, and the name is not recorded in Main.names, so
	 * only that one client sees the change.
	 */
	public static void nickOne(Player player, Player Receiver, String nname){
		pool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					String name = nname;
					if(nname.length()>16){
						name = nname.substring(0, 15);
					}
					GameProfile prof = new GameProfile(player.getUniqueId(), name);
					nameField.set(prof, name);
					uuidField.set(prof, player.getUniqueId());	
					Skin skin = new Skin(player.getUniqueId().toString().replace("-", ""));
					if(skin.getSkinName() != null){
					    prof.getProperties().put(skin.getSkinName(), new Property(skin.getSkinName(), skin.getSkinValue(), skin.getSkinSignatur()));
					}
					EntityPlayer entity = ((CraftPlayer)player).getHandle();
					PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[]{entity.getId()});
					PacketPlayOutPlayerInfo removeProfile = new PacketPlayOutPlayerInfo();
					setInfo(removeProfile, EnumPlayerInfoAction.REMOVE_PLAYER, removeProfile.new PlayerInfoData(entity.getProfile(), -1, null, null));
					PacketPlayOutPlayerInfo info = new PacketPlayOutPlayerInfo();
					setInfo(info, EnumPlayerInfoAction.ADD_PLAYER, info.new PlayerInfoData(prof, entity.ping, entity.playerInteractManager.getGameMode(), CraftChatMessage.fromString(name)[0]));
					PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);
					((CraftPlayer)Receiver).getHandle().playerConnection.sendPacket(despawn);
					((CraftPlayer)Receiver).getHandle().playerConnection.sendPacket(removeProfile);
					// short pause so the client drops the old profile before the new one arrives
					synchronized (this) {
						this.wait(125);
					}	
					((CraftPlayer)Receiver).getHandle().playerConnection.sendPacket(info);
					((CraftPlayer)Receiver).getHandle().playerConnection.sendPacket(spawn);
				} catch (Exception e) {
					e.printStackTrace();
				}		
			}
		});					
	}
	
	/**
	 * Writes the action and data list into the packet and returns the same packet; if a write
	 * fails, the error is printed and the packet is returned as far as it was filled.
	 */
	static PacketPlayOutPlayerInfo setInfo(PacketPlayOutPlayerInfo packet, EnumPlayerInfoAction action, PlayerInfoData... data){
		try{
			actionField.set(packet, action);
			dataField.set(packet, Arrays.asList(data));
			}catch(Exception e){
			e.printStackTrace();
		}
		return packet;
	}
	
	// makes the declared field accessible and strips its final modifier
	private static Field getField(Class<?> clazz, String name){
		try {
			// Only fields declared on clazz itself are found; on any failure the error is printed
			// and null is returned.
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);
			// Clearing FINAL on the Field object lets later set calls write final fields such as
			// the profile's name and id.
			if (Modifier.isFinal(field.getModifiers()))
			modifiers.set(field, field.getModifiers() & ~Modifier.FINAL);
			return field;
			} catch (Exception e){
	            e.printStackTrace();
			}
		return null;
	}
}
