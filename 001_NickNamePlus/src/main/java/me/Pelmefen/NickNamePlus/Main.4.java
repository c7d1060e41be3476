package me.Pelmefen.NickNamePlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.Pelmefen.NickNamePlus.Utils.ChangeName;

import org.apache.commons.lang3.RandomStringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class and click listener. Each GUI is recognised by a title from the config, and
 * each button by slot or by its item's display name.
 */
public class Main extends JavaPlugin implements Listener {
	
	
	
	public static HashMap<Player, String> names = new HashMap<Player, String>();
	
	/**
	 * Read when the plugin object is built. "\\&" in source is backslash plus ampersand, so a
	 * config text "\&aHi" becomes "§aHi".
	 */
	public String error05 = this.getConfig().getString("errors.error05").replace("\\&", "§");
	public String error06 = this.getConfig().getString("errors.error06").replace("\\&", "§");
	public String prefixbt = this.getConfig().getString("config.prefixfu").replace("\\&", "§");
	/**
	 * Kept as written in the config, with no colour-code conversion.
	 */
	public String changename = this.getConfig().getString("config.namechange");
	
	/**
	 * Saved-name pages, keyed "<uuid>;<page index>".
	 */
	Map<String, Inventory> invens = new HashMap<String, Inventory>();
	/**
	 * Current saved-names page per player UUID string, used by the forward, back and reopen steps.
	 */
	Map<String, Integer> PlayerInventSite = new HashMap<String, Integer>();
	
	
	/**
	 * The getList results are cast to List<String>, which the compiler cannot check.
	 */
	@SuppressWarnings("unchecked")
	@EventHandler
	public void onKlick1(InventoryClickEvent e){
		// The blocks below are separate ifs, not else-ifs, and run in order. If one throws (for
		// example on a slot whose item or meta is missing), the catch at the end takes over, so no
		// later block sees that click.
		try {
			Player p = (Player) e.getWhoClicked();
			// The creative and player inventory types are skipped, so only the plugin's GUI
			// inventories are handled.
			if (!(e.getInventory().getType() == InventoryType.CREATIVE || e.getInventory().getType() == InventoryType.PLAYER)) {
				// Option
				if (e.getSlot() == 0 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) &&  (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeTrue"))))) {
					//Autonick
					e.setCancelled(true);
					
					// Both branches end with "false" at this path and send the same message.
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autonick")) {
						this.getConfig().set("nick." + p.getUniqueId() + ".autonick","false");
						this.saveConfig();		
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autonick", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
					}
					
					Inventory inv = e.getInventory();
					// Builds the "False" item from the config. Amount and damage are stored as
					// text and parsed; a non-number throws and the catch ends the click.
					ItemStack autonick = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeFalse")));
					ItemMeta autometa = autonick.getItemMeta();
					autometa.setDisplayName(this.getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameFalse"));
					autonick.setAmount(Integer.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autonick.CountFalse")));
					autonick.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autonick.DamageFalse")));
					autonick.setItemMeta(autometa);
					
					// The "False" item goes one row down (slot + 9), and the "True" slot is
					// emptied. The toggles map 0→9, 1→10, 2→11, 3→12 and 4→13.
					inv.setItem(9, autonick);
					inv.setItem(0, null);
				}
				if (e.getSlot() == 2 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeTrue"))))) {
					//Autornj
					e.setCancelled(true);
					
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autornj")) {
						this.getConfig().set("nick." + p.getUniqueId() + ".autornj","false");
						this.saveConfig();		
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option RandomautonickJava wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autornj", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option RandomautonickJava wurde deaktiviert");
					}
					
					Inventory inv = e.getInventory();
					ItemStack Autorn = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeFalse")));
					ItemMeta autometa = Autorn.getItemMeta();
					autometa.setDisplayName(this.getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameFalse"));
					Autorn.setAmount(Integer.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autornj.CountFalse")));
					Autorn.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autornj.DamageFalse")));
					Autorn.setItemMeta(autometa);

					inv.setItem(11, Autorn);
					inv.setItem(2, null);
				}
				if (e.getSlot() == 4 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeTrue"))))) {
					//Autorn
					e.setCancelled(true);
					
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autorn")) {
						this.getConfig().set("nick." + p.getUniqueId() + ".autorn","false");
						this.saveConfig();		
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autorn", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					}
					
					Inventory inv = e.getInventory();
					ItemStack Autorn = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeFalse")));
					ItemMeta autometa = Autorn.getItemMeta();
					autometa.setDisplayName(this.getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameFalse"));
					Autorn.setAmount(Integer.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autorn.CountFalse")));
					Autorn.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autorn.DamageFalse")));
					Autorn.setItemMeta(autometa);
					
					inv.setItem(13, Autorn);
					inv.setItem(4, null);
				}
				if (e.getSlot() == 1 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeTrue"))))) {
					//Autoelv
					e.setCancelled(true);
					
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autoelv")){
						this.getConfig().set("nick." + p.getUniqueId() + ".autoelv","false");
						this.saveConfig();		
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autoelv", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					}
					
					Inventory inv = e.getInventory();
					ItemStack autoelv = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeFalse")));
					ItemMeta autometa = autoelv.getItemMeta();
					autometa.setDisplayName(this.getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameFalse"));
					autoelv.setAmount(Integer.valueOf(this.getConfig().getString("nick.GUIOption.Items.autoelv.CountFalse")));
					autoelv.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIOption.Items.autoelv.DamageFalse")));
					autoelv.setItemMeta(autometa);
					
					inv.setItem(10, autoelv);
					inv.setItem(1, null);
				}
				if (e.getSlot() == 3 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeTrue"))))) {
					//Autolistname
					e.setCancelled(true);
					
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autolistname")){
						this.getConfig().set("nick." + p.getUniqueId() + ".autolistname","false");
						this.saveConfig();		
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autolistname", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					}
					
					Inventory inv = e.getInventory();
					ItemStack autolistname = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeFalse")));
					ItemMeta autometa = autolistname.getItemMeta();
					autometa.setDisplayName(this.getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameFalse"));
					autolistname.setAmount(Integer.valueOf(this.getConfig().getString("nick.GUIOption.Items.autolistname.CountFalse")));
					autolistname.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIOption.Items.autolistname.DamageFalse")));
					autolistname.setItemMeta(autometa);
					
					inv.setItem(12, autolistname);
					inv.setItem(3, null);
				}
				
				//GUI
				if (e.getRawSlot() == 8 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUI.DisplayName"))) {
					//Abbruch
					e.setCancelled(true);
					// Clears the button and the cursor so no item is left with the player when the
					// inventory closes.
					e.getCurrentItem().setType(Material.AIR);	
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				
				// Raw slot 6 exists in both the main and option GUIs. The title test decides
				// whether it picks a saved name or opens the keyboard.
				if (e.getRawSlot() == 6 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					// Random name aus Liste
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);			//Button verschwinden lassen
					p.getItemOnCursor().setType(Material.AIR);
					List<String> savednames = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
					Random r = new Random();						//Neuer Random
					// nextInt needs a size above 0. If the list is empty or missing, this throws
					// and the catch ends the click before any name is set.
					String name = savednames.get(r.nextInt(savednames.size()));		
					ChangeName.newName(p, name);					//Der Spieler nimmt den neuen Namen im Minecraft-Code an
					// This stores the player's display name as it is after the change, not the raw
					// picked name. The left-click branch further down stores the raw name instead.
					this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());//Setzt in der Config unter dem Spieler-Pfad den Namen
					this.saveConfig();								//Speichert die Config
					p.sendMessage(prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
				}
				if (e.getRawSlot() == 17 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					// Zwischengespeicherte Namen
					e.setCancelled(true);					
					e.getCurrentItem().setType(Material.AIR);			//Button verschwinden lassen
					p.getItemOnCursor().setType(Material.AIR);
					
					if (this.getConfig().contains("nick."+p.getUniqueId().toString()+".savednames")) {
						List<String> names = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
						FillNameInvs(p, names);
						p.getItemOnCursor().setType(Material.AIR);
						// Pages are keyed "<uuid>;<index>". Page 0 must exist after FillNameInvs
						// for openInventory to get an inventory.
						Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+0);
						p.openInventory(inv);
						// Records page 0 so forward and back start from the first page.
						this.PlayerInventSite.put(p.getUniqueId().toString(), 0);
					} else {
						// A first-time list is seeded with the account name, so the browser always
						// has at least one entry to show.
						List<String> savednames = new ArrayList();
						savednames.add(p.getName());
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".savednames", savednames);
						this.saveConfig();
						FillNameInvs(p, savednames);
						p.getItemOnCursor().setType(Material.AIR);
						Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+0);
						p.openInventory(inv);
						this.PlayerInventSite.put(p.getUniqueId().toString(), 0);
					}
				}
				if (e.getRawSlot() == 8 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Abbruch
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);	
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				if (e.getRawSlot() == 16 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Randomautonick Java
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					// Runs only if the player has an autornj entry in the config. Otherwise the
					// entry is created and nothing is renamed.
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".autornj")){ 				
						@SuppressWarnings("unused")
						String plugin = this.getConfig().getString("nick."+p.getUniqueId().toString()+".autornj");
						int max = 20;
						int min = 5;
					
						Random countr = new Random();
						// nextInt(16) + 5 gives a length between 5 and 20, both ends included.
						int count = countr.nextInt((max - min) + 1) + min;
					
						String[] chars = {};
						// The name uses only the letters A to Z in either case, with no digits or
						// umlauts.
						String name = RandomStringUtils.randomAlphabetic(count);
					
						ChangeName.newName(p, name);
						this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
					} else {	
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autornj", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Das Plugin hat für dich einen neuen Pfad in der Config angelegt: §anick." + p.getUniqueId().toString() + ".autorn");
					}
					
					
				}
				if (e.getRawSlot() == 15 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Random name aus Silben
					e.setCancelled(true);
					String name = "";
					String end2 = "";
					String condn2 = "";
					
					Boolean vok = true;
					Boolean end21 = true;
					// Each entry is "text:tags". Only the part before the first colon goes into
					// the name, so the tags do not affect the result here.
					String[] silben1 = {"Ael:n", "Aer:n", "Af:n", "Ah:n", "Am:n", 
										"Ama:n:v", "An:n:k", "Ang:+v:k",  "Ansr:v:k", "Cael:n:k", 
										"Dae:k:v", "Dho:n:v", "Eir:n:k", "Fi:n:v", "Fir:n:k", 
										"La:n:v", 
										"Seh:n:k", "Sel:n:k", "Ev:n:k", "Fis:n:k",
										"Hu:n:v", "Ha:n:v", "Gar:n:k", "Gil:n:k", "Ka:n:v",  
										"Kan:n:k", "Ya:n:v", "Za:n:v", "Zy:n:v",
										"Mara:n:v", "Mai:k:v", "Lue:k:v", "Ny:n:v", "She:n:v", 
										"Sum:n:k", "Syl:n:k",
										};
					String[] silben2 = {"ae:k:k:v:v", "ael:k:n:v:k", "dar:n:n:k:k", "deth:n:v:k:k", "dre:v:n:k:v", 
										"drim:v:n:k:k", "dul:n:n:k:k", "ean:k:n:v:k", "el:n:n:v:k", 
										"emar:n:n:v:k", "hal:n:n:k:k", "iat:k:n:v:k", "mah:n:n:k:k", 
										"ten:n:n:k:k", "que:v:k:k:v", "ria:n:n:k:v", "rail:n:n:k:k", 
										"ther:n:n:k:k","thus:n:n:k:k", "thi:n:n:k:v", "san:n:n:k:k", 
										};
					String[] silben3 = {"ael:k:v", "dar:n:k", "deth:n:k", "dre:n:k", "drim:n:k", "dul:n:k", 
										"ean:k:v", "el:n:v", "emar:n:v", "nes:n:k",  
										"nin:n:k", "oth:n:v", "hal:n:k", "iat:n:v", "mah:n:k", 
									 	"ten:n:k", "ther:n:k", "thus:n:k", "thi:n:k", "ran:n:k",
									 	"ath:n:v", "ess:n:v", "san:n:k", "yth:n:v", "las:n:k", 
									 	"lian:n:k", "evar:n:v",
									 	};
					
					Random r1 = new Random();
						
					// One piece is drawn from each list and joined. For example, "Ael:n",
					// "dar:n:n:k:k" and "el:n:v" give "Aeldarel".
					String silbe1 = silben1[r1.nextInt(silben1.length)];
					String[] sill1 = silbe1.split(":");
					String sil1 = sill1[0];
					name = name + sil1;
					
					String silbe2 = silben2[r1.nextInt(silben2.length)];
					String[] sill2 = silbe2.split(":");
					String sil2 = sill2[0];
					name = name + sil2;
					
					String silbe3 = silben3[r1.nextInt(silben3.length)];
					String[] sill3 = silbe3.split(":");
					String sil3 = sill3[0];
					name = name + sil3;
					
					ChangeName.newName(p, name);
					this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
					this.saveConfig();
					p.sendMessage(prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
		
					
				}
				if (e.getRawSlot() == 7 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Randomautonick
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					
					// Runs only if the player has an autorn entry in the config. Otherwise the
					// entry is created and nothing is renamed.
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".autorn")){ 				
						String name = "";
					
						int max = 7;
						int min = 2;
					
						Random konsonantenr = new Random();
						// nextInt(6) + 2 gives between 2 and 7 consonants, both ends included.
						int konsonanten = konsonantenr.nextInt((max - min) + 1) + min;				//Zufällige Menge an konsonanten
				
						Random vertr = new Random();
						float vert = vertr.nextFloat();
						int vertu = (int) (vert + 2);
					
						// Integer division with vertu at 2 (nextFloat stays below 1, so vert + 2
						// truncates to 2). 7 consonants give 7 / 3 = 2, times 2 = 4 vowels. 2
						// consonants give 2 / 3 = 0 vowels, so the name is all consonants.
						int vokale = (konsonanten / 3) * vertu;	
				
						// The counts are shown before the name is built, so the player sees the
						// drawn numbers.
						p.sendMessage(prefixbt + "§bneuer Nickname generiert aus, konsonanten: §a" + konsonanten + "§b vokale: §a" + vokale);
					
						// The loop ends. While vowels remain, each pass either uses a vowel or, on
						// a low roll, a consonant if any are left. If no consonant is left, a low
						// roll does nothing and the loop rolls again. Once vowels hit 0, only
						// consonants remain, and the loop condition guarantees at least one.
						while (konsonanten > 0 || vokale > 0) {
							if (vokale > 0) {
								Random r = new Random();
								int min1 = 1;
								int max1 = 20;
								int rv = r.nextInt((max1 - min1) + 1) + min;
								
								// A roll above 14 adds a vowel. Any other roll adds a consonant,
								// but only while consonants remain.
								if (rv > 14) {				//Vokal
									vokale--;
									// Duplicates set the odds. Of 25 entries, "e" appears 5 times
									// (20%) and "a" 4 times, while each umlaut appears once.
									// Entries like "ae" add two letters, so the name can be longer
									// than the vowel count.
									String[] charvl = {"a","e","i","o","u","ä","ü","ö", "y", "ae","oe", "ue",  "a", "e", "e", "e", "e", "a", "a", "i", "i", "o", "o", "u", "u",};					//Vokalarrays
									Random r1 = new Random();
									String charV = charvl[r1.nextInt(charvl.length)];
									name = name + charV;
								} else {
									if (konsonanten > 0) {				//Konsonat
										konsonanten--;
										// Entries such as "sch" or "st" add several letters for
										// one consonant, so the final length in characters can
										// exceed konsonanten plus vokale. "f" and "m" appear
										// twice, which doubles their odds.
										String[] charkl = {"f","m","w","r","t","z","p","s","d","f","g","h","j","k","l","x","c","ch","sch","ck","v","b","n","m","st"};					//Consonantarrays						
										Random r1 = new Random();
										String charK = charkl[r1.nextInt(charkl.length)];
										name = name + charK;
									}
								}
							} else {				//Konsonat
								konsonanten--;
								String[] charkl = {"f","m","w","r","t","z","p","s","d","f","g","h","j","k","l","x","c","ch","sch","ck","v","b","n","m","st"};					//Consonantarrays						
								Random r1 = new Random();
								String charK = charkl[r1.nextInt(charkl.length)];
								name = name + charK;
							}
						}
						
						ChangeName.newName(p, name);
						this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
					} else {	
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autorn", "false");
						this.saveConfig();
						p.sendMessage(prefixbt + ChatColor.AQUA + "Das Plugin hat für dich einen neuen Pfad in der Config angelegt: §anick." + p.getUniqueId().toString() + ".autorn");
					}
					
					
				}
				// This match uses contains, so any title that includes the configured text counts
				// as a saved-names page.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUISavenames.Items.Exit.DisplayName")) && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					this.ClearNameMap(p);
					// The page resets to 0, so the next opening starts at the first page.
					this.PlayerInventSite.put(p.getUniqueId().toString(), 0);
					p.closeInventory();
				}
				// Forward works by display name on any saved-names page, not by slot.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUISavenames.Items.Forward.DisplayName")) && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					boolean run = true;
					int pages = 0;
					// The page must already be recorded for this player. Unboxing a missing entry
					// throws, and the catch ends the click.
					int currpage = this.PlayerInventSite.get(p.getUniqueId().toString());
					// Counts consecutive pages from 0 until the first gap. Keys ";0", ";1" and
					// ";2" give pages = 3, so the last page index is pages - 1.
					while(run) {
						if(this.invens.containsKey(p.getUniqueId().toString()+";"+pages)) {
							run = true;
							pages++;
						} else {
							run = false;								
						}
					}
					// pages is 0 only when no page exists for this player. The click is then just
					// cancelled.
					if(pages < 1) {
						e.setCancelled(true);
						e.getCurrentItem().setType(Material.AIR);
						p.getItemOnCursor().setType(Material.AIR);
					} else {
						if(currpage < pages) {
							int nextpage = currpage+1;
							Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+nextpage);
							p.openInventory(inv);
							currpage++;
							this.PlayerInventSite.put(p.getUniqueId().toString(), currpage);
							e.getCurrentItem().setType(Material.AIR);
							p.getItemOnCursor().setType(Material.AIR);
						} else {
							e.setCancelled(true);
							e.getCurrentItem().setType(Material.AIR);
							p.getItemOnCursor().setType(Material.AIR);
						}
					}
				}
				// Back works by display name on any saved-names page, not by slot.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUISavenames.Items.Back.DisplayName")) && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					
					int currpage = this.PlayerInventSite.get(p.getUniqueId().toString());

					// On page 0 the click is only cancelled and the page stays.
					if(currpage > 0) {
						currpage--;
						this.PlayerInventSite.put(p.getUniqueId().toString(), currpage);
						Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+currpage);
						p.openInventory(inv);
					} 
				}
				// Raw slot 4 in the rename GUI closes it. Slot 0 in the same GUI saves the current
				// name.
				if (e.getRawSlot() == 4 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIRename.DisplayName"))) {
					//Abbruch
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				// Right click removes a name. Raw slot 0 and the last row (the final 9 slots, used
				// for navigation) are excluded. In a 54-slot page, only raw slots 1 to 44 qualify.
				if (e.getRawSlot() != 0 && e.getClick().equals(ClickType.RIGHT) && e.getRawSlot() < e.getInventory().getSize() - 9  && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName")) ) {
					e.setCancelled(true);
					List<String> savednames = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
					// The name is matched by the clicked item's display name, and
					// List.remove(Object) drops only its first occurrence.
					savednames.remove(e.getCurrentItem().getItemMeta().getDisplayName());
					this.saveConfig();
					List<String> names = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
					// The pages are rebuilt from the list after the removal, then the current page
					// is reopened.
					FillNameInvs(p, names);
					p.getItemOnCursor().setType(Material.AIR);
					int site = this.PlayerInventSite.get(p.getUniqueId().toString());
					Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+site);
					p.openInventory(inv);
				}
				// Left click applies a name. Unlike the right-click branch, raw slot 0 is
				// included. The last row is still excluded so navigation items are not taken as
				// names.
				if (e.getClick().equals(ClickType.LEFT) && e.getRawSlot() < e.getInventory().getSize() - 9 && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					String name = e.getCurrentItem().getItemMeta().getDisplayName();
					ChangeName.newName(p, name);
					// Stores the name as clicked, not the display name after the change.
					this.getConfig().set("nick."+p.getUniqueId().toString()+".name", name);
					this.saveConfig();
					// changename replaces "<name>" with the chosen name. Unlike the other message
					// fields, it gets no "\&" conversion.
					p.sendMessage(changename.replace("<name>", name));
					p.openInventory(e.getInventory());
				}
				if (e.getRawSlot() == 0 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIRename.DisplayName"))) {
					//Aktuellen Namen speichern
					e.setCancelled(true);
					if (this.getConfig().contains("nick."+p.getUniqueId().toString()+".savednames")) {
						List<String> savednames = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
						// maxsavednames is read as a string and parsed. If it is missing or not a
						// number, this throws and the catch ends the click.
						int maxnames = Integer.valueOf(this.getConfig().getString("nick."+p.getUniqueId().toString()+".maxsavednames"));
						// A name is added only while the list has no more than maxsavednames
						// entries and does not already contain it. error05 is sent when the list
						// is full, error06 for a duplicate.
						if (savednames.size() <= maxnames) {
							if(!savednames.contains(p.getDisplayName())){
								savednames.add(p.getDisplayName());
								this.saveConfig();
							} else {
								p.sendMessage(error06);
							}
					
						} else {
							p.sendMessage(error05);
						}	
							
					} else { 
						// A player with no list yet gets one holding their account name, not the
						// current display name.
						List<String> savednames = new ArrayList();
						savednames.add(p.getName());
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".savednames", savednames);
						this.saveConfig();
					}
					
				}
				//Craftbukkit Keyboard
				if(e.getRawSlot() == 44 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				// Clear sets the typed name to "" in the config before the output slot is
				// refreshed.
				if(e.getRawSlot() == 43 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					if(!this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName")) {
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".CraftName", "");
					}
					this.getConfig().set("nick."+p.getUniqueId().toString()+".CraftName", "");
					this.saveConfig();
					// The output item is rebuilt from the just-cleared config value, so slot 42
					// shows an empty name.
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					Inventory inv = e.getInventory();
					ItemMeta nam = na.getItemMeta();
					nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					na.setItemMeta(nam);
					inv.setItem(42, na);
					inv.setItem(e.getSlot(), e.getCurrentItem());
					p.getItemOnCursor().setType(Material.AIR);
				}
				// Opens the keyboard with lower-case keys and the lower-case mode marked as
				// selected.
				if (e.getRawSlot() == 6 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUI.DisplayName"))) {
					// Keyboard layout in a 45-slot inventory: keys in 0 to 26; mode buttons at 27
					// (lower), 28 (upper), 29 to 31 (special sets) and 36 (French); typed name at
					// 42; clear at 43; exit at 44.
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					// Each key array must have exactly 27 entries, so that "backspace" lands in
					// slot 26 where the backspace block expects it. Slots 27 to 44 hold the mode
					// buttons, output, clear and exit.
					String[] keys = {"q", "w", "e", "r", "t", "z", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "y", "x", "c", "v", "b", "n", "m", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					
					p.openInventory(inv);
				}
				
				// Raw slots 0 to 25 are character keys. Slot 26 is backspace and is handled by the
				// next block.
				if(e.getRawSlot() < 26 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1")) ) {

					e.setCancelled(true);
					// The default lets getString return "" for a player with no typed name yet, so
					// the first key starts the name.
					if(!this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName")) {
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".CraftName", "");
					}
					String charnew = e.getCurrentItem().getItemMeta().getDisplayName();
					// A key's display name is appended whole, so emoticon keys add several
					// characters at once.
					String name = this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName") + charnew;
					this.getConfig().set("nick."+p.getUniqueId().toString()+".CraftName", name);
					this.saveConfig();
					// Rebuilds the output item from the stored name so slot 42 matches the config
					// after each key.
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					Inventory inv = e.getInventory();
					ItemMeta nam = na.getItemMeta();
					nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					na.setItemMeta(nam);
					inv.setItem(42, na);
					inv.setItem(e.getSlot(), e.getCurrentItem());
					p.getItemOnCursor().setType(Material.AIR);					
				}
				if(e.getRawSlot() == 26 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1")) ) {

					e.setCancelled(true);
					if(!this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName")) {
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".CraftName", "");
					}
					// This drops the last char of the typed name. If the name is empty,
					// substring(0, -1) throws and the catch ends the click, so backspace does
					// nothing there. A multi-character key such as "(⌐■_■)" takes several presses
					// to remove.
					String name = this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName").substring(0, this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName").length()-1);
					this.getConfig().set("nick."+p.getUniqueId().toString()+".CraftName", name);
					this.saveConfig();
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					Inventory inv = e.getInventory();
					ItemMeta nam = na.getItemMeta();
					nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					na.setItemMeta(nam);
					inv.setItem(42, na);
					inv.setItem(e.getSlot(), e.getCurrentItem());
					p.getItemOnCursor().setType(Material.AIR);
				}
				
				
				//Kleinbuchstaben einschalten
				if(e.getRawSlot() == 27 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					String[] keys = {"q", "w", "e", "r", "t", "z", "u", "i", "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "y", "x", "c", "v", "b", "n", "m", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					p.getItemOnCursor().setType(Material.AIR);
					p.openInventory(inv);
				}
				//Großbuchstaben einschalten
				if(e.getRawSlot() == 28 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					String[] keys = {"Q", "W", "E", "R", "T", "Z", "U", "I", "O", "P", "A", "S", "D", "F", "G", "H", "J", "K", "L", "Y", "X", "C", "V", "B", "N", "M", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					p.getItemOnCursor().setType(Material.AIR);
					p.openInventory(inv);
				}
				
				
				//Sonderzeichen1 einschalten
				if(e.getRawSlot() == 29 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					// "\\_" in source is a backslash followed by an underscore, which is two
					// characters on one key.
					String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0", "!", "\\", "/", "*", "-", "+", "\\_", "_", "ä", "ü", "ö", "Ä", "Ö", "Ü", "♥", "♡", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					p.getItemOnCursor().setType(Material.AIR);
					p.openInventory(inv);
				}
				//Sonderzeichen 2 einschalten
				if(e.getRawSlot() == 30 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					String[] keys = {"(", ")", "[", "]", "{", "}", "'", "?", "=", "^", "&", "%", "ç", "@", "\\&", "¨", "<", ">", "¦", "°", "(⌐■_■)", "╭∩╮(-_-)╭∩╮", "⌐╦╦═─", "❀", "⚘", "♫", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					p.getItemOnCursor().setType(Material.AIR);
					p.openInventory(inv);
				}
				//Sonderzeichen 3 einschalten
				if(e.getRawSlot() == 31 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					String[] keys = {"☺", "☻", "✌", "☹", "❤", "❃", "❁", "✼", "☀", "♪", "☃", "❄", "❅", "❆", "☕", "☂", "◕‿◕", "｡◕‿◕｡", "｡◕‿‿◕｡", "^̮^", "(◕‿◕)", "(｡◕‿◕｡)", "(｡◕‿‿◕｡)", "(^̮^)", "ʘ‿ʘ", "ಠ_ಠ", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					p.getItemOnCursor().setType(Material.AIR);
					p.openInventory(inv);
				}
				//Französische Zeichen einschalten
				if(e.getRawSlot() == 36 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					String[] keys = {"Ÿ", "à", "Â", "â", "Æ", "æ", "Ç", "ç", "È", "è", "É", "é", "Ê", "ê", "Ë", "ë", "Î", "î", "Ï", "ï", "Ô", "ô", "Œ", "œ", "«", "»", "backspace"};
					int xx = 0;
					for (String x : keys) {
						ItemStack key = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemTypeKey")));
						ItemMeta keym = key.getItemMeta();
						keym.setDisplayName(x);
						key.setItemMeta(keym);
						inv.setItem(xx, key);
						xx++;
					}
					//Kleinschreibung
					ItemStack sm = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta smm = sm.getItemMeta();
					sm.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					smm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSmallDisplayName"));
					sm.setItemMeta(smm);
					inv.setItem(27, sm);
					//GroßSchreibung
					ItemStack la = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta lam = la.getItemMeta();
					la.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					lam.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemCapitalDisplayName"));
					la.setItemMeta(lam);
					inv.setItem(28, la);
					//Sonderzeichen
					ItemStack sp = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta spm = sp.getItemMeta();
					sp.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					spm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecialDisplayName"));
					sp.setItemMeta(spm);
					inv.setItem(29, sp);
					//Sonderzeichen2
					ItemStack sp2 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp2m = sp2.getItemMeta();
					sp2.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp2m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial2DisplayName"));
					sp2.setItemMeta(sp2m);
					inv.setItem(30, sp2);
					//Sonderzeichen3
					ItemStack sp3 = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselected")));
					ItemMeta sp3m = sp3.getItemMeta();
					sp3.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardDeselectedDamage")));
					sp3m.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemSpecial3DisplayName"));
					sp3.setItemMeta(sp3m);
					inv.setItem(31, sp3);
					//FranzösischeZeichen
					ItemStack Franz = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelected")));
					ItemMeta Franzm = Franz.getItemMeta();
					Franz.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemKeyBoardSelectedDamage")));
					Franzm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemFranzDisplayName"));
					Franz.setItemMeta(Franzm);
					inv.setItem(36, Franz);
					//OutPutName
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					ItemMeta nam = na.getItemMeta();
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName") ) {
						nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					} else {
						nam.setDisplayName("");
					}
					na.setItemMeta(nam);
					inv.setItem(42, na);
					//Clear
					ItemStack Clear = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearItemType")));
					ItemMeta Clearm = Clear.getItemMeta();
					Clear.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDamage")));
					Clearm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemClearDisplayName"));
					Clear.setItemMeta(Clearm);
					inv.setItem(43, Clear);
					//Exit
					ItemStack exit = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitItemType")));
					ItemMeta exitm = exit.getItemMeta();
					exit.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDamage")));
					exitm.setDisplayName(this.getConfig().getString("nick.GUIKeyboard.Items.ItemExitDisplayName"));
					exit.setItemMeta(exitm);
					inv.setItem(44, exit);
					
					p.getItemOnCursor().setType(Material.AIR);
					p.openInventory(inv);
				}
				
			}
		} catch(Exception e1) {
			
		}
	}
}
