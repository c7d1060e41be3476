/*
 * Tests that drive the plugin's commands on the test server from ServerTest. Each test starts the
 * server, sometimes with config paths and values, joins players and sends chat commands. It then
 * checks chat lines, display names, the config.yml written to disk, scoreboard teams and the
 * packets other players receive. ChangeName.nick sends its packets from a pool thread after a 125
 * ms pause, so packet checks first call waitFor on the last expected line.
 */
package me.Pelmefen.NickNamePlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

import me.Pelmefen.NickNamePlus.Utils.InvScroll;

class CommandTest extends ServerTest {

	/**
	 * Collects the packets one player received, in the order they appear in shown().
	 */
	List<String> packetsTo(String name) {
		List<String> packets = new ArrayList<String>();
		for (String line : shown()) {
			if (line.startsWith("[" + name + "] packet: ")) {
				// Cuts off "[name] packet: ", which is name.length() + 11 characters; for Bob that
				// is 14, leaving text such as "EntityDestroy [1]".
				packets.add(line.substring(name.length() + 11));
			}
		}
		return packets;
	}

	/**
	 * Reads config.yml back from disk, so the asserts check what the plugin wrote to the file.
	 */
	FileConfiguration saved() {
		return FileConfiguration.load(new File(root, "plugins/NickNamePlus/config.yml"), null);
	}

	@Test
	void ownNickname() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		join("Bob", false);
		alice.chat("/nick set Carl");
		assertShown("[Alice] " + PREFIX + "§aDu wirst nun als §fCarl §aangezeigt");
		assertEquals("Carl", alice.getDisplayName());
		assertEquals("Carl", alice.getPlayerListName());
		assertEquals("Carl", saved().getString("nick." + alice.getUniqueId() + ".name"));
		// Waits for the spawn, the last of the four packets, before reading Bob's list.
		waitFor("[Bob] packet: NamedEntitySpawn 1");
		// Destroy and tab removal use the old profile name, the re-add uses the new one; the
		// brackets list profile properties, empty here because the new profile got no skin
		// property.
		assertEquals(Arrays.asList("EntityDestroy [1]", "PlayerInfo REMOVE_PLAYER Alice []", "PlayerInfo ADD_PLAYER Carl []",
				"NamedEntitySpawn 1"), packetsTo("Bob"));
		// nick leaves the renamed player out of the receivers, so Alice gets nothing.
		assertEquals(Arrays.asList(), packetsTo("Alice"));
	}

	@Test
	void nickRefusals() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		BasePlayer bob = join("Bob", false);
		bob.chat("/nick set Carl");
		assertShown("[Bob] §cDazu hast du keine Rechte");
		alice.chat("/nick set");
		alice.chat("/nick");
		alice.chat("/nick rename Carl");
		// Missing name, missing subcommand and an unknown subcommand each produce the same error
		// line, counted here.
		assertEquals(3, shown().stream().filter(line -> line.equals("[Alice] §cFalsche Anzahl oder falsche Argumente")).count());
		assertEquals("Bob", bob.getDisplayName());
		assertEquals("Alice", alice.getDisplayName());
	}

	/** Team prefix, profile name and suffix join to the whole name; a second long name changes the team. */
	@Test
	void longNameWithPrefix() throws Exception {
		start("config.usePrefix", true);
		BasePlayer alice = join("Alice", true);
		join("Bob", false);
		// A 20-character name with only the prefix on: the prefix takes indexes 0-14 and the
		// profile name the remaining 5, PQRST.
		alice.chat("/nick set ABCDEFGHIJKLMNOPQRST");
		Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(alice.getUniqueId().toString().substring(0, 15));
		assertEquals("ABCDEFGHIJKLMNO", team.getPrefix());
		// Only the prefix was set, and the suffix reads back empty.
		assertEquals("", team.getSuffix());
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER PQRST []");
		server.stop();
		start("config.usePrefix", true, "config.useSuffix", true);
		alice = join("Alice", true);
		join("Bob", false);
		// 42 characters with both parts on: prefix indexes 0-14, profile name 15-30
		// (pqrstuvwxyz01234, 16 characters, which nick keeps whole), suffix 31-41.
		alice.chat("/nick set abcdefghijklmnopqrstuvwxyz0123456789ABCDEF");
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER pqrstuvwxyz01234 []");
		// The team is found again by its UUID key and reused, so this name overwrites its prefix
		// and suffix.
		alice.chat("/nick set ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789abcdef");
		team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(alice.getUniqueId().toString().substring(0, 15));
		assertEquals("ABCDEFGHIJKLMNO", team.getPrefix());
		assertEquals("56789abcdef", team.getSuffix());
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER PQRSTUVWXYZ01234 []");
	}

	@Test
	void longNameWithSuffix() throws Exception {
		start("config.useSuffix", true);
		BasePlayer alice = join("Alice", true);
		join("Bob", false);
		// Suffix only: the profile name gets indexes 0-14 and the suffix the 5 characters after.
		alice.chat("/nick set ABCDEFGHIJKLMNOPQRST");
		Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam(alice.getUniqueId().toString().substring(0, 15));
		assertEquals("PQRST", team.getSuffix());
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER ABCDEFGHIJKLMNO []");
	}

	@Test
	void longNameWithoutTeamIsCut() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		join("Bob", false);
		// Neither part is on and the name is over 16 characters, so only the profile name is cut
		// to 15. The display name keeps all 20, and no team is registered.
		alice.chat("/nick set ABCDEFGHIJKLMNOPQRST");
		assertEquals("ABCDEFGHIJKLMNOPQRST", alice.getDisplayName());
		assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getTeam(alice.getUniqueId().toString().substring(0, 15)));
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER ABCDEFGHIJKLMNO []");
	}

	@Test
	void anothersNickname() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		BasePlayer bob = join("Bob", false);
		// Alice renames Bob, so Alice is among the packet receivers.
		alice.chat("/nick set Dora Bob");
		assertEquals("Dora", bob.getDisplayName());
		assertShown("[Alice] " + PREFIX + "§bBob wird nun als §bDora §bangezeigt");
		assertShown("[Bob] " + PREFIX + "§bDu wirst nun als Dora §bangezeigt");
		assertEquals("Dora", saved().getString("nick." + bob.getUniqueId() + ".name"));
		waitFor("[Alice] packet: PlayerInfo ADD_PLAYER Dora []");
		// Zoe never joined, so naming her as target gives the argument error.
		alice.chat("/nick set Dora Zoe");
		assertShown("[Alice] §cFalsche Anzahl oder falsche Argumente");
	}

	@Test
	void colourTheName() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		BasePlayer bob = join("Bob", false);
		// The colour code goes in front of the current name and §f follows it.
		alice.chat("/nick color \\&c");
		assertEquals("§cAlice§f", alice.getDisplayName());
		assertShown("[Alice] " + PREFIX + "§aDu wirst nun als §b§cAlice§f §aangezeigt");
		alice.chat("/nick color \\&a Bob");
		assertEquals("§aBob§f", bob.getDisplayName());
		assertEquals("§cAlice§f", saved().getString("nick." + alice.getUniqueId() + ".name"));
		assertEquals("§aBob§f", saved().getString("nick." + bob.getUniqueId() + ".name"));
		alice.chat("/nick color \\&a Zoe");
		assertShown("[Alice] §cFalsche Anzahl oder falsche Argumente");
	}

	@Test
	void autonickOption() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		BasePlayer bob = join("Bob", false);
		alice.chat("/nick option autonick true");
		assertShown("[Alice] " + PREFIX + "§bDie option Autonick wurde aktiviert");
		assertEquals("true", saved().getString("nick." + alice.getUniqueId() + ".autonick"));
		alice.chat("/nick option autonick false");
		assertEquals("false", stored(alice, "autonick"));
		alice.chat("/nick option autonick true Bob");
		assertShown("[Alice] " + PREFIX + "§bDie Option Autonick wurde für Bob§b aktiviert");
		assertEquals("true", saved().getString("nick." + bob.getUniqueId() + ".autonick"));
		alice.chat("/nick option autonick true Zoe");
		assertShown("[Alice] §cFalsche Anzahl oder falsche Argumente");
		// A value other than true or false is rejected, and the stored false stays.
		alice.chat("/nick option autonick vielleicht");
		assertShown("[Alice] §cDer Wert muss true oder false sein");
		assertEquals("false", stored(alice, "autonick"));
	}

	@Test
	void builtInDesigns() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		alice.chat("/design rainbow");
		// rainbow gives the letters §c, §6, §e, §a, §b in turn, and black&white alternates §f and
		// §0; both end with §f.
		assertEquals("§cA§6l§ei§ac§be§f", alice.getDisplayName());
		assertShown("[Alice] §bDein Name hat nun das Design §frainbow§b: §cA§6l§ei§ac§be§f");
		alice.chat("/design black&white");
		assertEquals("§fA§0l§fi§0c§fe§f", alice.getDisplayName());
		assertEquals("§fA§0l§fi§0c§fe§f", saved().getString("nick." + alice.getUniqueId() + ".name"));
		alice.chat("/design glitzer");
		assertShown("[Alice] §cDieses Design gibt es nicht");
	}

	@Test
	void customDesigns() throws Exception {
		start("nick.Design.Custom.Eis", Arrays.asList("§b", "§f"));
		BasePlayer alice = join("Alice", true);
		// Codes separated by a semicolon alternate per letter: A gets §c, l §6, i §c again, and
		// the name ends with §f.
		alice.chat("/design create Feuer \\&c;\\&6");
		assertShown("[Alice] Design Feuer : §cA§6l§ci§6c§ce§f");
		assertEquals(Arrays.asList("§c", "§6"), saved().getList("nick.Design.Custom.Feuer"));
		alice.chat("/design custom Feuer");
		assertEquals("§cA§6l§ci§6c§ce§f", alice.getDisplayName());
		alice.chat("/design custom Wasser");
		assertShown("[Alice] §cDieses Design gibt es nicht");
		// Eis came from the start config; deleting it removes its path from the file.
		alice.chat("/design delete Eis");
		assertShown("[Alice] §bDas Design Eis wurde gelöscht");
		assertNull(saved().get("nick.Design.Custom.Eis"));
		alice.chat("/design custom Eis");
		alice.chat("/design delete Feuer");
		alice.chat("/design custom Feuer");
		assertNull(saved().get("nick.Design.Custom.Feuer"));
		// Wasser, Eis after deletion and Feuer after deletion each fail.
		assertEquals(3, shown().stream().filter(line -> line.equals("[Alice] §cDieses Design gibt es nicht")).count());
	}

	@Test
	void savedNamePages() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < 50; i++) {
			names.add("Name" + i);
		}
		// The 50 names go straight into the plugin's config before /storenames save is sent.
		plugin.getConfig().set("nick." + alice.getUniqueId() + ".savednames", names);
		alice.chat("/storenames save");
		assertShown("[Alice] Stored");
		alice.chat("/storenames get 1");
		assertEquals("Gespeicherte Namen§a 1", alice.getOpenInventory().getTitle());
		assertEquals(18, alice.getOpenInventory().getSize());
		assertEquals("Name49", alice.getOpenInventory().getItem(4).getItemMeta().getDisplayName());
		alice.chat("/storenames get 2");
		// The test expects only one page for these 50 names, so page 2 is refused.
		assertShown("[Alice] Dieses Inventar existiert nicht");
		alice.chat("/storenames");
		assertShown("[Alice] §cFalsche Anzahl oder falsche Argumente");
	}

	@Test
	void configTools() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		// config.namechange is shown as stored, with <name> still unreplaced.
		alice.chat("/readconfig config.namechange");
		assertShown("[Alice] " + PREFIX + "§bDu wirst nun als §f<name> §bangezeigt");
		// "\_" in the argument becomes a space, giving "Hallo <name>"; the join message then fills
		// <name> with the joining player's name.
		alice.chat("/setconfig config.joinmessage Hallo\\_<name>");
		assertShown("[Alice] " + PREFIX + "§bDer Pfad §aconfig.joinmessage§b wurde auf den Wert §aHallo <name>§b gesetzt");
		join("Bob", false);
		assertShown("[Bob] " + PREFIX + "Hallo Bob");
		alice.chat("/addconfig nick.Notiz Test");
		assertShown("[Alice] " + PREFIX + "§bDer Pfad §anick.Notiz§b mit dem Wert §aTest§b wurde erfolgreich erstellt");
		assertEquals("Test", saved().getString("nick.Notiz"));
		alice.chat("/readconfig");
		alice.chat("/setconfig config.joinmessage");
		alice.chat("/addconfig nick.Notiz Test 2");
		// readconfig without a path, setconfig without a value and addconfig with an extra word
		// each give the same count error.
		assertEquals(3, shown().stream().filter(line -> line.equals("[Alice] §cZu Wenig oder viele Argumente")).count());
	}

	@Test
	void configToolsNeedAnOperator() throws Exception {
		start();
		BasePlayer bob = join("Bob", false);
		// Bob joined with false; the join message keeps its default and no confirmation line
		// appears.
		bob.chat("/setconfig config.joinmessage Hallo");
		assertEquals("§e<name> hat den Server betreten", plugin.getConfig().getString("config.joinmessage"));
		assertFalse(shown().stream().anyMatch(line -> line.contains("Der Pfad")));
	}

	@Test
	void skinKept() throws Exception {
		// The file is named by the UUID without dashes, the form Skin appends to
		// config.sessionserver; its one property is named textures.
		try (OutputStream out = new FileOutputStream(new File(profiles, uuid("Steve").replace("-", "") + ".json"))) {
			out.write(("{\"id\":\"" + uuid("Steve").replace("-", "") + "\",\"name\":\"Steve\",\"properties\":[{\"name\":\"textures\",\"value\":\"e30=\",\"signature\":\"c2ln\"}]}")
					.getBytes(StandardCharsets.UTF_8));
		}
		start();
		BasePlayer steve = join("Steve", true);
		join("Bob", false);
		steve.chat("/nick set Carl");
		// Carl's entry now lists the textures property taken from Steve's profile.
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER Carl [textures]");
		steve.chat("/nick set Dora Bob");
		// Bob has no profile file, so Dora's entry carries no property; Steve receives it because
		// he is not the renamed player.
		waitFor("[Steve] packet: PlayerInfo ADD_PLAYER Dora []");
	}

	@Test
	void scrollPages() throws Exception {
		start();
		Player alice = join("Alice", false);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < 100; i++) {
			names.add("Name" + i);
		}
		// getScrollInv returns its pages keyed by the player it was given.
		HashMap<Player, Inventory[]> result = InvScroll.getScrollInv(names, alice);
		Inventory[] pages = result.get(alice);
		assertEquals(3, pages.length);
		// 100 names at 45 per page give 45, 45 and 10 name tags in pages of 54 slots.
		int[] expected = { 45, 45, 10 };
		for (int page = 0; page < 3; page++) {
			assertEquals(54, pages[page].getSize());
			int tags = 0;
			for (int slot = 0; slot < 54; slot++) {
				if (pages[page].getItem(slot) != null) {
					assertEquals(Material.NAME_TAG, pages[page].getItem(slot).getType());
					// Names fill the slots in order across pages: page 2, slot 9 holds Name(2 * 45
					// + 9), that is Name99.
					assertEquals("Name" + (page * 45 + slot), pages[page].getItem(slot).getItemMeta().getDisplayName());
					tags++;
				}
			}
			assertEquals(expected[page], tags);
		}
	}
}
