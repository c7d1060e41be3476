package me.Pelmefen.NickNamePlus.Utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import host.SessionServer;
import me.Pelmefen.NickNamePlus.Main;

class ChangeNameTest {

	@TempDir
	File root;

	/** J20: on a v1_9_R1 server, with this ChangeName in place of part 1's, the other client receives the new name. */
	@Test
	void nicknameOnA19Server() throws Exception {
		HttpServer sessionServer = SessionServer.start(0, root);
		File file = new File(root, "plugins/NickNamePlus/config.yml");
		FileConfiguration config = FileConfiguration.load(file, null);
		config.set("config.sessionserver", "http://127.0.0.1:" + sessionServer.getAddress().getPort() + "/session/minecraft/profile/");
		config.save(file);
		CraftServer server = new CraftServer(root, "v1_9_R1");
		try {
			server.loadPlugin(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
			BasePlayer alice = server.join("Alice", true);
			server.join("Bob", false);
			alice.chat("/nick set Carl");
			assertEquals("Carl", alice.getDisplayName());
			for (int i = 0; i < 100 && !server.getPrinted().contains("[Bob] packet: NamedEntitySpawn 1"); i++) {
				Thread.sleep(50);
			}
			assertTrue(server.getPrinted().contains("[Bob] packet: PlayerInfo ADD_PLAYER Carl []"), String.join("\n", server.getPrinted()));
		} finally {
			server.stop();
			sessionServer.stop(0);
		}
	}
}
