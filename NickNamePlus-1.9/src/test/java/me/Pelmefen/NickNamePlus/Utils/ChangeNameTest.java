/*
 * Runs the plug-in against a stub v1_9_R1 server and checks what a second client sees after /nick.
 * A local session server on port 0 (any free port) stands in for skin lookups, and the config
 * points at it with both prefix and suffix on.
 */
package me.Pelmefen.NickNamePlus.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import host.SessionServer;
import me.Pelmefen.NickNamePlus.Main;

class ChangeNameTest {

	@TempDir
	File root;

	/**
	 * Polls up to 100 times at 50 ms, about five seconds, because nick sends its packets from a
	 * pool thread after a 125 ms pause. On failure the message lists every printed line.
	 */
	static void waitFor(CraftServer server, String line) throws InterruptedException {
		for (int i = 0; i < 100 && !server.getPrinted().contains(line); i++) {
			Thread.sleep(50);
		}
		assertTrue(server.getPrinted().contains(line), String.join("\n", server.getPrinted()));
	}

	/**
	 * On a v1_9_R1 server, with this ChangeName in place of the plug-in's own, the other client receives the new name; a
	 * long name is split into team prefix, profile name and suffix, and a second one changes the team.
	 */
	@Test
	void nicknameOnA19Server() throws Exception {
		HttpServer sessionServer = SessionServer.start(0, root);
		File file = new File(root, "plugins/NickNamePlus/config.yml");
		FileConfiguration config = FileConfiguration.load(file, null);
		config.set("config.sessionserver", "http://127.0.0.1:" + sessionServer.getAddress().getPort() + "/session/minecraft/profile/");
		config.set("config.usePrefix", true);
		config.set("config.useSuffix", true);
		config.save(file);
		CraftServer server = new CraftServer(root, "v1_9_R1");
		try {
			server.loadPlugin(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
			BasePlayer alice = server.join("Alice", true);
			server.join("Bob", false);
			alice.chat("/nick set Carl");
			assertEquals("Carl", alice.getDisplayName());
			waitFor(server, "[Bob] packet: PlayerInfo ADD_PLAYER Carl []");
			// 42 characters split as substring(0,15) for the prefix, (15,31) for the profile name
			// "pqrstuvwxyz01234" (16 characters, kept whole) and (31,42) for the suffix
			// "56789ABCDEF".
			alice.chat("/nick set abcdefghijklmnopqrstuvwxyz0123456789ABCDEF");
			waitFor(server, "[Bob] packet: PlayerInfo ADD_PLAYER pqrstuvwxyz01234 []");
			alice.chat("/nick set ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdef");
			// The team is named after the first 15 UUID characters. Prefix and suffix are set on
			// the calling thread, so they can be asserted without waiting, unlike the packet.
			Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(alice.getUniqueId().toString().substring(0, 15));
			assertEquals("ABCDEFGHIJKLMNO", team.getPrefix());
			assertEquals("56789abcdef", team.getSuffix());
			waitFor(server, "[Bob] packet: PlayerInfo ADD_PLAYER PQRSTUVWXYZ01234 []");
		} finally {
			// Runs even when an assertion fails, so neither server outlives the test.
			server.stop();
			sessionServer.stop(0);
		}
	}
}
