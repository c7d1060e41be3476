/*
 * Renames a player for everyone else by splitting the requested name into a scoreboard team
 * prefix, a profile name of at most 16 characters and a team suffix, then rebuilding how other
 * clients see that player. The newName methods choose the split and call addPrefix, addSuffix and
 * nick. nick and nickOne run on a shared cached thread pool; each builds a new GameProfile with
 * skin data and sends destroy and tab-removal packets, then after a short pause sends tab-add and
 * spawn packets. Reflection handles from getField let those methods write private profile and
 * player-info packet fields.
 */
package me.Pelmefen.NickNamePlus.Utils;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import me.Pelmefen.NickNamePlus.Main;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.util.CraftChatMessage;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class ChangeName {
	
	/**
	 * Sets the chat and tab-list names to the full string and makes the custom name visible, then
	 * splits the string according to the usePrefix and useSuffix switches on the Main instance.
	 */
	public static void newName(Player p, String name){
		p.setDisplayName(name);
		p.setPlayerListName(name);
		p.setCustomNameVisible(true);
		// With both parts enabled, a 40-character name gives prefix from indexes 0-14, profile
		// name from 15-30 and suffix from 31-39; the suffix stops before index 47 on longer names.
		if (Main.getInstance().usePrefix == true && Main.getInstance().useSuffix == true && name.length() > 31){
			addPrefix(p, name.substring(0, 15));
			nick(p, name.substring(15, 31));
			if (name.length() <= 47) {
				addSuffix(p, name.substring(31, name.length()));
			}else{
				addSuffix(p, name.substring(31, 47));
			}
		}else if (Main.getInstance().usePrefix == true && name.length() > 15){
			addPrefix(p, name.substring(0, 15));
			nick(p, name.substring(15, name.length()));
		}else if (Main.getInstance().useSuffix == true && name.length() > 15){
			nick(p, name.substring(0, 15));
			addSuffix(p, name.substring(15, name.length()));
		}else if (name.length() > 16){
			nick(p, name.substring(0, 15));
		}else{
			nick(p, name);
		}
	}
	
	/**
	 * Uses a team named after the first 15 characters of the player's UUID string, the same team
	 * addSuffix uses, so prefix and suffix end up on one team; the player is joined to it only
	 * when the team is first created.
	 */
	public static void addPrefix(Player p, String prefix){
		Scoreboard main = Bukkit.getScoreboardManager().getMainScoreboard();
		Team t = main.getTeam(p.getUniqueId().toString().substring(0, 15));
		if (t == null){
				t = main.registerNewTeam(p.getUniqueId().toString().substring(0, 15));
				t.setNameTagVisibility(NameTagVisibility.ALWAYS);
				t.addPlayer(p);
		}
		t.setPrefix(prefix);
		// Assigns the main scoreboard to every online player so each client sees the team and its
		// prefix.
		for (Player P : Bukkit.getOnlinePlayers()){
			P.setScoreboard(main);
		}
	}
	
	/**
	 * Works like addPrefix on the same UUID-based team but sets the suffix, so calling both in
	 * either order keeps the other part.
	 */
	public static void addSuffix(Player p, String suffix){
		Scoreboard main = Bukkit.getScoreboardManager().getMainScoreboard();
		Team t = main.getTeam(p.getUniqueId().toString().substring(0, 15));
		if (t == null){
				t = main.registerNewTeam(p.getUniqueId().toString().substring(0, 15));
				t.setNameTagVisibility(NameTagVisibility.ALWAYS);
				t.addPlayer(p);
		}
		t.setSuffix(suffix);
		for (Player P : Bukkit.getOnlinePlayers()){
			P.setScoreboard(main);
		}
	}
	
	

    /**
     * Same split as the two-argument newName, except that custom name visibility comes from the
     * visible argument.
     */
    public static void newName(Player p, String name, boolean visible){
        p.setDisplayName(name);
        p.setPlayerListName(name);
        p.setCustomNameVisible(visible);
        if (Main.getInstance().usePrefix == true && Main.getInstance().useSuffix == true && name.length() > 31){
            addPrefix(p, name.substring(0, 15));
            nick(p, name.substring(15, 31));
            if (name.length() <= 47) {
                addSuffix(p, name.substring(31, name.length()));
            }else{
                addSuffix(p, name.substring(31, 47));
            }
        }else if (Main.getInstance().usePrefix == true && name.length() > 15){
            addPrefix(p, name.substring(0, 15));
            nick(p, name.substring(15, name.length()));
        }else if (Main.getInstance().useSuffix == true && name.length() > 15){
            nick(p, name.substring(0, 15));
            addSuffix(p, name.substring(15, name.length()));
        }else if (name.length() > 16){
            nick(p, name.substring(0, 15));
        }else{
            nick(p, name);
        }
    }
    /**
     * Cached pool that runs each nick and nickOne call on a worker thread, so callers return
     * before any packet is sent.
     */
    private static ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * Static fields initialise in declaration order, so this handle must come before the getField
     * calls below that may need it to clear a FINAL flag.
     */
    private static Field modifiers = getField(Field.class, "modifiers");

    /**
     * Handles for the action and entry-list fields of the player-info packet, written by setInfo.
     */
    private static Field actionField = getField(PacketPlayOutPlayerInfo.class, "a");
    private static Field dataField = getField(PacketPlayOutPlayerInfo.class, "b");

    /**
     * Handles for the profile's name and id fields, used to write those values into a freshly
     * built GameProfile.
     */
    static Field nameField = getField(GameProfile.class, "name");
    static Field uuidField = getField(GameProfile.class, "id");

    /**
     * Rebuilds the player for all other online players under a new profile name: the old entity
     * and tab entry are removed, and after a pause a tab entry with the new profile and the same
     * entity are added back.
     */
    public static void nick(final Player player, final String nname) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    String name = nname;
                    // A 17-character name becomes its first 15 characters, while 16 or fewer pass
                    // unchanged.
                    if (nname.length() > 16) name = nname.substring(0, 15);
                    // Records the name actually applied, keyed by the player.
                    Main.names.put(player, name);

                    // GameProfile erzeugen
                    GameProfile prof = new GameProfile(player.getUniqueId(), name);
                    nameField.set(prof, name);
                    uuidField.set(prof, player.getUniqueId());

                    // Skin data is looked up by the player's UUID without dashes; a property is
                    // added to the profile only when a skin name comes back, and otherwise the new
                    // profile carries no textures.
                    Skin skin = new Skin(player.getUniqueId().toString().replace("-", ""));

                    if(skin.getSkinName() != null)
                        prof.getProperties().put(skin.getSkinName(),
                                new Property(skin.getSkinName(), skin.getSkinValue(), skin.getSkinSignatur()));

                    // EntityPlayer holen
                    EntityPlayer entity = ((CraftPlayer) player).getHandle();


                    // Despawnen des Spielers
                    PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[]{entity.getId()});

                    // Entfernen des Spielers aus der TabList
                    PacketPlayOutPlayerInfo removeProfile = new PacketPlayOutPlayerInfo();
                    // The removal entry uses the entity's current profile so clients drop the
                    // entry they already hold; ping -1 and null game mode and display name carry
                    // no values.
                    setInfo(removeProfile, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,
                            removeProfile.new PlayerInfoData(entity.getProfile(), -1, null, null));

                    // Hinzufügen des neuen Namens aus die TabList
                    PacketPlayOutPlayerInfo info = new PacketPlayOutPlayerInfo();
                    // The add entry carries the new profile, the player's current ping and game
                    // mode, and the first chat component converted from the name as the tab
                    // display name.
                    setInfo(info, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,
                            info.new PlayerInfoData(prof, entity.ping,
                                    entity.playerInteractManager.getGameMode(), CraftChatMessage.fromString(name)[0]));
                    // Respawnen des Spielers mit dem neuen Namen
                    PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);

                    // Connections of every online player except the renamed one; the player's own
                    // client receives none of these packets.
                    Set<PlayerConnection> players = Bukkit.getOnlinePlayers().stream().filter(Predicate.isEqual(player)
                                    .negate()).map(CraftPlayer.class::cast).map(CraftPlayer::getHandle)
                            .map(p -> p.playerConnection).collect(Collectors.toSet());

                    players.forEach(conn -> conn.sendPacket(despawn));
                    players.forEach(conn -> conn.sendPacket(removeProfile));

                    // Waits up to 125 ms on this Runnable's monitor between the removal and add
                    // batches, keeping the two pairs apart in time on the clients.
                    synchronized (this){
                        wait(125);
                    }

                    players.forEach(conn -> conn.sendPacket(info));
                    players.forEach(conn -> conn.sendPacket(spawn));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same packet sequence as nick but sent only to the receiver's connection, and the chosen name
     * is not stored in Main.names.
     */
    public static void nickOne(final Player player, final Player Receiver, final String nname) {
        pool.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    String name = nname;
                    if (nname.length() > 16) name = nname.substring(0, 15);

                    // GameProfile erzeugen
                    GameProfile prof = new GameProfile(player.getUniqueId(), name);
                    nameField.set(prof, name);
                    uuidField.set(prof, player.getUniqueId());

                    Skin skin = new Skin(player.getUniqueId().toString().replace("-", ""));

                    if(skin.getSkinName() != null)
                        prof.getProperties().put(skin.getSkinName(),
                                new Property(skin.getSkinName(), skin.getSkinValue(), skin.getSkinSignatur()));

                    // EntityPlayer holen
                    EntityPlayer entity = ((CraftPlayer) player).getHandle();


                    // Despawnen des Spielers
                    PacketPlayOutEntityDestroy despawn = new PacketPlayOutEntityDestroy(new int[]{entity.getId()});

                    // Entfernen des Spielers aus der TabList
                    PacketPlayOutPlayerInfo removeProfile = new PacketPlayOutPlayerInfo();
                    setInfo(removeProfile, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,
                            removeProfile.new PlayerInfoData(entity.getProfile(), -1, null, null));

                    // Hinzufügen des neuen Namens aus die TabList
                    PacketPlayOutPlayerInfo info = new PacketPlayOutPlayerInfo();
                    setInfo(info, PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,
                            info.new PlayerInfoData(prof, entity.ping,
                                    entity.playerInteractManager.getGameMode(), CraftChatMessage.fromString(name)[0]));
                    // Respawnen des Spielers mit dem neuen Namen
                    PacketPlayOutNamedEntitySpawn spawn = new PacketPlayOutNamedEntitySpawn(entity);

                    ((CraftPlayer) Receiver).getHandle().playerConnection.sendPacket(despawn);
                    ((CraftPlayer) Receiver).getHandle().playerConnection.sendPacket(removeProfile);

                    synchronized (this){
                        wait(125);
                    }

                    ((CraftPlayer) Receiver).getHandle().playerConnection.sendPacket(info);
                    ((CraftPlayer) Receiver).getHandle().playerConnection.sendPacket(spawn);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills a packet built with the no-argument constructor by writing the action and a list view
     * of the given entries into its private fields; on a reflection error the stack trace is
     * printed and the packet is returned with those fields partly or wholly unset.
     */
    static PacketPlayOutPlayerInfo setInfo(PacketPlayOutPlayerInfo packet, PacketPlayOutPlayerInfo.EnumPlayerInfoAction action, PacketPlayOutPlayerInfo.PlayerInfoData... data) {
        try {
            actionField.set(packet, action);
            dataField.set(packet, Arrays.asList(data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packet;
    }
    /**
     * Opens a declared field for reflection and clears its FINAL flag through the modifiers handle
     * so that set calls succeed on final fields; any failure prints the trace and returns null.
     */
    private static Field getField(Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            if (Modifier.isFinal(field.getModifiers()))
                modifiers.set(field, field.getModifiers() & ~Modifier.FINAL);
            return field;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
