package me.Pelmefen.NickNamePlus;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import me.Pelmefen.NickNamePlus.Utils.ChangeName;

import org.apache.commons.lang3.RandomStringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

// The main plugin class. The join handling applies stored nickname settings to a
// joining player, and the click handler opens the keyboard nickname input.
public class Main extends JavaPlugin implements Listener {

	public static HashMap<Player, String> names = new HashMap<Player, String>();

	/**
	 * Read when the plugin object is created. A literal backslash-ampersand in the config becomes
	 * §, so "\&c" turns into "§c".
	 */
	public String error04 = this.getConfig().getString("errors.error04").replace("\\&", "§");

	public String prefixbt = this
			.getConfig().getString("config.prefixfu")
			.replace("\\&", "§");

	/**
	 * Applies each per-player option in a fixed order: autonick, autornj, autorn, autoelv,
	 * autolistname. Each enabled option calls newName again, so the last enabled one decides the
	 * final name. A value other than "true" or "false" (compared ignoring case) sends error04.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// Entries for players who have left stay in names but are skipped. The joining player's
		// own entry is skipped too.
		for (Player x : names.keySet()) {
			if (x.getUniqueId() != p.getUniqueId() && x.isOnline() && Bukkit.getOnlinePlayers().contains(x)) {
				ChangeName.nickOne(x, p, names.get(x));
			}
		}

		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autonick")) {

			String autonick = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autonick");
			if (autonick.equalsIgnoreCase("true")) {

				String name = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".name");

				ChangeName.newName(p, name);

				// This runs after newName so the stored name is the resulting display name, not
				// the raw input.
				this .getConfig().set(
						"nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();
				p.sendMessage(
						prefixbt + ChatColor.AQUA + "Das Plugin hat einen Nickname gefunden und festgestellt dass dieser automatisch angenommen werden soll. Du wirst nun als " + p.getDisplayName() + ChatColor.AQUA + " angezeigt. Wenn du nicht mehr willst dass dein letzter nick automatisch eingestellt wird gebe /nick option autonick false ein");

			} else if (autonick.equalsIgnoreCase("false")) {

				p.sendMessage(
						prefixbt + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");
			} else {

				p.sendMessage(error04);
			}

		} else {

			this.getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autonick", "false");
			this.saveConfig();
			p.sendMessage(
					prefixbt + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");

		}

		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autornj")) {

			String Autornj = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autornj");
			if (Autornj.equalsIgnoreCase("true")) {

				int max = 20;
				int min = 5;
				Random countr = new Random();
				// nextInt(16) + 5 gives a length of 5..20 letters.
				int count = countr.nextInt((max - min) + 1) + min;
				String[] chars = { };
				String name = RandomStringUtils.randomAlphabetic(count);

				ChangeName.newName(p, name);

				this.getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();
				e .setJoinMessage(
						prefixbt + this.getConfig().getString("config.joinmessage").replace("<name>", p.getDisplayName()));
				p.sendMessage(
						prefixbt + ChatColor.AQUA + "Das Plugin hat einen Zufälligen Nickname generiert und festgestellt dass dieser automatisch angenommen werden soll. Du wirst nun als " + p.getDisplayName() + ChatColor.AQUA + " angezeigt. Wenn du nicht mehr willst dass dein letzter nick automatisch eingestellt wird gebe /nick option Autorn false ein");

			} else if (Autornj.equalsIgnoreCase("false")) {

				p.sendMessage(
						"" + prefixbt + ChatColor.AQUA + "Du hast noch keinen nickname oder RandomautonickJava ist für dich auf false gestellt um das zu ändern gebe /nick option Autorn true ein");
			} else {

				p.sendMessage(error04);
			}

		} else {

			this .getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autornj", "false");
			this.saveConfig();
			p.sendMessage(
					"" + prefixbt + ChatColor.AQUA + "RandomautonickJava ist für dich auf false gestellt um das zu ändern gebe /nick option Autorn true ein");

		}

		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autorn")) {

			String autonick = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autorn");
			if (autonick.equalsIgnoreCase("true")) {
				String name = "";
				int max = 7;
				int min = 2;
				Random konsonantenr = new Random();
				// nextInt(6) + 2 gives 2..7 consonants.
				int konsonanten = konsonantenr.nextInt((max - min) + 1) + min;
				Random vertr = new Random();
				float vert = vertr.nextFloat();
				// nextFloat() is in [0, 1), so vert + 2 is in [2, 3) and the cast always gives 2.
				int vertu = (int) (vert + 2);
				// Integer division runs first. For example, konsonanten 5 gives (5 / 3) * 2 = 2
				// vowels, and konsonanten 2 gives 0.
				int vokale = (konsonanten / 3) * vertu;
				p.sendMessage(
						"" + prefixbt + "§bneuer Nickname generiert aus, konsonanten: §a" + konsonanten + "§b vokale: §a" + vokale);

				// Builds the name from random vowels and consonants until both counts are used up
				while ((konsonanten + vokale) > 0) {
					// Vowels can be picked only while vokale is above -1. After that, every
					// remaining pass adds a consonant.
					if (vokale > -1) {
						Random r = new Random();
						int max1 = 20;
						int min1 = 1;
						// rv is 1..20 and only 15..20 picks a vowel, so each pass has a 6 in 20
						// chance of a vowel.
						int rv = r.nextInt((max1 - min1) + 1) + min1;
						if (rv > 14) {
							vokale--;

							// The repeated entries weight the draw. "e" is 5 of the 25 entries and
							// "a" is 4, and some entries are two letters.
							String charvl[] = {
								"a", "e", "i", "o", "u", "ä",
								"ü", "ö", "y", "ae", "oe", "ue",
								"a", "e", "e", "e", "e", "a", "a", "i", "i", "o", "o", "u", "u"
							};

							Random r1 = new Random();
							String charV = charvl[r1.nextInt(charvl.length)];
							name += charV;

						} else {
							konsonanten--;

							String charkl[] = {
								"f", "m", "w", "r", "t", "z", "p",
								"s", "d", "f", "g", "h", "j", "k",
								"l", "x", "c", "ch", "sch", "ck",
								"v", "b", "n", "m", "st"
							};

							Random r1 = new Random();
							String charK = charkl[r1.nextInt(charkl.length)];
							name += charK;

						}
					} else {
						konsonanten--;

						String charkl[] = {
							"f", "m", "w", "r", "t", "z", "p",
							"s", "d", "f", "g", "h", "j", "k",
							"l", "x", "c", "ch", "sch", "ck",
							"v", "b", "n", "m", "st"
						};

						Random r1 = new Random();
						String charK = charkl[r1.nextInt(charkl.length)];
						name += charK;

					}
				}

				ChangeName.newName(p, name);

				this.getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();
				e .setJoinMessage(
						prefixbt + this.getConfig().getString("config.joinmessage").replace("<name>", p.getDisplayName()));
				p.sendMessage(
						prefixbt + ChatColor.AQUA + "Das Plugin hat einen Nickname gefunden und festgestellt dass dieser automatisch angenommen werden soll. Du wirst nun als " + p.getDisplayName() + ChatColor.AQUA + " angezeigt. Wenn du nicht mehr willst dass dein letzter nick automatisch eingestellt wird gebe /nick option autonick false ein");

			} else if (autonick.equalsIgnoreCase("false")) {

				p.sendMessage(
						prefixbt + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");
			} else {

				p.sendMessage(error04);
			}

		} else {

			this .getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autorn", "false");
			this.saveConfig();
			p.sendMessage(
					prefixbt + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");

		}

		// Only the first join writes the default of 45. Later changes to the key are kept.
		if (!this.getConfig().contains("nick." + p.getUniqueId().toString() + ".maxsavednames")) {

			this.getConfig().addDefault("nick." + p.getUniqueId().toString() + ".maxsavednames", 45);
			this.saveConfig();
		}

		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autoelv")) {

			String autonick = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autoelv");
			if (autonick.equalsIgnoreCase("true")) {

				String name = "";
				String end2 = "";
				String condn2 = "";
				boolean nextd = true;
				boolean end = true;

				String silben1[] = {
					"Ael:n", "Aer:n", "Af:n", "Ah:n", "Am:n", "Ama:n:v", "An:n:k",
					"Ang:+v:k", "Ansr:v:k", "Cael:n:k", "Dae:k:v", "Dho:n:v", "Eir:n:k",
					"Fi:n:v", "Fir:n:k", "La:n:v", "Seh:n:k", "Sel:n:k", "Ev:n:k", "Fis:n:k",
					"Hu:n:v", "Ha:n:v", "Gar:n:k", "Gil:n:k", "Ka:n:v", "Kan:n:k", "Ya:n:v",
					"Za:n:v", "Zy:n:v", "Mara:n:v", "Mai:k:v", "Lue:k:v", "Ny:n:v", "She:n:v",
					"Sum:n:k", "Syl:n:k"
				};

				String silben2[] = {

					"ae:k:k:v:v", "ael:k:n:v:k", "dar:n:n:k:k", "deth:n:v:k:k", "dre:v:n:k:v",
					"drim:v:n:k:k", "dul:n:n:k:k", "ean:k:n:v:k", "el:n:n:v:k", "emar:n:n:v:k",
					"hal:n:n:k:k", "iat:k:n:v:k", "mah:n:n:k:k", "ten:n:n:k:k", "que:v:k:k:v",
					"ria:n:n:k:v", "rail:n:n:k:k", "ther:n:n:k:k", "thus:n:n:k:k", "thi:n:n:k:v",
					"san:n:n:k:k"
				};

				String silben3[] = {
					"ael:k:v", "dar:n:k", "deth:n:k", "dre:n:k", "drim:n:k", "dul:n:k",
					"ean:k:v", "el:n:v", "emar:n:v", "nes:n:k", "nin:n:k", "oth:n:v", "hal:n:k",
					"iat:n:v", "mah:n:k", "ten:n:k", "ther:n:k", "thus:n:k", "thi:n:k", "ran:n:k",
					"ath:n:v", "ess:n:v", "san:n:k", "yth:n:v", "las:n:k", "lian:n:k", "evar:n:v"
				};

				// One Random serves all three syllable picks.
				Random r1 = new Random();
				String silbe1 = silben1[r1.nextInt(silben1.length)];
				// Only the text before the first colon goes into the name. The other
				// colon-separated fields are not read here.
				String[] sill1 = silbe1.split(":");
				String sil1 = sill1[0];
				name += sil1;
				String silbe2 = silben2[r1.nextInt(silben2.length)];
				String[] sill2 = silbe2.split(":");
				String sil2 = sill2[0];
				name += sil2;
				String silbe3 = silben3[r1.nextInt(silben3.length)];
				String[] sill3 = silbe3.split(":");
				String sil3 = sill3[0];
				name += sil3;

				ChangeName.newName(p, name);

				this.getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();

				p.sendMessage(
						"" + prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");

			} else if (autonick.equalsIgnoreCase("false")) {

				p.sendMessage(
						"" + prefixbt + ChatColor.AQUA + "Die Option random elfen name ist für dich deaktiviert");

			} else {

				p.sendMessage(error04);
			}

		} else {

			this .getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autoelv", "false");
			this.saveConfig();
			p.sendMessage(
					"" + prefixbt + ChatColor.AQUA + "§bDas Plugin hat für dich einen neuen eintrag in der Config erstellt");

		}

		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autolistname")) {

			String autonick = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autolistname");
			if (autonick.equalsIgnoreCase("true")) {

				// The list must exist and hold at least one name, because nextInt(0) throws
				// IllegalArgumentException.
				List<String> savednames = (List<String>) this.getConfig().getList("nick." + p.getUniqueId().toString() + ".savednames");
				Random r = new Random();
				String name = savednames.get(r.nextInt(savednames.size()));

				ChangeName.newName(p, name);

				this.getConfig().set("nick." + p.getUniqueId().toString()
						+ ".name", p.getDisplayName());
				this.saveConfig();
				p.sendMessage(
						"" + prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");

			} else if (autonick.equalsIgnoreCase("false")) {

				p.sendMessage(
						"" + prefixbt + ChatColor.AQUA + "Die Option random listname ist für dich deaktiviert");

			} else {

				p.sendMessage(error04);
			}

		} else {

			this.getConfig().addDefault("nick." + p.getUniqueId() + ".autolistname", "false");
			this.saveConfig();
			p.sendMessage(
					"" + prefixbt + ChatColor.AQUA + "§bDas Plugin hat für dich einen neuen eintrag in der Config erstellt");

		}

		// This is set last so it uses the display name after every option has run. It replaces any
		// join message set earlier in this method.
		e.setJoinMessage(
				"" + prefixbt + this.getConfig().getString("config.joinmessage").replace("<name>", p.getDisplayName()));

	}

	// GUI's

	@EventHandler
	public void onKeyboardNick(InventoryClickEvent e) {

		try {

			final Player p = (Player) e.getWhoClicked();

			// Clicks in creative and player inventories are ignored. Otherwise, only raw slot 13
			// of the inventory titled with nick.GUI.DisplayName opens the anvil.
			if (e.getInventory().getType() != InventoryType.CREATIVE && e.getInventory().getType() != InventoryType.PLAYER) {
				if (p.hasPermission("NNP.nick.GUI.keyboard") && e.getRawSlot() == 13) {

					if (e .getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUI.DisplayName"))) {
						// Cancelled so the clicked item stays in the menu.
						e.setCancelled(true);
						AnvilGUI gui = new AnvilGUI(p, new AnvilGUI.AnvilClickEventHandler() {

							@Override
							public void onAnvilClick(final AnvilGUI.AnvilClickEvent event) {

								// Only a click on the output slot commits the name and closes the
								// anvil. Clicks on other slots leave it open.
								if (event.getSlot() == AnvilGUI.AnvilSlot.OUTPUT) {

									event.setWillClose(true);
									event.setWillDestroy(true);

									// "\_" becomes a space and "\&" becomes §. For example,
									// "Max\_\&cRot" becomes "Max §cRot".
									String nam = event.getName().replace("\\_", " ").replace("\\&", "§");

									// The trailing §f makes text after the name white again.
									String name = nam + "§f";

									ChangeName.newName(p, name);

									Main.this.getConfig().set("nick."
											+ p.getUniqueId()
											.toString()
											+ ".name", p.getDisplayName());
									Main.this.saveConfig();
									p .sendMessage(
											Main.this.prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");

								} else {

									event.setWillClose(false);
									event.setWillDestroy(false);

								}

							}

						});

						ItemStack i = new ItemStack(Material.NAME_TAG);
						ItemMeta im = i.getItemMeta();
						im.setDisplayName("Name eingeben");
						i.setItemMeta(im);

						gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, i);
						gui.open();
					}
				}
			}

		} catch (Exception h) {

		}

	}

}
