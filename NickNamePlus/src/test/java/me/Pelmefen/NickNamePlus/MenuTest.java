/*
 * Drives the plug-in's menus through simulated players and checks display names, chat lines and
 * the entries under nick.<uuid> in the plug-in config. Each test starts a fresh server, joins
 * players as op or not, opens the main menu by right-clicking a named name tag, then clicks slot
 * numbers. The helpers build named items and read slot names and the open view's title, which is
 * "Inventory" once a menu has closed.
 */
package me.Pelmefen.NickNamePlus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class MenuTest extends ServerTest {

	/**
	 * Display names matter here: a name tag opens the menu only under the exact name, and a
	 * paper's name becomes the nickname.
	 */
	static ItemStack item(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	/** Right-click holding the "NickNamePlus GUI" name tag. */
	static void openMenu(BasePlayer player) {
		player.setItemInHand(item(Material.NAME_TAG, "NickNamePlus GUI"));
		player.rightClick();
	}

	static String name(Inventory inventory, int slot) {
		// An empty slot yields null, so list comparisons and assertNull can tell it from a named
		// item.
		return inventory.getItem(slot) == null ? null : inventory.getItem(slot).getItemMeta().getDisplayName();
	}

	String title(BasePlayer player) {
		return player.getOpenInventory().getTitle();
	}

	@Test
	void firstJoin() throws Exception {
		start();
		BasePlayer alice = join("Alice", false);
		for (String option : Arrays.asList("autonick", "autornj", "autorn", "autoelv", "autolistname")) {
			// stored() reads through getString, so the first-join defaults compare as the strings
			// false and 45.
			assertEquals("false", stored(alice, option), option);
		}
		assertEquals("45", stored(alice, "maxsavednames"));
		assertShown("[Alice] " + PREFIX + "§eAlice hat den Server betreten");
	}

	@Test
	void joinAppliesOptionsInOrder() throws Exception {
		// The offline UUID lets the config key the player before the first join; start() takes
		// path and value pairs.
		String uuid = uuid("Alice");
		start("nick." + uuid + ".autonick", "true", "nick." + uuid + ".name", "Zorro");
		BasePlayer alice = join("Alice", false);
		assertEquals("Zorro", alice.getDisplayName());
		assertShown("[Alice] " + PREFIX + "§eZorro hat den Server betreten");
		server.stop();
		// start() reopens the same file and only sets these paths, so values from the first run
		// can stay; Luna from the saved names must end up both shown and stored.
		start("nick." + uuid + ".autolistname", "true", "nick." + uuid + ".savednames", Arrays.asList("Luna"));
		alice = join("Alice", false);
		assertEquals("Luna", alice.getDisplayName());
		assertEquals("Luna", stored(alice, "name"));
		assertShown("[Alice] " + PREFIX + "§eLuna hat den Server betreten");
	}

	@Test
	void joinWithUnknownOptionValue() throws Exception {
		String uuid = uuid("Alice");
		// A value that is neither true nor false is reported and leaves the real name in place.
		start("nick." + uuid + ".autoelv", "ja");
		BasePlayer alice = join("Alice", false);
		assertShown("[Alice] §cUnerwarteter Wert in der Config");
		assertEquals("Alice", alice.getDisplayName());
	}

	@Test
	void joinerSeesNicknames() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		join("Dave", false);
		alice.chat("/nick set Carl");
		// Packets come from another thread, hence waitFor; Bob, joining after the change, must get
		// the nickname in his player-list entry.
		waitFor("[Dave] packet: NamedEntitySpawn 1");
		join("Bob", false);
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER Carl []");
	}

	@Test
	void nickMenu() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		openMenu(alice);
		Inventory menu = alice.getOpenInventory();
		assertEquals("NickNamePlus", menu.getTitle());
		// Main menu layout by slot: 0, 2, 4, 6 and 8 along the top row, 13 in the row below.
		assertEquals(Arrays.asList("§aNickname ändern", "§aFarbe ändern", "§aOptionen", "§aTastatur", "§cSchließen", "§aAmboss"),
				Arrays.asList(name(menu, 0), name(menu, 2), name(menu, 4), name(menu, 6), name(menu, 8), name(menu, 13)));
		alice.click(8, false);
		assertEquals("Inventory", title(alice));
		BasePlayer bob = join("Bob", false);
		// Bob is not op, so the tag is refused with a message and no menu opens.
		openMenu(bob);
		assertShown("[Bob] §cDazu hast du keine Rechte");
		assertEquals("Inventory", title(bob));
		alice.setItemInHand(item(Material.NAME_TAG, "Irgendwas"));
		alice.rightClick();
		assertEquals("Inventory", title(alice));
	}

	@Test
	void renameMenu() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		openMenu(alice);
		alice.click(0, false);
		assertEquals("Nickname ändern", title(alice));
		assertEquals("Alice", name(alice.getOpenInventory(), 2));
		alice.setItemInHand(item(Material.PAPER, "Zorro"));
		// Slots from 27 up lie in the player's own inventory under this menu; the click lifts the
		// held paper onto the cursor.
		alice.click(5 + 27, false);
		assertEquals("Zorro", alice.getItemOnCursor().getItemMeta().getDisplayName());
		// Dropping the cursor paper on the name slot renames to the paper's display name and
		// stores it.
		alice.click(2, false);
		assertEquals("Zorro", alice.getDisplayName());
		assertShown("[Alice] " + PREFIX + "§aDu wirst nun als §fZorro §aangezeigt");
		assertEquals("Zorro", stored(alice, "name"));
		// These two clicks leave old and new name in savednames, in that order; one more is
		// refused as a duplicate.
		alice.click(0, false);
		alice.click(0, false);
		assertEquals(Arrays.asList("Alice", "Zorro"), plugin.getConfig().getList("nick." + alice.getUniqueId() + ".savednames"));
		alice.click(0, false);
		assertShown("[Alice] §cDieser Name ist schon gespeichert");
		alice.click(4, false);
		assertEquals("Inventory", title(alice));
	}

	@Test
	void savingIntoAFullList() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		// A maximum of 1 against a list already holding 2: saving is refused and the list keeps
		// both.
		plugin.getConfig().set("nick." + alice.getUniqueId() + ".maxsavednames", 1);
		plugin.getConfig().set("nick." + alice.getUniqueId() + ".savednames", new ArrayList<String>(Arrays.asList("Luna", "Zorro")));
		openMenu(alice);
		alice.click(0, false);
		alice.click(0, false);
		assertShown("[Alice] §cDu hast schon die höchste Anzahl an Namen gespeichert");
		assertEquals(2, plugin.getConfig().getList("nick." + alice.getUniqueId() + ".savednames").size());
	}

	@Test
	void optionsMenu() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		openMenu(alice);
		alice.click(4, false);
		Inventory options = alice.getOpenInventory();
		assertEquals("Nickname Optionen", options.getTitle());
		// Each option has an on slot in the top row and an off slot nine below; only one is
		// filled, and a click toggles the stored value and moves the item.
		assertEquals("§cAutonick: aus", name(options, 9));
		assertNull(options.getItem(0));
		alice.click(9, false);
		assertEquals("true", stored(alice, "autonick"));
		assertEquals("§aAutonick: an", name(options, 0));
		assertNull(options.getItem(9));
		alice.click(0, false);
		assertEquals("false", stored(alice, "autonick"));
		assertEquals("§cAutonick: aus", name(options, 9));
		alice.click(4, false);
		// Autorn works the same way, with 13 for off and 4 for on.
		alice.click(13, false);
		assertEquals("true", stored(alice, "autorn"));
		alice.click(4, false);
		assertEquals("false", stored(alice, "autorn"));
		// Slots 7, 15 and 16 each set and store a new name differing from the one before; the last
		// must be 5 to 20 letters.
		for (int slot : new int[] { 7, 15, 16 }) {
			String before = alice.getDisplayName();
			alice.click(slot, false);
			assertNotEquals(before, alice.getDisplayName(), "slot " + slot);
			assertEquals(alice.getDisplayName(), stored(alice, "name"));
		}
		assertTrue(alice.getDisplayName().matches("[A-Za-z]{5,20}"), alice.getDisplayName());
		alice.click(8, false);
		assertEquals("Inventory", title(alice));
	}

	@Test
	void optionsMenuShowsStoredState() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		// State set by command must already show when the menu opens.
		alice.chat("/nick option autonick true");
		openMenu(alice);
		alice.click(4, false);
		assertEquals("§aAutonick: an", name(alice.getOpenInventory(), 0));
		assertNull(alice.getOpenInventory().getItem(9));
	}

	@Test
	void savedNamesBrowser() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		List<String> names = new ArrayList<String>();
		// A hundred names fill several pages: on page 0, slot n holds Name n, with back, forward
		// and close at 45, 47 and 53.
		for (int i = 0; i < 100; i++) {
			names.add("Name" + i);
		}
		plugin.getConfig().set("nick." + alice.getUniqueId() + ".savednames", names);
		openMenu(alice);
		alice.click(4, false);
		alice.click(17, false);
		assertEquals("Gespeicherte Namen§a 0", title(alice));
		assertEquals(Arrays.asList("§aZurück", "§aVor", "§cSchließen"),
				Arrays.asList(name(alice.getOpenInventory(), 45), name(alice.getOpenInventory(), 47), name(alice.getOpenInventory(), 53)));
		alice.click(47, false);
		assertEquals("Gespeicherte Namen§a 1", title(alice));
		alice.click(47, false);
		assertEquals("Gespeicherte Namen§a 2", title(alice));
		// The last page, holding the rest of the names, opens with 27 slots and its buttons in the
		// bottom row: forward at 20 stays put, back at 18 turns the page.
		assertEquals(27, alice.getOpenInventory().getSize());
		alice.click(20, false);
		assertEquals("Gespeicherte Namen§a 2", title(alice));
		alice.click(18, false);
		assertEquals("Gespeicherte Namen§a 1", title(alice));
		alice.click(45, false);
		assertEquals("Gespeicherte Namen§a 0", title(alice));
		assertEquals("§aVor", name(alice.getOpenInventory(), 47));
		alice.click(3, false);
		assertEquals("Name3", alice.getDisplayName());
		assertShown("[Alice] §bDu wirst nun als §fName3 §bangezeigt");
		// A right click deletes the name from the very list set into the config, so names shrinks
		// to 99 and Name5 moves up into slot 4.
		alice.click(4, true);
		assertEquals(99, names.size());
		assertEquals("Name5", name(alice.getOpenInventory(), 4));
		alice.click(53, false);
		assertEquals("Inventory", title(alice));
	}

	@Test
	void colourMenu() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		openMenu(alice);
		alice.click(2, false);
		Inventory colours = alice.getOpenInventory();
		assertEquals("Namensfarbe ändern", colours.getTitle());
		assertEquals("Alice", name(colours, 40));
		// Format buttons start at 27; a colour picked later still goes before the formats, and
		// each result ends in §f, as the §1§l order shows.
		alice.click(27, false);
		assertEquals("§lAlice§f", alice.getDisplayName());
		alice.click(1, false);
		alice.click(27, false);
		assertEquals("§1§lAlice§f", alice.getDisplayName());
		assertEquals("§1§lAlice§f", name(colours, 40));
		assertEquals("§a» Dunkelblau", name(colours, 1));
		assertEquals("§1§lAlice§f", stored(alice, "name"));
		alice.click(28, false);
		alice.click(33, false);
		assertEquals("§1§l§o§mAlice§f", alice.getDisplayName());
		// Slot 35 resets to plain white; slot 40, the preview, also closes the menu.
		alice.click(35, false);
		assertEquals("§fAlice§f", alice.getDisplayName());
		alice.click(40, false);
		assertEquals("Inventory", title(alice));
	}

	@Test
	void keyboard() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		openMenu(alice);
		alice.click(6, false);
		assertEquals("Nickname Tastatur", title(alice));
		// Top slots type and slot 42 shows the text, kept as CraftName; 26 deletes the last
		// character, 28 switches to capitals, 29 to digits, 43 clears, 44 closes.
		alice.click(0, false);
		alice.click(1, false);
		assertEquals("qw", name(alice.getOpenInventory(), 42));
		alice.click(26, false);
		assertEquals("q", stored(alice, "CraftName"));
		alice.click(28, false);
		assertEquals("Q", name(alice.getOpenInventory(), 0));
		alice.click(0, false);
		assertEquals("qQ", name(alice.getOpenInventory(), 42));
		alice.click(29, false);
		assertEquals("1", name(alice.getOpenInventory(), 0));
		alice.click(43, false);
		assertEquals("", stored(alice, "CraftName"));
		assertEquals("", name(alice.getOpenInventory(), 42));
		alice.click(44, false);
		assertEquals("Inventory", title(alice));
	}

	/** The name typed on the keyboard, taken through the player's inventory into the rename menu. */
	@Test
	void keyboardNameIntoRenameMenu() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		join("Bob", false);
		openMenu(alice);
		alice.click(6, false);
		// 43 clears, 28 switches to capitals for the first letter and 27 back to small ones,
		// giving Zed.
		for (int slot : new int[] { 43, 28, 5, 27, 2, 12 }) {
			alice.click(slot, false);
		}
		assertEquals("Zed", name(alice.getOpenInventory(), 42));
		alice.click(42, false);
		alice.click(45, false);
		// The name tag from openMenu is still held, so this reopens the main menu.
		alice.rightClick();
		alice.click(0, false);
		alice.click(5, false);
		alice.click(2, false);
		assertEquals("Zed", alice.getDisplayName());
		// Bob is online, so he must get the new name in a player-info packet.
		waitFor("[Bob] packet: PlayerInfo ADD_PLAYER Zed []");
	}

	@Test
	void anvil() throws Exception {
		start();
		BasePlayer alice = join("Alice", true);
		openMenu(alice);
		// The anvil's input slot holds a placeholder; typed text is applied only from the result
		// slot 2, not from slot 0.
		alice.click(13, false);
		assertEquals("Nickname eingeben", title(alice));
		assertEquals("Name eingeben", name(alice.getOpenInventory(), 0));
		alice.anvil("Zorro");
		alice.click(0, false);
		assertEquals("Nickname eingeben", title(alice));
		assertEquals("Alice", alice.getDisplayName());
		alice.click(2, false);
		// The name gets §f appended and is stored, and the anvil closes.
		assertEquals("Zorro§f", alice.getDisplayName());
		assertEquals("Zorro§f", stored(alice, "name"));
		assertShown("[Alice] " + PREFIX + "§bDu wirst nun als: §fZorro§f§b angezeigt");
		assertEquals("Inventory", title(alice));
	}
}
