package me.Pelmefen.NickNamePlus;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import host.SessionServer;

/** Starts the host stand-in with the plug-in loaded from its plugin.yml, as the server loads it. */
abstract class ServerTest {

	static final String PREFIX = "§8[§6NickNamePlus§8] ";

	static HttpServer sessionServer;
	@TempDir
	static File profiles;
	@TempDir
	File root;
	CraftServer server;
	Main plugin;

	@BeforeAll
	static void startSessionServer() throws Exception {
		sessionServer = SessionServer.start(0, profiles);
	}

	@AfterAll
	static void stopSessionServer() {
		sessionServer.stop(0);
	}

	/** Writes the given config values (path, value, ...) before the plug-in loads; the skin lookups go to the stand-in. */
	void start(Object... config) throws Exception {
		File file = new File(root, "plugins/NickNamePlus/config.yml");
		FileConfiguration own = FileConfiguration.load(file, null);
		own.set("config.sessionserver", "http://127.0.0.1:" + sessionServer.getAddress().getPort() + "/session/minecraft/profile/");
		for (int i = 0; i < config.length; i += 2) {
			own.set((String) config[i], config[i + 1]);
		}
		own.save(file);
		server = new CraftServer(root, "v1_8_R3");
		plugin = (Main) server.loadPlugin(new File(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
	}

	@AfterEach
	void stop() {
		if (server != null) {
			server.stop();
		}
	}

	/** The offline UUID the server gives a player of that name. */
	static String uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
	}

	BasePlayer join(String name, boolean op) {
		return server.join(name, op);
	}

	String stored(BasePlayer player, String key) {
		return plugin.getConfig().getString("nick." + player.getUniqueId() + "." + key);
	}

	/** The lines shown so far, each to whom it went first: "[Alice] ...". */
	List<String> shown() {
		return server.getPrinted();
	}

	void assertShown(String line) {
		assertTrue(shown().contains(line), () -> "not shown: " + line + "\nshown: " + String.join("\n", shown()));
	}

	/** Waits, within a bound, until the line is shown: ChangeName sends packets from a pool thread. */
	void waitFor(String line) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			if (shown().contains(line)) {
				return;
			}
			Thread.sleep(50);
		}
		fail("not shown within 5 s: " + line + "\nshown: " + String.join("\n", shown()));
	}
}
