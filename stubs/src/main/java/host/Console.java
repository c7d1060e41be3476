// Stand-in (stubs/) for the Minecraft server's console: the start. Loads the plug-in jars it is given
// and reads lines from standard input; everything the plug-ins send shows on standard output.
//   join NAME [op] | NAME /command args | hand NAME MATERIAL [display name] | rightclick NAME
//   click NAME SLOT [right] | anvil NAME TEXT | show NAME | quit NAME | stop
// The server's version is v1_8_R3 unless -Dhost.version=v1_9_R1 names the other.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Material;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Console {

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."), System.getProperty("host.version", "v1_8_R3"));
		for (String jar : args) {
			server.loadPlugin(new File(jar));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				run(server, line.trim());
			} catch (RuntimeException e) {
				server.print("? " + line + ": " + e);
			}
		}
		server.stop();
		System.exit(0);
	}

	static void run(CraftServer server, String line) {
		String[] words = line.split(" +");
		if (line.isEmpty()) {
			return;
		}
		if (words[0].equals("join")) {
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			return;
		}
		BasePlayer player = server.getPlayer(words.length > 1 && !words[1].startsWith("/") ? words[1] : words[0]);
		if (player == null) {
			server.print("? no player online in: " + line);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			player.chat(rest(line, 1));
		} else if (words[0].equals("hand")) {
			ItemStack item = new ItemStack(Material.valueOf(words[2]));
			if (words.length > 3) {
				ItemMeta meta = item.getItemMeta();
				meta.setDisplayName(rest(line, 3));
				item.setItemMeta(meta);
			}
			player.setItemInHand(item);
		} else if (words[0].equals("rightclick")) {
			player.rightClick();
		} else if (words[0].equals("click")) {
			player.click(Integer.parseInt(words[2]), words.length > 3 && words[3].equals("right"));
		} else if (words[0].equals("anvil")) {
			player.anvil(rest(line, 2));
		} else if (words[0].equals("show")) {
			player.show();
		} else if (words[0].equals("quit")) {
			server.quit(player);
		} else {
			server.print("? unknown line: " + line);
		}
	}

	/** The line after its first n words. */
	private static String rest(String line, int n) {
		return line.split(" +", n + 1)[n];
	}
}
