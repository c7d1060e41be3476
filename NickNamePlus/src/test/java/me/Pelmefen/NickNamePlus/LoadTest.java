/*
 * Checks that the plug-in starts, saves a config.yml whose keys match its bundled default, greets
 * a joining player and reports stopping. Values may differ between the two files, but keys may
 * not.
 */
package me.Pelmefen.NickNamePlus;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class LoadTest extends ServerTest {

	@Test
	void startAndStop() throws Exception {
		start();
		assertShown("[INFO] [NickNamePlus] NickNamePlus Version [1.0] gestartet");
		try (InputStream jar = Main.class.getResourceAsStream("/config.yml");
				InputStream written = new FileInputStream(new File(root, "plugins/NickNamePlus/config.yml"))) {
			TreeSet<String> defaults = keys("", new Yaml().load(jar));
			TreeSet<String> saved = keys("", new Yaml().load(written));
			// start() adds config.sessionserver to the file, so it is dropped from both sets.
			saved.remove("config.sessionserver");
			defaults.remove("config.sessionserver");
			assertEquals(defaults, saved);
		}
		join("Alice", false);
		assertShown("[Alice] §8[§6NickNamePlus§8] §eAlice hat den Server betreten");
		server.stop();
		assertShown("[INFO] [NickNamePlus] NickNamePlus Version [1.0] beendet");
	}

	@SuppressWarnings("unchecked")
	private static TreeSet<String> keys(String prefix, Object value) {
		TreeSet<String> keys = new TreeSet<String>();
		if (value instanceof Map) {
			for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
				keys.addAll(keys(prefix + entry.getKey() + ".", entry.getValue()));
			}
		} else {
			keys.add(prefix.substring(0, prefix.length() - 1));
		}
		return keys;
	}
}
