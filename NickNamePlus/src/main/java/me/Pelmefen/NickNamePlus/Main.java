/*
 * Implements a nickname plugin for a Bukkit server. Chat commands and chest-style menus build a
 * new name string and pass it to ChangeName.newName, then store the result under the player's
 * uuid. onCommand serves storenames, design, nick, readconfig, setconfig and addconfig. onJoin
 * reapplies or generates a name according to five per-player flags. onNick opens the main menu
 * from a named name tag, and three InventoryClickEvent handlers drive the rename, option, colour,
 * saved-names and letter-keyboard menus. The saved-names pages live in invens, with each player's
 * current page in PlayerInventSite, so FillNameInvs has to run before a page can be opened from
 * that map.
 */
package me.Pelmefen.NickNamePlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.Pelmefen.NickNamePlus.Utils.ChangeName;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class and click listener. The join handling applies stored nickname settings to a
 * joining player. Each GUI is recognised by a title from the config, and each button by slot or
 * by its item's display name. Per-player state lives in the plugin config under nick.<uuid>: the
 * name and the option flags. Each change is written with saveConfig right after it is made.
 */
public class Main extends JavaPlugin implements Listener {

	/**
	 * Set in onEnable and returned by getInstance. It stays null until the server has enabled the
	 * plugin, so code that runs earlier gets null from getInstance.
	 */
	static Main instance;
	/**
	 * Maps a Player to a string that onJoin hands to ChangeName.nickOne for every player who joins
	 * later. This class only reads the map. Its keys are Player objects, so onJoin also checks
	 * that each key still belongs to an online player before using it.
	 */
	public static HashMap<Player, String> names = new HashMap<Player, String>();

	/**
	 * Runs once when the server enables the plugin. The order matters. instance is set first so
	 * getInstance works for anything triggered afterwards. The config defaults are written before
	 * the listener is registered, and only after registration can join, interact and click events
	 * reach the handlers in this class.
	 */
	@Override
	public void onEnable() {
		instance = this;
		// The version comes from looking this plugin up by the name NickNamePlus. That name has to
		// match the name the plugin is registered under, or the lookup gives null and enabling
		// stops here with an exception.
		getLogger().info("NickNamePlus Version [" + Bukkit.getPluginManager().getPlugin("NickNamePlus").getDescription().getVersion() + "] gestartet");
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}

	/**
	 * Static access to the running plugin object. It gives null before onEnable has run.
	 */
	public static Main getInstance() {
		return instance;
	}

	/**
	 * Only logs the version on shutdown. Nothing is saved here, because each handler writes the
	 * config to disk right after changing it.
	 */
	@Override
	public void onDisable() {
		getLogger().info("NickNamePlus Version [" + Bukkit.getPluginManager().getPlugin("NickNamePlus").getDescription().getVersion() + "] beendet");
	}

	/**
	 * Prepares the config file. onEnable calls it before any handler can run, so every handler
	 * finds the bundled defaults and the player entries already on disk.
	 */
	public void loadConfig() {
		this.getConfig().options().configuration();
		// With copyDefaults on, saveConfig also writes default values into the file. This is what
		// makes the many addDefault calls in this class persist: a value added with addDefault
		// reaches the file on the next saveConfig, and contains sees it at once because contains
		// counts defaults.
		this.getConfig().options().copyDefaults(true);
		// Writes the file immediately, so the defaults are on disk from the first start and later
		// reads find every configured menu item.
		saveConfig();
	}
	/**
	 * These fields are filled when the plugin object is created, before onEnable runs, and are
	 * never read from the config again. A change made later with setconfig or addconfig reaches
	 * these cached texts only when the plugin object is created anew.
	 */
	public boolean usePrefix = getConfig().getBoolean("config.usePrefix");
	public boolean useSuffix = getConfig().getBoolean("config.useSuffix");
	public String designChanged = getConfig().getString("nick.Design.DesignChanged");
	/**
	 * In Java source "\\&" is the two characters backslash and ampersand. A config text such as
	 * "\&cFehler" therefore becomes "§cFehler", a red message. The same conversion is applied to
	 * every error text and to the chat prefix.
	 */
	public String error01 = getConfig().getString("errors.error01").replace("\\&", "§");
	public String error02 = getConfig().getString("errors.error02").replace("\\&", "§");
	public String error03 = getConfig().getString("errors.error03").replace("\\&", "§");
	public String error04 = getConfig().getString("errors.error04").replace("\\&", "§");
	public String error05 = getConfig().getString("errors.error05").replace("\\&", "§");
	public String error06 = getConfig().getString("errors.error06").replace("\\&", "§");
	public String error07 = getConfig().getString("errors.error07").replace("\\&", "§");
	public String error08 = getConfig().getString("errors.error08").replace("\\&", "§");
	/**
	 * chatPrefix goes in front of most player messages. readconfig, setconfig and addconfig read
	 * config.prefixfu from the config again instead, so only those three commands show a changed
	 * prefix without a new plugin object.
	 */
	public String chatPrefix = getConfig().getString("config.prefixfu").replace("\\&", "§");
	/**
	 * Message sent when a name is picked from a saved-names page; its <name> placeholder is
	 * replaced with the chosen name. Unlike the error texts, this field and the two design texts
	 * get no "\&" conversion here.
	 */
	public String changename = getConfig().getString("config.namechange");
	/**
	 * Its <design> placeholder receives the design name in the delete branch of the design
	 * command.
	 */
	public String designRemoved = getConfig().getString("nick.Design.DesignRemoved");
	/**
	 * Saved-names pages keyed by "<uuid>;<page>", for example "uuid;0" for the first page.
	 * FillNameInvs fills it. ClearNameMap and FillNameInvs remove a player's keys. The click and
	 * storenames handlers open pages from it.
	 */
	Map<String, Inventory> invens = new HashMap<String, Inventory>();
	/**
	 * The page index each player is looking at, keyed by uuid string. It is set to 0 when the list
	 * is opened from the options menu and moved by the forward and back buttons. The right-click
	 * removal reopens the page stored here.
	 */
	Map<String, Integer> PlayerInventSite = new HashMap<String, Integer>();

	/**
	 * Handles every command of the plugin in one method. A sender that is not a Player falls
	 * straight through to return true with no action, because every branch sits inside the Player
	 * check. Each command name is tested by its own if statement.
	 */
	@SuppressWarnings({ "unchecked" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
			// storenames save rebuilds the saved-names pages from the stored list, and storenames
			// get <n> opens page n. Any other form gets error01.
			if (cmd.getName().equalsIgnoreCase("storenames")) {
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("save")) {
						p.sendMessage("Storing...");
						// The list under nick.<uuid>.savednames is read as it is and handed to
						// FillNameInvs, which replaces every page this player had in invens.
						List<String> name = (List<String>) getConfig().getList("nick." + p.getUniqueId().toString() + ".savednames");
						// The sender is told "Storing..." before the rebuild and "Stored" after
						// it, so both messages appear only if FillNameInvs returns normally.
						FillNameInvs(p, name);
						p.sendMessage("Stored");
					} else {
						p.sendMessage(error01);
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("get")) {
						// The page is looked up by the literal text of args[1]. "get 0" finds
						// "uuid;0", while "get 00" does not. Pages exist only after FillNameInvs
						// has run for this player since ClearNameMap last removed them.
						if (this.invens.containsKey(p.getUniqueId().toString() + ";" + args[1])) {
							p.openInventory(this.invens.get(p.getUniqueId().toString() + ";" + args[1]));
						} else {
							p.sendMessage("Dieses Inventar existiert nicht");
						}
					} else {
						p.sendMessage(error01);
					}
				} else {
					p.sendMessage(error01);
				}
			}
			// design rainbow and design black&white recolour the stored name. design custom <name>
			// applies a saved design, design delete <name> removes one, and design create <name>
			// <colours> saves one and previews it.
			if (cmd.getName().equalsIgnoreCase("design")) {
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("rainbow")) {
						setRainbow(p);
					} else if (args[0].equalsIgnoreCase("black&white")) {
						setBlackAndWhite(p);
					} else {
						p.sendMessage(error07);
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("custom")) {
						// setCustomDesign sends error07 itself when no design of that name is
						// stored.
						setCustomDesign(p, args[1]);
					} else if (args[0].equalsIgnoreCase("delete")) {
						// Setting a path to null removes it from the config. The removal message
						// is sent whether or not the design existed. Two arguments with a first
						// word other than custom or delete get no reply.
						getConfig().set("nick.Design.Custom." + args[1], null);
						saveConfig();
						// <design> in the removal text receives the name exactly as typed.
						p.sendMessage(designRemoved.replace("<design>", args[1]));
					}
				} else if (args.length == 3) {
					if (args[0].equalsIgnoreCase("create")) {
						List<String> design = new ArrayList<String>();
						// Turns the typed colour words into codes. Order matters: each dark_ name
						// is replaced before the plain name it contains, so dark_red becomes §4
						// rather than dark_§c. "\_" becomes a space and the word char becomes the
						// <c> marker. For example, "red;gold;\&l" becomes "§c;§6;§l".
						String input = args[2].replace("\\&", "§").replace("\\_", " ").replace("dark_red", "§4").replace("red", "§c").replace("gold", "§6").replace("yellow", "§e").replace("dark_green", "§2").replace("green", "§a").replace("dark_aqua", "§3").replace("aqua", "§b").replace("dark_blue", "§1").replace("blue", "§9").replace("light_purple", "§d").replace("dark_purple", "§5").replace("white", "§f").replace("dark_gray", "§8").replace("gray", "§7").replace("black", "§0").replace("char", "<c>");
						// Each piece between semicolons becomes one list entry, and the design
						// loops use one entry per letter. "§c;§6" therefore gives two entries that
						// alternate along the name.
						String[] inputSnips = input.split(";");
						for (String x : inputSnips) {
							design.add(x);
						}
						// Stored under nick.Design.Custom.<name>. An existing design of that name
						// is replaced, and the file is saved at once.
						getConfig().set("nick.Design.Custom." + args[1], design);
						saveConfig();
						// Read back from the config for the preview, in the same form
						// setCustomDesign will read it later.
						List<String> colors = (List<String>) getConfig().getList("nick.Design.Custom." + args[1]);
						// getName prefers the stored name over the live display name. Colour codes
						// are stripped so that only the letters receive the new colours.
						String name = ChatColor.stripColor(getName(p));
						char[] chars = name.toCharArray();
						int colorIndex = 0;
						String newname = "";
						// Each character gets the next entry, whitespace does not use one up, and
						// the index wraps to 0 after the last entry. With entries §c and §6, the
						// name "Ab c" gives "§cA§6b§c §cc": the space takes §c without advancing,
						// so c gets §c again.
						for (char c : chars) {
							// <c> is removed from the entry, so an entry made from the word char
							// adds nothing in front of its letter.
							newname = newname + colors.get(colorIndex).replace("<c>", "") + c;
							colorIndex++;
							if (Character.isWhitespace(c)) {
								colorIndex--;
							}
							if (colorIndex >= colors.size()) {
								colorIndex = 0;
							}

						}
						// The closing §f makes text after the name white again.
						newname += "§f";
						// create only shows the result. The player's name changes only when design
						// custom <name> is used.
						p.sendMessage("Design " + args[1] + " : " + newname);
					}
				} else {
					p.sendMessage(error01);
				}
			}
			// Every nick subcommand needs NNP.nick and between one and five arguments. set, color
			// and option each add their own permission checks and argument counts inside.
			if (cmd.getName().equalsIgnoreCase("nick")) {
				if (p.hasPermission("NNP.nick")) {
					if (args.length > 0 && args.length < 6) {
						if (args[0].equalsIgnoreCase("set")) {
							if (args.length == 2) {
								// nick set <name> renames the sender. The text is passed on
								// unchanged here, without the "\&" or "\_" conversion the menus
								// apply.
								if (p.hasPermission("NNP.nick.set")) {
									ChangeName.newName(p, args[1]);
									// The message and the config entry both use getDisplayName
									// after newName, so they show the name in whatever form it has
									// after ChangeName handled it.
									p.sendMessage(chatPrefix + "§aDu wirst nun als " + "§f" + p.getDisplayName() + " §aangezeigt");
									// contains sees both stored values and defaults. An existing
									// entry is overwritten with set. A new one is created with
									// addDefault, which still reaches the file because
									// copyDefaults is on.
									if (getConfig().contains("nick." + p.getUniqueId().toString() + ".name")) {
										getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
										saveConfig();
									} else if (!getConfig().contains("nick." + p.getUniqueId().toString() + ".name")) {
										getConfig().addDefault("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
										saveConfig();
									} else {
										p.sendMessage(error04);
									}

								} else {
									p.sendMessage(error02);
								}
							} else if (args.length == 3) {
								// Renaming someone else needs both NNP.nick.other and
								// NNP.nick.set. The target is the online player named in args[2],
								// and the new name is args[1].
								if (p.hasPermission("NNP.nick.other") && p.hasPermission("NNP.nick.set")) {
									Player tp = Bukkit.getPlayer(args[2]);
									// Bukkit.getPlayer returns null for a name that is not online,
									// and the command then stops with error01.
									if (tp == null) {
										p.sendMessage(error01);
										return true;
									}
									ChangeName.newName(tp, args[1]);
									// The entry is written under the target's uuid, so the stored
									// name belongs to the target, not to the sender.
									if (getConfig().contains("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name")) {
										getConfig().set("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
										saveConfig();
									} else {
										getConfig().addDefault("nick." + Bukkit.getPlayer(args[2]).getUniqueId().toString() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
										saveConfig();
									}
									// Both players are told about the change; the sender's message
									// uses the target name as typed in args[2].
									p.sendMessage(chatPrefix + "§b" + args[2] + " wird nun als " + "§b" + tp.getDisplayName() + " §bangezeigt");
									tp.sendMessage(chatPrefix + "§b" + "Du wirst nun als " + tp.getDisplayName() + " §bangezeigt");
								} else {
									p.sendMessage(error02);
								}
							} else {
								p.sendMessage(error01);
							}
						} else if (args[0].equalsIgnoreCase("color")) {
							// Recolouring oneself checks NNP.nickcolor, while the branch for
							// another player checks NNP.nick.color. These are two separate
							// permission nodes.
							if (p.hasPermission("NNP.nickcolor")) {
								if (args.length == 2) {
									// All colour and format codes are removed first, so the new
									// colour replaces the old one and any bold or italic as well.
									// With args[1] "\&a" and the display name "§c§lMax§f", newName
									// receives "§aMax§f".
									String name = ChatColor.stripColor(p.getDisplayName());
									String color = args[1].replace("\\&", "§");
									// The code goes in front and §f at the end, the same shape the
									// colour menu writes, so the menu later shows the matching
									// colour as selected.
									ChangeName.newName(p, color + name + "§f");
									p.sendMessage(chatPrefix + "§aDu wirst nun als " + "§b" + p.getDisplayName() + " §aangezeigt");
									if (getConfig().contains("nick." + p.getUniqueId() + ".name")) {
										getConfig().set("nick." + p.getUniqueId() + ".name", p.getDisplayName());
										saveConfig();
									} else if (!getConfig().contains("nick." + p.getUniqueId().toString() + ".name")) {
										getConfig().addDefault("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
										saveConfig();
									} else {
										p.sendMessage(error04);
									}

								} else if (args.length == 3) {
									// Colouring another player needs NNP.nick.other and
									// NNP.nick.color. args[2] names the target, who must be
									// online.
									if (p.hasPermission("NNP.nick.other") && p.hasPermission("NNP.nick.color")) {
										Player tp = Bukkit.getPlayer(args[2]);
										if (tp == null) {
											p.sendMessage(error01);
											return true;
										}
										// Works on the target's own display name in the same way
										// as the self branch above.
										String name = ChatColor.stripColor(tp.getDisplayName());
										String color = args[1].replace("\\&", "§");
										ChangeName.newName(tp, color + name + "§f");
										if (getConfig().contains("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name")) {
											getConfig().set("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
											saveConfig();
										} else {
											getConfig().addDefault("nick." + Bukkit.getPlayer(args[2]).getUniqueId().toString() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
											saveConfig();
										}
										p.sendMessage(chatPrefix + "§b" + args[2] + " wird nun als " + "§b" + tp.getDisplayName() + " §bangezeigt");
										tp.sendMessage(chatPrefix + "§b" + "Du wirst nun als " + tp.getDisplayName() + " §bangezeigt");
									} else {
										p.sendMessage(error02);
									}
								} else {
									p.sendMessage(error01);
								}
							} else {
								p.sendMessage(error02);
							}
						} else if (args[0].equals("option")) {
							if (p.hasPermission("NNP.nick.option")) {
								// Only the autonick flag can be set by command: nick option
								// autonick true|false [player]. The other per-player flags are
								// switched in the options menu.
								if (args.length >= 3 && args[1].equalsIgnoreCase("autonick")) {
									// Any value other than true or false, in any letter case, gets
									// error03 before the argument count is checked.
									if (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false")) {
										// Three arguments change the sender's own flag and need
										// NNP.nick.option.autonick in addition to NNP.nick.option.
										if (args.length == 3) {
											if (p.hasPermission("NNP.nick.option.autonick")) {
												// The flag is stored as the string "true" or
												// "false", not as a boolean. onJoin compares it with
												// equalsIgnoreCase and the options menu with
												// "true".equals, so both read what this writes.
												if (args[2].equalsIgnoreCase("true")) {
													if (getConfig().contains("nick." + p.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + p.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													} else {
														// A player without the entry gets it as a default,
														// which saveConfig writes to the file like a normal
														// value.
														getConfig().addDefault("nick." + p.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													}
												} else if (args[2].equalsIgnoreCase("false")) {
													if (getConfig().contains("nick." + p.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + p.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
													} else {
														getConfig().addDefault("nick." + p.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
													}
												} else {
													p.sendMessage(error04);
												}
											} else {
												p.sendMessage(error02);
											}
										} else if (args.length == 4) {
											if (p.hasPermission("NNP.nick.other") && p.hasPermission("NNP.nick.option")) {
												Player tp = Bukkit.getPlayer(args[3]);
												if (tp == null) {
													p.sendMessage(error01);
													return true;
												}
												if (args[2].equalsIgnoreCase("true")) {
													if (getConfig().contains("nick." + tp.getUniqueId() + ".autonick")) {
														// The target's entry is changed, keyed by the
														// target's uuid.
														getConfig().set("nick." + tp.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " aktiviert");
														tp.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													} else {
														getConfig().addDefault("nick." + tp.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " aktiviert");
														tp.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													}
												} else if (args[2].equalsIgnoreCase("false")) {
													if (getConfig().contains("nick." + tp.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + tp.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " deaktiviert");
														tp.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
													} else {
														getConfig().addDefault("nick." + tp.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(chatPrefix + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " deaktiviert");
														tp.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
													}
												} else {
													tp.sendMessage(error04);
													p.sendMessage(error04);
												}
											} else {
												p.sendMessage(error02);
											}
										} else {
											p.sendMessage(error01);
										}
									} else {
										p.sendMessage(error03);
									}
								} else {
									p.sendMessage(error01);
								}
							} else {
								p.sendMessage(error02);
							}
						} else {
							p.sendMessage(error01);
						}
					} else {
						p.sendMessage(error01);
					}
				} else {
					p.sendMessage(error02);
				}
			}
			// readconfig <path> sends the value at any config path to an operator who also has
			// NNP.nick.readconfig. A missing path gives null from getString, which prints as the
			// word null after the prefix.
			if (cmd.getName().equalsIgnoreCase("readconfig")) {
				if (p.isOp() && p.hasPermission("NNP.nick.readconfig")) {
					if (args.length == 1) {
						// The prefix is read from the config here rather than taken from
						// chatPrefix, so it reflects changes made with setconfig.
						String prefix = getConfig().getString("config.prefixfu").replace("\\&", "§");
						String msg = getConfig().getString(args[0]);
						p.sendMessage(prefix + msg);
					} else {
						p.sendMessage(ChatColor.RED + "Zu Wenig oder viele Argumente");
					}
				}
			}
			// setconfig <path> <value> overwrites any config path, player entries included, for an
			// operator with NNP.nick.setconfig. The value is always saved as text, so 45 becomes
			// the string "45", not a number.
			if (cmd.getName().equalsIgnoreCase("setconfig")) {
				if (p.isOp() && p.hasPermission("NNP.nick.setconfig")) {
					if (args.length == 2) {
						String prefix = getConfig().getString("config.prefixfu").replace("\\&", "§");
						String path = args[0];
						// "\_" becomes a space and "\&" becomes §, since one command argument
						// cannot hold spaces. For example, "Hallo\_\&aWelt" is stored as "Hallo
						// §aWelt".
						String value = args[1].replace("\\_", " ").replace("\\&", "§");
						getConfig().set(path, value);
						saveConfig();
						p.sendMessage(prefix + ChatColor.AQUA + "Der Pfad " + ChatColor.GREEN + path + ChatColor.AQUA + " wurde auf den Wert " + ChatColor.GREEN + value + ChatColor.AQUA + " gesetzt");
					} else {
						p.sendMessage(ChatColor.RED + "Zu Wenig oder viele Argumente");
					}
				}
			}
			// addconfig <path> <value> adds a default instead of setting a value. An existing
			// value at that path stays as it is, while the success message is still sent. The new
			// default reaches the file because copyDefaults is on.
			if (cmd.getName().equalsIgnoreCase("addconfig")) {
				if (p.isOp() && p.hasPermission("NNP.nick.addconfig")) {
					if (args.length == 2) {
						String prefix = getConfig().getString("config.prefixfu").replace("\\&", "§");
						String path = args[0];
						String value = args[1].replace("\\_", " ").replace("\\&", "§");
						getConfig().addDefault(path, value);
						saveConfig();
						p.sendMessage(prefix + ChatColor.AQUA + "Der Pfad " + ChatColor.GREEN + path + ChatColor.AQUA + " mit dem Wert " + ChatColor.GREEN + value + ChatColor.AQUA + " wurde erfolgreich erstellt");
					} else {
						p.sendMessage(ChatColor.RED + "Zu Wenig oder viele Argumente");
					}
				}
			}
		}
		// Always true, so wrong usage is answered only with the plugin's own error texts and the
		// server never adds the usage line from the command definition.
		return true;
	}

	/**
	 * Runs for each joining player. The option blocks run in a fixed order: autonick, autornj,
	 * autorn, autoelv, autolistname. Each enabled option renames the player again, so the last
	 * enabled one decides the name that stays. A flag missing from the config is created as
	 * "false", and the player gets a hint instead.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// For every other player in names who is still online, ChangeName.nickOne receives that
		// player, the joining player and the stored string. The isOnline and getOnlinePlayers
		// checks skip Player objects left over from sessions that have ended.
		for (Player x : names.keySet()) {
			if (!x.getUniqueId().equals(p.getUniqueId()) && x.isOnline() && Bukkit.getOnlinePlayers().contains(x)) {
				ChangeName.nickOne(x, p, names.get(x));
			}
		}

		// autonick reapplies the last stored name on join.
		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autonick")) {

			// The flag is a string. true and false match in any letter case, and any other value
			// gives error04.
			String autonick = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autonick");
			if (autonick.equalsIgnoreCase("true")) {

				// The name comes from nick.<uuid>.name, the entry that every rename in this class
				// writes.
				String name = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".name");

				ChangeName.newName(p, name);

				// The display name after newName is stored back, so the entry holds whatever form
				// ChangeName produced.
				this.getConfig().set(
						"nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();
				// The message names the command that turns the option off again.
				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Das Plugin hat einen Nickname gefunden und festgestellt dass dieser automatisch angenommen werden soll. Du wirst nun als " + p.getDisplayName() + ChatColor.AQUA + " angezeigt. Wenn du nicht mehr willst dass dein letzter nick automatisch eingestellt wird gebe /nick option autonick false ein");

			} else if (autonick.equalsIgnoreCase("false")) {

				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");
			} else {

				p.sendMessage(error04);
			}

		} else {

			// First join without the flag: it is created as "false" and saved, so this branch runs
			// only once per player unless the entry is removed.
			this.getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autonick", "false");
			this.saveConfig();
			p.sendMessage(
					chatPrefix + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");

		}

		// autornj gives a random name of plain letters on each join.
		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autornj")) {

			String autornj = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autornj");
			if (autornj.equalsIgnoreCase("true")) {

				int max = 20;
				int min = 5;
				Random countr = new Random();
				// nextInt(16) gives 0 to 15, so count ranges from 5 to 20 letters.
				// randomAlphabetic fills them with upper and lower case ASCII letters.
				int count = countr.nextInt((max - min) + 1) + min;
				String name = RandomStringUtils.randomAlphabetic(count);

				// The random letters carry no colour code and no trailing §f.
				ChangeName.newName(p, name);

				this.getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();
				// This join message is replaced by the one set at the end of the method, which
				// reads the display name again after every later option has run.
				e.setJoinMessage(
						chatPrefix + this.getConfig().getString("config.joinmessage").replace("<name>", p.getDisplayName()));
				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Das Plugin hat einen Zufälligen Nickname generiert und festgestellt dass dieser automatisch angenommen werden soll. Du wirst nun als " + p.getDisplayName() + ChatColor.AQUA + " angezeigt. Wenn du nicht mehr willst dass dein letzter nick automatisch eingestellt wird gebe /nick option Autorn false ein");

			} else if (autornj.equalsIgnoreCase("false")) {

				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Du hast noch keinen nickname oder RandomautonickJava ist für dich auf false gestellt um das zu ändern gebe /nick option Autorn true ein");
			} else {

				p.sendMessage(error04);
			}

		} else {

			// As with autonick, a missing flag is created as "false" on first join.
			this.getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autornj", "false");
			this.saveConfig();
			p.sendMessage(
					chatPrefix + ChatColor.AQUA + "RandomautonickJava ist für dich auf false gestellt um das zu ändern gebe /nick option Autorn true ein");

		}

		// autorn builds a name from random vowel and consonant groups on each join.
		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autorn")) {

			String autorn = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autorn");
			if (autorn.equalsIgnoreCase("true")) {
				String name = "";
				int max = 7;
				int min = 2;
				Random konsonantenr = new Random();
				// nextInt(6) gives 0 to 5, so konsonanten ranges from 2 to 7.
				int konsonanten = konsonantenr.nextInt((max - min) + 1) + min;
				Random vertr = new Random();
				float vert = vertr.nextFloat();
				int vertu = (int) (vert + 2);
				// This is integer division: 7 consonants give 7 / 3 = 2, and 2 consonants give 0,
				// before the product with vertu. A product of 0 makes a name of consonants only.
				int vokale = (konsonanten / 3) * vertu;
				// The player sees both counts before the name is built.
				p.sendMessage(
						chatPrefix + "§bneuer Nickname generiert aus, konsonanten: §a" + konsonanten + "§b vokale: §a" + vokale);

				// Builds the name from random vowels and consonants until both counts are used up
				while (konsonanten > 0 || vokale > 0) {
					// Vowels can be picked only while vokale is above 0. After that, every
					// remaining pass adds a consonant.
					if (vokale > 0) {
						Random r = new Random();
						int max1 = 20;
						int min1 = 1;
						// rv is 1 to 20, and values 15 to 20 pick a vowel, 6 chances in 20. When
						// the roll misses and no consonant is left, the pass adds nothing and the
						// loop rolls again, so it still ends once vokale reaches 0.
						int rv = r.nextInt((max1 - min1) + 1) + min1;
						if (rv > 14) {
							vokale--;

							// 25 entries, several of them repeated, so e (5 entries) and a (4
							// entries) are picked most. Some entries are two letters, so the name
							// can have more characters than konsonanten plus vokale.
							String charvl[] = {
								"a", "e", "i", "o", "u", "ä",
								"ü", "ö", "y", "ae", "oe", "ue",
								"a", "e", "e", "e", "e", "a", "a", "i", "i", "o", "o", "u", "u"
							};

							Random r1 = new Random();
							// nextInt(length) gives every index from 0 to length - 1, so each
							// entry is equally likely.
							String charV = charvl[r1.nextInt(charvl.length)];
							name += charV;

						} else if (konsonanten > 0) {
							konsonanten--;

							// 25 entries. f and m appear twice, and ch, sch, ck and st add more
							// than one letter at once.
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
						// konsonanten is above 0 whenever this branch runs: the loop continues
						// only while one count is positive, and vokale is 0 here because it only
						// ever drops while above 0.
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

				// The built name is applied without any colour code or trailing §f.
				ChangeName.newName(p, name);

				// As in the other option blocks, the display name after newName is what gets
				// stored.
				this.getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();
				// Also replaced by the final join message at the end of the method.
				e.setJoinMessage(
						chatPrefix + this.getConfig().getString("config.joinmessage").replace("<name>", p.getDisplayName()));
				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Das Plugin hat einen Nickname gefunden und festgestellt dass dieser automatisch angenommen werden soll. Du wirst nun als " + p.getDisplayName() + ChatColor.AQUA + " angezeigt. Wenn du nicht mehr willst dass dein letzter nick automatisch eingestellt wird gebe /nick option autonick false ein");

			} else if (autorn.equalsIgnoreCase("false")) {

				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");
			} else {

				p.sendMessage(error04);
			}

		} else {

			this.getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autorn", "false");
			this.saveConfig();
			p.sendMessage(
					chatPrefix + ChatColor.AQUA + "Du hast noch keinen nickname oder Autonick ist für dich auf false gestellt um das zu ändern gebe /nick option autonick true ein");

		}

		// New players get a limit of 45 saved names, exactly one full page of the saved-names
		// inventory. The limit is checked when a name is saved from the rename menu, and
		// FillNameInvs and ClearNameMap derive their page count from it.
		if (!this.getConfig().contains("nick." + p.getUniqueId().toString() + ".maxsavednames")) {

			this.getConfig().addDefault("nick." + p.getUniqueId().toString() + ".maxsavednames", 45);
			this.saveConfig();
		}

		// autoelv builds a name from three syllables on each join.
		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autoelv")) {

			String autoelv = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autoelv");
			if (autoelv.equalsIgnoreCase("true")) {

				String name = "";

				// Each entry is a syllable followed by colon-separated fields. Only the text
				// before the first colon goes into the name; this method reads nothing after it.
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

				// One Random picks one syllable from each table in turn. For example, "Ael:n",
				// "dar:n:n:k:k" and "ath:n:v" give "Aeldarath".
				Random r1 = new Random();
				String silbe1 = silben1[r1.nextInt(silben1.length)];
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

				// The syllable name gets no colour codes.
				ChangeName.newName(p, name);

				this.getConfig().set("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
				this.saveConfig();

				// The message shows the built string itself rather than the display name after
				// newName.
				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");

			} else if (autoelv.equalsIgnoreCase("false")) {

				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Die Option random elfen name ist für dich deaktiviert");

			} else {

				p.sendMessage(error04);
			}

		} else {

			// A missing flag is created as "false", and the player is told that a new config entry
			// was made.
			this.getConfig().addDefault(
					"nick." + p.getUniqueId() + ".autoelv", "false");
			this.saveConfig();
			p.sendMessage(
					chatPrefix + ChatColor.AQUA + "§bDas Plugin hat für dich einen neuen eintrag in der Config erstellt");

		}

		// autolistname picks one of the player's saved names on each join.
		if (this.getConfig().contains("nick." + p.getUniqueId().toString() + ".autolistname")) {

			String autolistname = this.getConfig().getString("nick." + p.getUniqueId().toString() + ".autolistname");
			if (autolistname.equalsIgnoreCase("true")) {

				// Without a saved name the name stays as it is, because nextInt(0) throws
				// IllegalArgumentException.
				List<String> savednames = (List<String>) this.getConfig().getList("nick." + p.getUniqueId().toString() + ".savednames");
				if (savednames != null && !savednames.isEmpty()) {
					Random r = new Random();
					// Every saved name is equally likely, and the chosen entry is applied as it is
					// stored, codes included.
					String name = savednames.get(r.nextInt(savednames.size()));

					ChangeName.newName(p, name);

					this.getConfig().set("nick." + p.getUniqueId().toString()
							+ ".name", p.getDisplayName());
					this.saveConfig();
					p.sendMessage(
							chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
				}

			} else if (autolistname.equalsIgnoreCase("false")) {

				p.sendMessage(
						chatPrefix + ChatColor.AQUA + "Die Option random listname ist für dich deaktiviert");

			} else {

				p.sendMessage(error04);
			}

		} else {

			// As with the other flags, a missing entry is created as "false" on first join.
			this.getConfig().addDefault("nick." + p.getUniqueId() + ".autolistname", "false");
			this.saveConfig();
			p.sendMessage(
					chatPrefix + ChatColor.AQUA + "§bDas Plugin hat für dich einen neuen eintrag in der Config erstellt");

		}

		// Set last, after every option block, so <name> in config.joinmessage is filled with the
		// display name the player ends up with. The prefix is added in front of the configured
		// text.
		e.setJoinMessage(
				chatPrefix + this.getConfig().getString("config.joinmessage").replace("<name>", p.getDisplayName()));

	}

	// GUI's

	@EventHandler
	public void onKeyboardNick(InventoryClickEvent e) {

		// The whole handler runs inside a try whose catch is empty. Any exception, such as a bad
		// config value, just ends the handler with no message.
		try {

			final Player p = (Player) e.getWhoClicked();

			// Clicks count only while a top inventory other than the creative or player inventory
			// is open.
			if (e.getInventory().getType() != InventoryType.CREATIVE && e.getInventory().getType() != InventoryType.PLAYER) {
				// Raw slot 13 of the top inventory is where onNick puts the item configured under
				// Items.Keyboard. A click there opens the anvil input, provided the player has
				// NNP.nick.GUI.keyboard.
				if (p.hasPermission("NNP.nick.GUI.keyboard") && e.getRawSlot() == 13) {

					// The menu is recognised only by its title from nick.GUI.DisplayName, compared
					// without regard to letter case.
					if (e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUI.DisplayName"))) {
						// Cancelling keeps the button in the menu instead of moving it onto the
						// cursor.
						e.setCancelled(true);
						// The handler runs later, when the player clicks inside the anvil, and
						// uses p from this click through the closure.
						AnvilGUI gui = new AnvilGUI(p, new AnvilGUI.AnvilClickEventHandler() {

							@Override
							public void onAnvilClick(final AnvilGUI.AnvilClickEvent event) {

								// Taking the renamed item from the output slot applies the typed
								// text and closes and discards the anvil. Clicks on the other
								// slots leave it open and kept.
								if (event.getSlot() == AnvilGUI.AnvilSlot.OUTPUT) {

									event.setWillClose(true);
									event.setWillDestroy(true);

									// "\_" becomes a space and "\&" becomes §. For example,
									// "Max\_\&cRot" becomes "Max §cRot".
									// The trailing §f makes text after the name white again.
									String name = event.getName().replace("\\_", " ").replace("\\&", "§") + "§f";

									// The name passed on includes the trailing §f added above.
									ChangeName.newName(p, name);

									// Main.this is needed because this would refer to the
									// anonymous handler here.
									Main.this.getConfig().set("nick."
											+ p.getUniqueId()
											.toString()
											+ ".name", p.getDisplayName());
									Main.this.saveConfig();
									p.sendMessage(
											Main.this.chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");

								} else {

									event.setWillClose(false);
									event.setWillDestroy(false);

								}

							}

						});

						// A name tag labelled "Name eingeben" goes into the left input slot,
						// giving the anvil an item whose name the player can edit.
						ItemStack i = new ItemStack(Material.NAME_TAG);
						ItemMeta im = i.getItemMeta();
						im.setDisplayName("Name eingeben");
						i.setItemMeta(im);

						gui.setSlot(AnvilGUI.AnvilSlot.INPUT_LEFT, i);
						// Opened only after the input item is in place.
						gui.open();
					}
				}
			}

		} catch (Exception h) {

		}

	}

	/**
	 * Runs on every interact event of every player. The menu inventory is built before the action
	 * check, so its item settings are read from the config even when nothing opens.
	 */
	@EventHandler
	public void onNick(PlayerInteractEvent e){
		Player p = e.getPlayer();
		// An 18-slot inventory with no holder. Its title from nick.GUI.DisplayName is what the
		// click handlers compare to recognise the main menu.
		final Inventory inv = Bukkit.createInventory(null, 18, getConfig().getString("nick.GUI.DisplayName"));
        // Each button takes its material name, display name, amount and damage from the config.
        // Count and Damage must be whole numbers, or Integer.valueOf or Short.valueOf throws and
        // the menu is not built.
        final ItemStack item = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.ChangeNick.ItemType")));
        final ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(getConfig().getString("nick.GUI.Items.ChangeNick.DisplayName"));
        item.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.ChangeNick.Count")));
		item.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.ChangeNick.Damage")));
        item.setItemMeta(meta);
        // Slot layout: 0 change name, 2 colours, 4 options, 6 the Anvil item, 8 exit, 13 the
        // Keyboard item. The click handlers use these raw slots: 6 opens the 45-slot letter
        // keyboard in onKlick1, and 13 opens the anvil in onKeyboardNick.
        inv.setItem(0, item);
        
        final ItemStack item1 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.ChangeColor.ItemType")));
        final ItemMeta meta1 = item1.getItemMeta();
        meta1.setDisplayName(getConfig().getString("nick.GUI.Items.ChangeColor.DisplayName"));
        item1.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.ChangeColor.Count")));
        item1.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.ChangeColor.Damage")));
        item1.setItemMeta(meta1);
        inv.setItem(2, item1);
        
        final ItemStack item2 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.NickOptions.ItemType")));
        final ItemMeta meta2 = item2.getItemMeta();
        meta2.setDisplayName(getConfig().getString("nick.GUI.Items.NickOptions.DisplayName"));
        item2.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.NickOptions.Count")));
        item2.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.NickOptions.Damage")));
        item2.setItemMeta(meta2);
        inv.setItem(4, item2);
        
        final ItemStack item3 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.Exit.ItemType")));
        final ItemMeta meta3 = item3.getItemMeta();
        meta3.setDisplayName(getConfig().getString("nick.GUI.Items.Exit.DisplayName"));
        item3.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.Exit.Count")));
        item3.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.Exit.Damage")));
        item3.setItemMeta(meta3);
        inv.setItem(8, item3);
        
        final ItemStack item4 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.Anvil.ItemType")));
        final ItemMeta meta4 = item4.getItemMeta();
        meta4.setDisplayName(getConfig().getString("nick.GUI.Items.Anvil.DisplayName"));
        item4.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.Anvil.Count")));
        item4.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.Anvil.Damage")));
        item4.setItemMeta(meta4);
        inv.setItem(6, item4);
        
        final ItemStack item5 = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUI.Items.Keyboard.ItemType")));
        final ItemMeta meta5 = item5.getItemMeta();
        meta5.setDisplayName(getConfig().getString("nick.GUI.Items.Keyboard.DisplayName"));
        item5.setAmount(Integer.valueOf(getConfig().getString("nick.GUI.Items.Keyboard.Count")));
        item5.setDurability(Short.valueOf(getConfig().getString("nick.GUI.Items.Keyboard.Damage")));
        item5.setItemMeta(meta5);
        inv.setItem(13, item5);

        // Right-clicking with the named GUI name tag opens the nick menu
        if((e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) && 
      		  p.getItemInHand().getType().equals(Material.NAME_TAG) && "NickNamePlus GUI".equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())){
      	  // The name tag opens the menu only for players with NNP.nick.GUI. Others get error02.
      	  if(p.hasPermission("NNP.nick.GUI")){
      		  p.openInventory(inv);
      	  }else{
      		  p.sendMessage(error02);
      	  }
        
        
	
	}
	
	}

	/**
	 * Handles the option toggles from on to off, the saved-names pages, the letter keyboard and
	 * some main-menu buttons. Each block tests its own slot and menu title, so the blocks are
	 * separate if statements and several may look at the same click. An empty catch at the end
	 * swallows every exception, including those from a clicked slot that holds no item with meta.
	 */
	@SuppressWarnings("unchecked")
	@EventHandler
	public void onKlick1(InventoryClickEvent e){
		try {
			Player p = (Player) e.getWhoClicked();
			// Same filter as the other click handlers: nothing happens while only the creative or
			// player inventory is open.
			if (!(e.getInventory().getType() == InventoryType.CREATIVE || e.getInventory().getType() == InventoryType.PLAYER)) {
				// Option
				if (e.getSlot() == 0 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) &&  (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeTrue"))))) {
					//Autonick
					e.setCancelled(true);
					
					// Slot 0 of the options menu holds the Autonick item in its on state. Clicking
					// it writes "false", shows the off item at slot 9 directly below and empties
					// slot 0. onKlick does the reverse for slot 9.
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autonick")) {
						this.getConfig().set("nick." + p.getUniqueId() + ".autonick","false");
						this.saveConfig();		
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autonick", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
					}
					
					// The clicked menu is changed in place, so the player sees the new state
					// without the menu being reopened.
					Inventory inv = e.getInventory();
					ItemStack autonick = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeFalse")));
					ItemMeta autometa = autonick.getItemMeta();
					autometa.setDisplayName(this.getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameFalse"));
					autonick.setAmount(Integer.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autonick.CountFalse")));
					// DamageFalse and CountFalse must be whole numbers, or the parse throws and
					// the catch leaves the slot unchanged after the flag was already saved.
					autonick.setDurability(Short.valueOf(this.getConfig().getString("nick.GUIOption.Items.Autonick.DamageFalse")));
					autonick.setItemMeta(autometa);
					
					inv.setItem(9, autonick);
					inv.setItem(0, null);
				}
				if (e.getSlot() == 2 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName")) && (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameTrue")) && e.getCurrentItem().getType().equals(Material.getMaterial(this.getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeTrue"))))) {
					//Autornj
					e.setCancelled(true);
					
					// The same toggle for autornj: on item at slot 2, off item placed at slot 11.
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autornj")) {
						this.getConfig().set("nick." + p.getUniqueId() + ".autornj","false");
						this.saveConfig();		
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option RandomautonickJava wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autornj", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option RandomautonickJava wurde deaktiviert");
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
					
					// The same toggle for autorn, from slot 4 to slot 13.
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autorn")) {
						this.getConfig().set("nick." + p.getUniqueId() + ".autorn","false");
						this.saveConfig();		
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autorn", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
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
					
					// The same toggle for autoelv, from slot 1 to slot 10.
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autoelv")){
						this.getConfig().set("nick." + p.getUniqueId() + ".autoelv","false");
						this.saveConfig();		
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autoelv", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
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
					
					// The same toggle for autolistname, from slot 3 to slot 12.
					if(this.getConfig().contains("nick." + p.getUniqueId() + ".autolistname")){
						this.getConfig().set("nick." + p.getUniqueId() + ".autolistname","false");
						this.saveConfig();		
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
					} else {
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autolistname", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Die option Randomautonick wurde deaktiviert");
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
					// Raw slot 8 of the main menu is its exit button. The clicked stack and the
					// cursor stack are both turned to air, so no copy of the button stays with the
					// player, and then the menu closes.
					e.getCurrentItem().setType(Material.AIR);	
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				
				// Raw slot 6 of the options menu picks a random saved name, every entry equally
				// likely.
				if (e.getRawSlot() == 6 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					// Random name aus Liste
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);			//Button verschwinden lassen
					p.getItemOnCursor().setType(Material.AIR);
					List<String> savednames = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
					Random r = new Random();						//Neuer Random
					// With no saved list, or an empty one, this line throws and the empty catch
					// ends the handler with no change and no message.
					String name = savednames.get(r.nextInt(savednames.size()));		
					ChangeName.newName(p, name);					//Der Spieler nimmt den neuen Namen im Minecraft-Code an
					// The display name after newName is stored as the current name.
					this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());//Setzt in der Config unter dem Spieler-Pfad den Namen
					this.saveConfig();								//Speichert die Config
					p.sendMessage(chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
				}
				// Raw slot 17 of the options menu opens the saved-names pages at page 0, first
				// creating the list if the player has none.
				if (e.getRawSlot() == 17 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					// Zwischengespeicherte Namen
					e.setCancelled(true);					
					e.getCurrentItem().setType(Material.AIR);			//Button verschwinden lassen
					p.getItemOnCursor().setType(Material.AIR);
					
					if (this.getConfig().contains("nick."+p.getUniqueId().toString()+".savednames")) {
						List<String> names = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
						// FillNameInvs replaces all of this player's pages, so the page opened
						// next shows the list as it is in the config now.
						FillNameInvs(p, names);
						p.getItemOnCursor().setType(Material.AIR);
						Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+0);
						p.openInventory(inv);
						// The page index is reset so the forward and back buttons start from the
						// first page.
						this.PlayerInventSite.put(p.getUniqueId().toString(), 0);
					} else {
						// A new list starts with the account name from getName, not the display
						// name, and is stored with addDefault.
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
				// Raw slot 8 of the options menu is its exit button, with the same clearing as the
				// main menu's exit.
				if (e.getRawSlot() == 8 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Abbruch
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);	
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				// Raw slot 16 of the options menu gives a random name of 5 to 20 letters at once.
				if (e.getRawSlot() == 16 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Randomautonick Java
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					// Only the presence of the autornj entry is checked, not its value. onJoin
					// creates the entry on first join, so after that this branch generates a name
					// whatever the option says.
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".autornj")){ 				
						int max = 20;
						int min = 5;
					
						Random countr = new Random();
						// Same range as in onJoin: nextInt(16) + 5 gives 5 to 20.
						int count = countr.nextInt((max - min) + 1) + min;
					
						String name = RandomStringUtils.randomAlphabetic(count);
					
						ChangeName.newName(p, name);
						this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
					} else {	
						// Without the entry nothing is generated. The entry is created as "false",
						// and the next click generates a name.
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autornj", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Das Plugin hat für dich einen neuen Pfad in der Config angelegt: §anick." + p.getUniqueId().toString() + ".autorn");
					}
					
					
				}
				// Raw slot 15 of the options menu builds a syllable name at once, the same way
				// autoelv does in onJoin. This block checks no option and leaves the clicked item
				// as it is.
				if (e.getRawSlot() == 15 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Random name aus Silben
					e.setCancelled(true);
					String name = "";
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
					
					// One Random serves all three syllable picks.
					Random r1 = new Random();
						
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
					
					// The syllable name is applied without colour codes, and the display name
					// after newName is stored.
					ChangeName.newName(p, name);
					this.getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
					this.saveConfig();
					p.sendMessage(chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
		
					
				}
				// Raw slot 7 of the options menu builds a vowel and consonant name at once, as
				// autorn does in onJoin, once the autorn entry exists, whatever its value.
				if (e.getRawSlot() == 7 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIOption.DisplayName"))) {
					//Randomautonick
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					
					if(this.getConfig().contains("nick."+p.getUniqueId().toString()+".autorn")){ 				
						String name = "";
					
						int max = 7;
						int min = 2;
					
						Random konsonantenr = new Random();
						// 2 to 7 consonants, as in onJoin.
						int konsonanten = konsonantenr.nextInt((max - min) + 1) + min;				//Zufällige Menge an konsonanten
				
						Random vertr = new Random();
						float vert = vertr.nextFloat();
						int vertu = (int) (vert + 2);
					
						// vokale is (konsonanten / 3) times vertu with integer division, so 2
						// consonants give no vowels at all.
						int vokale = (konsonanten / 3) * vertu;	
				
						p.sendMessage(chatPrefix + "§bneuer Nickname generiert aus, konsonanten: §a" + konsonanten + "§b vokale: §a" + vokale);
					
						while (konsonanten > 0 || vokale > 0) {
							if (vokale > 0) {
								Random r = new Random();
								int min1 = 1;
								int max1 = 20;
								// Rolls of 15 to 20 out of 1 to 20 add a vowel. Other rolls add a
								// consonant while any are left, and otherwise add nothing on that
								// pass.
								int rv = r.nextInt((max1 - min1) + 1) + min1;
								
								if (rv > 14) {				//Vokal
									vokale--;
									String[] charvl = {"a","e","i","o","u","ä","ü","ö", "y", "ae","oe", "ue",  "a", "e", "e", "e", "e", "a", "a", "i", "i", "o", "o", "u", "u",};					//Vokalarrays
									Random r1 = new Random();
									String charV = charvl[r1.nextInt(charvl.length)];
									name = name + charV;
								} else {
									if (konsonanten > 0) {				//Konsonat
										konsonanten--;
										String[] charkl = {"f","m","w","r","t","z","p","s","d","f","g","h","j","k","l","x","c","ch","sch","ck","v","b","n","m","st"};					//Consonantarrays						
										Random r1 = new Random();
										String charK = charkl[r1.nextInt(charkl.length)];
										name = name + charK;
									}
								}
							} else {				//Konsonat
								// Reached only with vokale at 0, so konsonanten is positive and
								// every pass here shortens the loop by one.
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
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Du wirst nun als: §f" + name + "§b angezeigt");
					} else {	
						// Without the entry, it is created as "false" and nothing is generated on
						// this click.
						this.getConfig().addDefault("nick." + p.getUniqueId() + ".autorn", "false");
						this.saveConfig();
						p.sendMessage(chatPrefix + ChatColor.AQUA + "Das Plugin hat für dich einen neuen Pfad in der Config angelegt: §anick." + p.getUniqueId().toString() + ".autorn");
					}
					
					
				}
				// Page titles are the configured title plus "§a " and the page number, so these
				// checks use contains rather than equalsIgnoreCase. The exit button is found by
				// its display name, not its slot.
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUISavenames.Items.Exit.DisplayName")) && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					// Exit drops this player's pages from invens and resets the page index before
					// closing, so the next visit rebuilds the pages from the config.
					this.ClearNameMap(p);
					this.PlayerInventSite.put(p.getUniqueId().toString(), 0);
					p.closeInventory();
				}
				// Forward counts this player's pages by probing "uuid;0", "uuid;1" and so on until
				// a key is missing. With pages 0, 1 and 2, pages ends at 3. From page 1 it opens
				// page 2 and stores 2; from page 2 nothing happens.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUISavenames.Items.Forward.DisplayName")) && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					boolean run = true;
					int pages = 0;
					// The index comes from PlayerInventSite, which the options-menu branch sets
					// when it opens page 0.
					int currpage = this.PlayerInventSite.get(p.getUniqueId().toString());
					while(run) {
						if(this.invens.containsKey(p.getUniqueId().toString()+";"+pages)) {
							run = true;
							pages++;
						} else {
							run = false;								
						}
					}
					// pages is 0 only when page 0 is missing. The click is then cancelled and
					// nothing opens.
					if(pages < 1) {
						e.setCancelled(true);
						e.getCurrentItem().setType(Material.AIR);
						p.getItemOnCursor().setType(Material.AIR);
					} else {
						if(currpage < pages - 1) {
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
				// Back moves one page down and opens it. On page 0 the click is only cancelled.
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(this.getConfig().getString("nick.GUISavenames.Items.Back.DisplayName")) && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					
					int currpage = this.PlayerInventSite.get(p.getUniqueId().toString());

					if(currpage > 0) {
						currpage--;
						this.PlayerInventSite.put(p.getUniqueId().toString(), currpage);
						Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+currpage);
						p.openInventory(inv);
					} 
				}
				// Raw slot 4 of the rename hopper is its exit button.
				if (e.getRawSlot() == 4 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIRename.DisplayName"))) {
					//Abbruch
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				// Right-clicking a name removes it. The slot must lie above the last row, where
				// the navigation buttons sit, and raw slot 0 is left out. The list is saved, the
				// pages are rebuilt and the current page is reopened.
				if (e.getRawSlot() != 0 && e.getClick().equals(ClickType.RIGHT) && e.getRawSlot() < e.getInventory().getSize() - 9  && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName")) ) {
					e.setCancelled(true);
					List<String> savednames = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
					// remove(Object) drops only the first entry equal to the clicked item's name,
					// so a name stored twice leaves one copy.
					savednames.remove(e.getCurrentItem().getItemMeta().getDisplayName());
					this.saveConfig();
					List<String> names = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
					// The rebuilt pages come from the list read again from the config.
					FillNameInvs(p, names);
					p.getItemOnCursor().setType(Material.AIR);
					int site = this.PlayerInventSite.get(p.getUniqueId().toString());
					// Reopens the page number stored for this player. That page may hold different
					// names now that the list has shifted.
					Inventory inv = this.invens.get(p.getUniqueId().toString()+";"+site);
					p.openInventory(inv);
				}
				// Left-clicking a name above the navigation row applies it at once. Here the
				// item's name is stored as it is, while most other branches store getDisplayName
				// after newName.
				if (e.getClick().equals(ClickType.LEFT) && e.getRawSlot() < e.getInventory().getSize() - 9 && e.getInventory().getTitle().contains(this.getConfig().getString("nick.GUISavenames.DisplayName"))) {
					e.setCancelled(true);
					String name = e.getCurrentItem().getItemMeta().getDisplayName();
					ChangeName.newName(p, name);
					this.getConfig().set("nick."+p.getUniqueId().toString()+".name", name);
					this.saveConfig();
					// The changename text gets the chosen name in place of <name>.
					p.sendMessage(changename.replace("<name>", name));
					// The page is reopened so the player can keep choosing.
					p.openInventory(e.getInventory());
				}
				// Raw slot 0 of the rename hopper, the fav item, adds the current display name to
				// the saved list.
				if (e.getRawSlot() == 0 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIRename.DisplayName"))) {
					//Aktuellen Namen speichern
					e.setCancelled(true);
					if (this.getConfig().contains("nick."+p.getUniqueId().toString()+".savednames")) {
						List<String> savednames = (List<String>) this.getConfig().getList("nick."+p.getUniqueId().toString()+".savednames");
						// The limit is read as text and parsed, so a value written by setconfig as
						// a string works as well as the number 45 from onJoin.
						int maxnames = Integer.valueOf(this.getConfig().getString("nick."+p.getUniqueId().toString()+".maxsavednames"));
						// A name is added only while the list has fewer than maxsavednames
						// entries and does not already contain it. error05 is sent when the list
						// is full, error06 for a duplicate.
						if (savednames.size() < maxnames) {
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
						// A player with no list yet gets one holding only the account name. The
						// current display name is not added on this click.
						List<String> savednames = new ArrayList();
						savednames.add(p.getName());
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".savednames", savednames);
						this.saveConfig();
					}
					
				}
				//Craftbukkit Keyboard
				if(e.getRawSlot() == 44 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					// The letter keyboard is a 45-slot menu: keys in raw slots 0 to 25, backspace
					// at 26, mode buttons at 27 to 31 and 36, the typed text at 42, clear at 43
					// and exit at 44. Raw slot 44 closes it.
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					p.closeInventory();
				}
				if(e.getRawSlot() == 43 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1"))) {
					e.setCancelled(true);
					e.getCurrentItem().setType(Material.AIR);
					p.getItemOnCursor().setType(Material.AIR);
					// The text typed so far is kept per player in nick.<uuid>.CraftName. Clear
					// sets it to an empty string and saves.
					if(!this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName")) {
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".CraftName", "");
					}
					this.getConfig().set("nick."+p.getUniqueId().toString()+".CraftName", "");
					this.saveConfig();
					// The output item at slot 42 shows the typed text as its display name and is
					// rebuilt after every change.
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					Inventory inv = e.getInventory();
					ItemMeta nam = na.getItemMeta();
					nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					na.setItemMeta(nam);
					inv.setItem(42, na);
					inv.setItem(e.getSlot(), e.getCurrentItem());
					p.getItemOnCursor().setType(Material.AIR);
				}
				// Raw slot 6 of the main menu opens the keyboard in lower-case mode.
				if (e.getRawSlot() == 6 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUI.DisplayName"))) {
					Inventory inv = Bukkit.createInventory(null, 45, this.getConfig().getString("nick.GUIKeyboard.DisplayName1"));
					
					e.setCancelled(true);
					
					// 27 labels fill raw slots 0 to 26 in order, so backspace lands on slot 26,
					// where the backspace branch expects it.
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
					// The output shows the text typed so far, or an empty name when the player has
					// never typed.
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
					
					
					// The keyboard replaces the main menu in the player's view.
					p.openInventory(inv);
				}
				
				// Raw slots 0 to 25 are keys: the key's label is appended to CraftName, so "Ma"
				// followed by the x key gives "Max". A label of several characters is appended
				// whole.
				if(e.getRawSlot() < 26 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1")) ) {

					e.setCancelled(true);
					// An empty default is added first, so the concatenation below never starts
					// from null.
					if(!this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName")) {
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".CraftName", "");
					}
					String charnew = e.getCurrentItem().getItemMeta().getDisplayName();
					String name = this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName") + charnew;
					this.getConfig().set("nick."+p.getUniqueId().toString()+".CraftName", name);
					this.saveConfig();
					ItemStack na = new ItemStack(Material.getMaterial(this.getConfig().getString("nick.GUIKeyboard.Items.ItemOutputName")));
					Inventory inv = e.getInventory();
					ItemMeta nam = na.getItemMeta();
					nam.setDisplayName(this.getConfig().getString("nick."+p.getUniqueId().toString()+".CraftName"));
					na.setItemMeta(nam);
					inv.setItem(42, na);
					// The clicked key stack is put back into its own slot and the cursor stack is
					// turned to air, so the key stays on the keyboard.
					inv.setItem(e.getSlot(), e.getCurrentItem());
					p.getItemOnCursor().setType(Material.AIR);					
				}
				// Raw slot 26 is backspace: the last character is cut off, so "Max" becomes "Ma".
				// A key label of several characters takes several presses to remove. On empty text
				// substring(0, -1) throws, and the empty catch leaves everything as it was.
				if(e.getRawSlot() == 26 && e.getInventory().getTitle().equalsIgnoreCase(this.getConfig().getString("nick.GUIKeyboard.DisplayName1")) ) {

					e.setCancelled(true);
					if(!this.getConfig().contains("nick."+p.getUniqueId().toString()+".CraftName")) {
						this.getConfig().addDefault("nick."+p.getUniqueId().toString()+".CraftName", "");
					}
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
					
					// The same lower-case keys as when the keyboard first opens from the main
					// menu.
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

	// Handles clicks in the nickname GUIs: opening the rename, option and colour menus,
	// toggling options and applying colour and format changes to the player's display name.
	@EventHandler
	public void onKlick(InventoryClickEvent e) {
		// Like the other click handlers, everything runs in a try whose empty catch swallows any
		// exception. A click on an empty slot, whose item has no meta, just ends here.
		try {
		Player p = (Player) e.getWhoClicked();

		if (e.getInventory().getType() != InventoryType.CREATIVE && e.getInventory().getType() != InventoryType.PLAYER) {			//Klick im Inventar des Spielers wird ignoriert

			//->StartMenu->ChangeNick
			if (e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUI.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUI.Items.ChangeNick.DisplayName")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUI.Items.ChangeNick.ItemType"))) && p.hasPermission("NNP.nick.set")) {
				// The change-name button, matched by title, display name and material and needing
				// NNP.nick.set, opens a five-slot hopper: fav at slot 0, the current display name
				// at slot 2 and exit at slot 4.
				e.setCancelled(true);
				Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER,getConfig().getString("nick.GUIRename.DisplayName")); //Neu erzeugtes Inventar wird gefuellt

				ItemStack CurName = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIRename.Items.Enter.ItemType")));
					ItemMeta CurMeta = CurName.getItemMeta();
					// Slot 2 carries the exact display name, which is how the Enter block below
					// recognises it.
					CurMeta.setDisplayName(p.getDisplayName()); //Der Spieler Name wird erkannt
					CurName.setItemMeta(CurMeta); 	//Der Itemmeta wird auf das neue Item generiert
					CurName.setAmount(1); //Die Anzahl wird festgelegt
					inv.setItem(2, CurName); //Das neue Item wird in das Inventar geschrieben

					ItemStack exit = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIRename.Items.Exit.ItemType"))); //Neues Item erzeugt
					// The exit button's meta is taken from the name item and then renamed.
					ItemMeta exitMeta = CurName.getItemMeta();
					exitMeta.setDisplayName(getConfig().getString("nick.GUIRename.Items.Exit.DisplayName"));
					exit.setAmount(Integer.valueOf((getConfig().getString("nick.GUIRename.Items.Exit.Count"))));
					exit.setDurability(Short.valueOf(getConfig().getString("nick.GUIRename.Items.Exit.Damage")));
					exit.setItemMeta(exitMeta);
					inv.setItem(4, exit);
				p.openInventory(inv); //Inventar wird geoeffnet

				ItemStack fav = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIRename.Items.fav.ItemType")));
					ItemMeta favMeta = CurName.getItemMeta();
					favMeta.setDisplayName(getConfig().getString("nick.GUIRename.Items.fav.DisplayName"));
					fav.setAmount(Integer.valueOf((getConfig().getString("nick.GUIRename.Items.fav.Count"))));
					fav.setDurability(Short.valueOf(getConfig().getString("nick.GUIRename.Items.fav.Damage")));
					fav.setItemMeta(favMeta);
					inv.setItem(0, fav);
				// The hopper is opened a second time after the fav item has been added.
				p.openInventory(inv); //Inventar wird geoeffnet
			}

			//->StartMenu->Rename->Enter
			if (e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIRename.DisplayName")) && e.getInventory().getType().equals(InventoryType.HOPPER) && e.getCurrentItem().getItemMeta().getDisplayName().equals(p.getDisplayName()) && p.hasPermission("NNP.nick.set")){
					// Entered only in a hopper titled as the rename menu, on the item whose name
					// equals the player's display name exactly, with case counted, and only with
					// the right that opens the menu. That is the name item placed at slot 2. The
					// click is not cancelled here, so the server still carries out the slot
					// interaction after this handler.
					e.setCancelled(false);
					// The new name is the display name of the item on the cursor, so the player
					// drops a renamed item onto the name slot. "\&" and "\_" are converted, so
					// "\&bMax\_Y" becomes "§bMax Y". With an empty cursor there is no meta, and
					// the catch ends the handler.
					String name = p.getItemOnCursor().getItemMeta().getDisplayName().replace("\\&", "§").replace("\\_", " ");
					ChangeName.newName(p, name);
					p.sendMessage(chatPrefix+"§aDu wirst nun als " +"§f" + p.getDisplayName() + " §aangezeigt");
				// As in the commands, an existing entry is set and a new one is added as a
				// default, and both are saved.
				if (getConfig().contains("nick."+p.getUniqueId().toString()+".name")){
					getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
					saveConfig();
				}else
					if (!getConfig().contains("nick."+p.getUniqueId().toString()+".name")){
						getConfig().addDefault("nick."+p.getUniqueId().toString()+".name", p.getDisplayName());
					saveConfig();}

				else{
					p.sendMessage(error04);}

				// The clicked stack and the cursor stack are both turned to air after the rename.
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
				p.getItemOnCursor().setType(Material.AIR); 			//setzt das Item auf dem Cursor um es zu loeschen
			}
			//->StartMenu->Rename->Enter

		//->StartMenu->Options
		if (e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUI.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUI.Items.NickOptions.DisplayName")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUI.Items.NickOptions.ItemType")))&& p.hasPermission("NNP.nick.option")){
			// The options menu has 18 slots. Each of the five flags shows its on item in the top
			// row, slots 0 to 4, when its value is exactly "true", and otherwise its off item nine
			// slots lower. Slot 6 is the random saved name, 7 and 16 the two random generators, 15
			// the syllable name, 8 exit and 17 the saved-names list.
			Inventory inv = Bukkit.createInventory(null, 18,getConfig().getString("nick.GUIOption.DisplayName"));
			e.setCancelled(true);														//Klick im Ober wird ignoriert
			{//Autonick
			// "true".equals is case-sensitive, while onJoin matches in any case. A value such as
			// TRUE written by setconfig shows the off item here but is still applied on join.
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autonick"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autonick.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autonick.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(0, autonick);
			}else{

				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autonick.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autonick.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(9, autonick);
				// Each flag that is off also turns the clicked main-menu button to air.
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//Autonick

			{//AutornJ
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autornj"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autornj.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autornj.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(2, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autornj.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autornj.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(11, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//AutornJ

			{//AutornB
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autorn"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autorn.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autorn.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(4, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autorn.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autorn.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(13, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//AutornB

			{//AutoElv
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autoelv"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autoelv.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autoelv.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(1, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autoelv.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autoelv.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(10, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//AutoElv

			{//autolistname
			if ("true".equals(getConfig().getString("nick."+p.getUniqueId()+".autolistname"))){
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeTrue")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autolistname.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autolistname.DamageTrue")));
				autonick.setItemMeta(autometa);
				inv.setItem(3, autonick);
			}else{
				ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeFalse")));
				ItemMeta autometa = autonick.getItemMeta();
				autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameFalse"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autolistname.CountFalse"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autolistname.DamageFalse")));
				autonick.setItemMeta(autometa);
				inv.setItem(12, autonick);
				e.getCurrentItem().setType(Material.AIR);			//setzt das Item was geklickt wurde um es zu loeschen
			}
			}//autolistname

			{//neuer RandomJava Nick
			// Slot 7 is handled in onKlick1 by the vowel and consonant generator.
			ItemStack nrjnick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newrj.ItemType")));	//Neues Item erzeugt
			ItemMeta nrjmeta = nrjnick.getItemMeta();
			nrjmeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newrj.DisplayName"));
			nrjnick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newrj.Count"))));
			nrjnick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newrj.Damage")));
			nrjnick.setItemMeta(nrjmeta);
			inv.setItem(7, nrjnick);
			}

			{//neuer RandomBedrock Nick
			// Slot 16 is handled in onKlick1 by the random-letter generator.
			ItemStack nrnick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newr.ItemType")));	//Neues Item erzeugt
			ItemMeta nrmeta = nrnick.getItemMeta();
			nrmeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newr.DisplayName"));
			nrnick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newr.Count"))));
			nrnick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newr.Damage")));
			nrnick.setItemMeta(nrmeta);
			inv.setItem(16, nrnick);
			}

			{//neuer ElvenNick
			// Slot 15 is handled in onKlick1 by the syllable generator.
			ItemStack elvennick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newelven.ItemType")));	//Neues Item erzeugt
				ItemMeta elvenmeta = elvennick.getItemMeta();
				elvenmeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newelven.DisplayName"));
				elvennick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newelven.Count"))));
				elvennick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newelven.Damage")));
				elvennick.setItemMeta(elvenmeta);
			inv.setItem(15, elvennick);
			}

			{//Exit Item
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Exit.ItemType")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Exit.DisplayName"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Exit.Count"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Exit.Damage")));
				autonick.setItemMeta(autometa);
			inv.setItem(8, autonick);
			}

			{//Save Item
			// Slot 17 opens the saved-names pages through onKlick1.
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Savenames.ItemType")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Savenames.DisplayName"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Savenames.Count"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Savenames.Damage")));
				autonick.setItemMeta(autometa);
			inv.setItem(17, autonick);
			}

			{//new Listname Item
			// Slot 6 picks a random saved name through onKlick1.
			ItemStack listnamenick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.newlistname.ItemType")));	//Neues Item erzeugt
			ItemMeta listnamemeta = listnamenick.getItemMeta();
			listnamemeta.setDisplayName(getConfig().getString("nick.GUIOption.Items.newlistname.DisplayName"));
			listnamenick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.newlistname.Count"))));
			listnamenick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.newlistname.Damage")));
			listnamenick.setItemMeta(listnamemeta);
			inv.setItem(6, listnamenick);
			}

			// Opened only once every slot is filled.
			p.openInventory(inv);
		}
		//->StartMenu->Options

		//->StartMenu->Options->Autonick
		if(e.getSlot()==9 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeFalse")))){
			// Slot 9 holds the Autonick off item. The click writes "true", puts the on item at
			// slot 0 and empties slot 9, the reverse of the slot 0 block in onKlick1.
			e.setCancelled(true);
			if (getConfig().contains("nick."+p.getUniqueId()+".autonick"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autonick", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option Autonick wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autonick", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option Autonick wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autonick.ItemTypeTrue")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autonick.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autonick.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autonick.DamageTrue")));
				autonick.setItemMeta(autometa);
			inv.setItem(0, autonick);
			// Emptying slot 9 leaves only the on item, so the next click reaches the toggle in
			// onKlick1.
			inv.setItem(9, null);
		}
		//->StartMenu->Options->Autonick

		//->StartMenu->Options->AutornJ
		if(e.getRawSlot()==11 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeFalse")))){
			// The same for autornj, from slot 11 to slot 2.
			e.setCancelled(true);
			if (getConfig().contains("nick."+p.getUniqueId()+".autornj"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autornj", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option RandomautonickJava wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autornj", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option RandomautonickJava wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autornj.ItemTypeTrue")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autornj.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autornj.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autornj.DamageTrue")));
				autonick.setItemMeta(autometa);
			inv.setItem(2, autonick);
			inv.setItem(11, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->AutornJ

		//->StartMenu->Options->Autorn
		if(e.getRawSlot()==13 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeFalse")))){
			// The same for autorn, from slot 13 to slot 4.
			e.setCancelled(true);
			if (getConfig().contains("nick."+p.getUniqueId()+".autorn"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autorn", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option Randomautonick wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autorn", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option Randomautonick wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autonick = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.Autorn.ItemTypeTrue")));
			ItemMeta autometa = autonick.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.Autorn.DisplayNameTrue"));
				autonick.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.Autorn.CountTrue"))));
				autonick.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.Autorn.DamageTrue")));
				autonick.setItemMeta(autometa);
			inv.setItem(4, autonick);
			inv.setItem(13, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->Autorn

		//->StartMenu->Options->AutoElv
		if(e.getSlot()==10 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeFalse")))){
			// The same for autoelv, from slot 10 to slot 1.
			e.setCancelled(true);
			if (getConfig().contains("nick."+p.getUniqueId()+".autoelv"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autoelv", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option autoelv wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autoelv", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option autoelv wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autoelv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autoelv.ItemTypeTrue")));
			ItemMeta autometa = autoelv.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autoelv.DisplayNameTrue"));
				autoelv.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autoelv.CountTrue"))));
				autoelv.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autoelv.DamageTrue")));
				autoelv.setItemMeta(autometa);
			inv.setItem(1, autoelv);
			inv.setItem(10, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->AutoElv

		//->StartMenu->Options->autolistname
		if(e.getSlot()==12 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIOption.DisplayName")) && e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameFalse")) && e.getCurrentItem().getType().equals(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeFalse")))){
			// The same for autolistname, from slot 12 to slot 3.
			e.setCancelled(true);
			if (getConfig().contains("nick."+p.getUniqueId()+".autolistname"))
			{
				getConfig().set("nick."+p.getUniqueId()+".autolistname", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option autolistname wurde aktiviert");
			}else{
				getConfig().addDefault("nick."+p.getUniqueId()+".autolistname", "true");
				saveConfig();
				p.sendMessage(chatPrefix+ChatColor.AQUA + "Die option autolistname wurde aktiviert");
				}

			Inventory inv = e.getInventory();
			ItemStack autolistname = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIOption.Items.autolistname.ItemTypeTrue")));
			ItemMeta autometa = autolistname.getItemMeta();
			autometa.setDisplayName(getConfig().getString("nick.GUIOption.Items.autolistname.DisplayNameTrue"));
				autolistname.setAmount(Integer.valueOf((getConfig().getString("nick.GUIOption.Items.autolistname.CountTrue"))));
				autolistname.setDurability(Short.valueOf(getConfig().getString("nick.GUIOption.Items.autolistname.DamageTrue")));
				autolistname.setItemMeta(autometa);
			inv.setItem(3, autolistname);
			inv.setItem(12, null);														//setzt das Items auf den der Cursor klickt um es zu loeschen
		}
		//->StartMenu->Options->autolistname

		//->StartMenu->Change Namecolor
		if(e.getRawSlot()==2 && e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUI.DisplayName"))){
            // Raw slot 2 of the main menu opens the 45-slot colour menu. Colour items sit in slots
            // 1 to 3, 5 to 7, 10 to 12, 14 to 16 and 21 to 23, format items in 27 to 29, 33 and
            // 34, reset at 35 and the current name at 40.
            e.setCancelled(true); //Klick im Ober wird ignoriert

//Erstellung von Items
            Inventory inv = Bukkit.createInventory(null, 45,getConfig().getString("nick.GUIChangeColor.DisplayName")); //Neu erzeugtes Inventar wird gefuellt
                { //blue
                        { //blue1
                            // Each colour item is named with the ColorSelected or ColorDeselected
                            // text in front of its label, depending on whether the display name
                            // contains that colour's code. The durability picks the dye variant.
                            ItemStack blue1 = new ItemStack(Material.INK_SACK); //Ein neues Item wird erzeugt
                            ItemMeta blue1m  = blue1.getItemMeta();
                            blue1.setDurability((short)4);  //Die Item Seriennummer wird festgelegt
                            blue1m.setDisplayName(error04);
                             // §1 is the code that slot 1 applies when clicked.
                             if(p.getDisplayName().contains("§1")){
                                        blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                             }
                             else{
                            blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                                 }
                            blue1.setItemMeta(blue1m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(1,blue1); //Das neue Item wird in das Inventar geschrieben
                        }
                        { //blue2
                            ItemStack blue2 = new ItemStack(Material.INK_SACK);
                            ItemMeta blue2m  = blue2.getItemMeta();
                            blue2.setDurability((short)6);
                            blue2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§3")){
                                        blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                             }
                             else{
                            blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                                 }
                            blue2.setItemMeta(blue2m);
                            inv.setItem(2,blue2);
                        }
                        { //blue3
                            ItemStack blue3 = new ItemStack(Material.INK_SACK);
                            ItemMeta blue3m  = blue3.getItemMeta();
                            blue3.setDurability((short)12);
                            blue3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§b")){
                                        blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                             }
                             else{
                            blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                                 }
                            blue3.setItemMeta(blue3m);
                            inv.setItem(3,blue3);
                        }
                }
                { //green
                        { //green1
                            ItemStack green1 = new ItemStack(Material.INK_SACK);
                            ItemMeta green1m  = green1.getItemMeta();
                            green1.setDurability((short)2);
                            green1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§2")){
                                        green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                             }
                             else{
                            green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                                 }
                            green1.setItemMeta(green1m);
                            inv.setItem(5,green1);
                        }
                        { //green2
                            ItemStack green2 = new ItemStack(Material.INK_SACK);
                            ItemMeta green2m  = green2.getItemMeta();
                            green2.setDurability((short)10);
                            green2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§a")){
                                        green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                             }
                             else{
                            green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                                 }
                            green2.setItemMeta(green2m);
                            inv.setItem(6,green2);
                        }
                        { //green3
                            ItemStack green3 = new ItemStack(Material.INK_SACK);
                            ItemMeta green3m  = green3.getItemMeta();
                            green3.setDurability((short)15);
                            green3m.setDisplayName(error04);
                             // White counts as selected when §f occurs more than once. Each name
                             // set through this menu ends in §f, so "§fMax§f" counts 2 while
                             // "§aMax§f" counts 1.
                             int count = StringUtils.countMatches(p.getDisplayName(),"§f");
                                if(count>1){
                                        green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                             }
                             else{
                            green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                                 }
                            green3.setItemMeta(green3m);
                            inv.setItem(7,green3);
                        }
                }
                { //Color
                        { //red1
                            ItemStack red1 = new ItemStack(Material.INK_SACK);
                            ItemMeta red1m  = red1.getItemMeta();
                            red1.setDurability((short)1);
                            red1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§c")){
                                        red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                             }
                             else{
                            red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                                 }
                            red1.setItemMeta(red1m);
                            inv.setItem(10,red1);
                        }
                        { //red2
                            ItemStack red2 = new ItemStack(Material.INK_SACK);
                            ItemMeta red2m  = red2.getItemMeta();
                            red2.setDurability((short)14);
                            red2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§6")){
                                        red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                             }
                             else{
                            red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                                 }
                            red2.setItemMeta(red2m);
                            inv.setItem(11,red2);
                        }
                        { //red3
                            ItemStack red3 = new ItemStack(Material.INK_SACK);
                            ItemMeta red3m  = red3.getItemMeta();
                            red3.setDurability((short)11);
                            red3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§e")){
                                        red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                             }
                             else{
                            red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                                 }
                            red3.setItemMeta(red3m);
                            inv.setItem(12,red3);
                        }
                }
                { //Color
                        { //purple1
                            // Slot 14 uses redstone rather than a dye, but it is labelled the same
                            // way.
                            ItemStack purple1 = new ItemStack(Material.REDSTONE);
                            ItemMeta purple1m  = purple1.getItemMeta();
                            purple1.setDurability((short)00);
                            purple1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§4")){
                                        purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                             }
                             else{
                            purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                                 }
                            purple1.setItemMeta(purple1m);
                            inv.setItem(14,purple1);
                        }
                        { //purple2
                            ItemStack purple2 = new ItemStack(Material.INK_SACK);
                            ItemMeta purple2m  = purple2.getItemMeta();
                            purple2.setDurability((short)13);
                            purple2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§5")){
                                        purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                             }
                             else{
                            purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                                 }
                            purple2.setItemMeta(purple2m);
                            inv.setItem(15,purple2);
                        }
                        { //purple3
                            ItemStack purple3 = new ItemStack(Material.INK_SACK);
                            ItemMeta purple3m  = purple3.getItemMeta();
                            purple3.setDurability((short)9);
                            purple3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§d")){
                                        purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                             }
                             else{
                            purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                                 }
                            purple3.setItemMeta(purple3m);
                            inv.setItem(16,purple3);
                        }
                }
                { //Color
                        { //gray1
                            ItemStack gray1 = new ItemStack(Material.INK_SACK);
                            ItemMeta gray1m  = gray1.getItemMeta();
                            gray1.setDurability((short)00);
                            gray1m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§0")){
                                        gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                             }
                             else{
                            gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                                 }
                            gray1.setItemMeta(gray1m);
                            inv.setItem(21,gray1);
                        }
                        { //gray2
                            ItemStack gray2 = new ItemStack(Material.INK_SACK);
                            ItemMeta gray2m  = gray2.getItemMeta();
                            gray2.setDurability((short)8);
                            gray2m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§8")){
                                        gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                             }
                             else{
                            gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                                 }
                            gray2.setItemMeta(gray2m);
                            inv.setItem(22,gray2);
                        }
                        { //gray3
                            ItemStack gray3 = new ItemStack(Material.INK_SACK);
                            ItemMeta gray3m  = gray3.getItemMeta();
                            gray3.setDurability((short)7);
                            gray3m.setDisplayName(error04);
                             if(p.getDisplayName().contains("§7")){
                                        gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                             }
                             else{
                            gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                                 }
                            gray3.setItemMeta(gray3m);
                            inv.setItem(23,gray3);
                        }
                }
                { //Effekt Links
                            ItemStack formatL1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects"))); //Ein neues Item wird erzeugt
                            ItemMeta formatL1m  = formatL1aktiv.getItemMeta();
                            formatL1aktiv.setDurability((short) 0 ); //Die Item Seriennummer wird festgelegt
                            formatL1m.setDisplayName(error04);
                            // Format items count as selected when the display name contains their
                            // code. Slot 27 stands for §l.
                            if (p.getDisplayName().contains("§l")){
                                formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                            }
                            else {
                            formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                            }
                            formatL1aktiv.setItemMeta(formatL1m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(27,formatL1aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt Links2
                            ItemStack formatL2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatL2m  = formatL2aktiv.getItemMeta();
                            formatL2aktiv.setDurability((short) 0 );
                            formatL2m.setDisplayName(error04);
                            // Slot 28 stands for §o.
                            if (p.getDisplayName().contains("§o")){
                                formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                            }
                            else{
                            formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                            }
                            formatL2aktiv.setItemMeta(formatL2m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(28,formatL2aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt Links3
                            ItemStack formatL3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatL3m  = formatL3aktiv.getItemMeta();
                            formatL3aktiv.setDurability((short) 0 );
                            formatL3m.setDisplayName(error04);
                            // Slot 29 stands for §k.
                            if (p.getDisplayName().contains("§k")){
                                formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                            }
                            else{
                            formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                            }
                            formatL3aktiv.setItemMeta(formatL3m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(29,formatL3aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt rechts1
                            ItemStack formatR1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatR1m  = formatR1aktiv.getItemMeta();
                            formatR1aktiv.setDurability((short) 0 );
                            formatR1m.setDisplayName(error04);
                            // Slot 33 stands for §m.
                            if (p.getDisplayName().contains("§m")){
                                formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                            }
                            else{
                            formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                            }
                            formatR1aktiv.setItemMeta(formatR1m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(33,formatR1aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt rechts2
                            ItemStack formatR2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatR2m  = formatR2aktiv.getItemMeta();
                            formatR2aktiv.setDurability((short) 0 );
                            formatR2m.setDisplayName(error04);
                            // Slot 34 stands for §n.
                            if (p.getDisplayName().contains("§n")){
                                formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                            }
                            else{
                            formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                            }
                            formatR2aktiv.setItemMeta(formatR2m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(34,formatR2aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Effekt rechts3
                            ItemStack formatR3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta formatR3m  = formatR3aktiv.getItemMeta();
                            formatR3aktiv.setDurability((short) 0 );
                            formatR3m.setDisplayName(error04);
                                // The reset item has a fixed label and no selected state.
                                formatR3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.formatR3Color")+getConfig().getString("nick.GUIChangeColor.Items.formatR3"));
                            formatR3aktiv.setItemMeta(formatR3m); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(35,formatR3aktiv); //Das neue Item wird in das Inventar geschrieben
                            }
                { //Name
                            ItemStack name = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                            ItemMeta namem  = name.getItemMeta();
                            name.setDurability((short) 0 );
                            namem.setDisplayName(error04);
                            // Slot 40 shows the display name itself as a preview, and the slot
                            // handlers rename this item after each change.
                            namem.setDisplayName(p.getDisplayName());
                            name.setItemMeta(namem); //Der Itemmeta wird auf das neue Item generiert
                            inv.setItem(40,name); //Das neue Item wird in das Inventar geschrieben
                }
                // Opened only once every item is set.
                p.openInventory(inv); //Inventar wird geoeffnet
		}
		//->StartMenu->Change Namecolor

		//->StartMenu->Change Namecolor cases
                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==1){
                                // Slot 1 applies §1. Like every colour slot below, it strips all
                                // codes, so bold and the other formats are dropped, then writes
                                // "§1" + name + "§f" and saves it. "§c§lMax§f" becomes "§1Max§f".
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§1"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        // Slot 40 is renamed in place so the preview follows the new name. Only
                        // the clicked colour item gets a new label; the others keep theirs until
                        // the menu is opened again.
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                                { //blue1
                                    ItemStack blue1 = new ItemStack(Material.INK_SACK); //Ein neues Item wird erzeugt
                                    ItemMeta blue1m  = blue1.getItemMeta();
                                    blue1.setDurability((short)4);  //Die Item Seriennummer wird festgelegt
                                    blue1m.setDisplayName(error04);
                                     if(p.getDisplayName().contains("§1")){
                                                blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                                     }
                                     else{
                                    blue1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue1"));
                                         }
                                    blue1.setItemMeta(blue1m); //Der Itemmeta wird auf das neue Item generiert
                                    inv.setItem(1,blue1); //Das neue Item wird in das Inventar geschrieben
                                }
                }
                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==2){
                                // Slot 2 applies §3 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§3"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                                { //blue2
                                    ItemStack blue2 = new ItemStack(Material.INK_SACK);
                                    ItemMeta blue2m  = blue2.getItemMeta();
                                    blue2.setDurability((short)6);
                                    blue2m.setDisplayName(error04);
                                    if(p.getDisplayName().contains("§3")){
                                            blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                                            }
                                            else{
                                                blue2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue2"));
                                                }
                                    blue2.setItemMeta(blue2m);
                                    inv.setItem(2,blue2);
                                }
                }
                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==3){
                                // Slot 3 applies §b in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§b"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                                    { //blue3
                                        ItemStack blue3 = new ItemStack(Material.INK_SACK);
                                        ItemMeta blue3m  = blue3.getItemMeta();
                                        blue3.setDurability((short)12);
                                        blue3m.setDisplayName(error04);
                                             if(p.getDisplayName().contains("§b")){
                                                    blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                                         }
                                         else{
                                        blue3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.blue3"));
                                             }
                                        blue3.setItemMeta(blue3m);
                                        inv.setItem(3,blue3);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==5){
                                // Slot 5 applies §2 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§2"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //green1
                                ItemStack green1 = new ItemStack(Material.INK_SACK);
                                ItemMeta green1m  = green1.getItemMeta();
                                green1.setDurability((short)2);
                                green1m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§2")){
                                            green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                                 }
                                 else{
                                green1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green1"));
                                     }
                                green1.setItemMeta(green1m);
                                inv.setItem(5,green1);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==6){
                            // Slot 6 applies §a in the same way.
                            e.setCancelled(true); //Klick im Ober wird ignoriert

                            String name = ChatColor.stripColor(p.getDisplayName());
                            String newname = "§a"+ name +"§f";
                            ChangeName.newName(p, newname);
                            getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                            saveConfig();

                        //Erstellung von Items
                        Inventory inv = e.getInventory();
                        ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                        meta.setDisplayName(p.getDisplayName());
                        inv.getItem(40).setItemMeta(meta);

                            { //green2
                                ItemStack green2 = new ItemStack(Material.INK_SACK);
                                ItemMeta green2m  = green2.getItemMeta();
                                green2.setDurability((short)10);
                                green2m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§a")){
                                            green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                                 }
                                 else{
                                green2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green2"));
                                     }
                                green2.setItemMeta(green2m);
                                inv.setItem(6,green2);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==7){
                                // Slot 7 writes "§f" + name + "§f", the form the white item
                                // detects by counting two §f.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§f"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //green3
                                ItemStack green3 = new ItemStack(Material.INK_SACK);
                                ItemMeta green3m  = green3.getItemMeta();
                                green3.setDurability((short)15);
                                green3m.setDisplayName(error04);
                                 int count = StringUtils.countMatches(p.getDisplayName(),"§f");
                                    if(count>1){
                                            green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                                 }
                                 else{
                                green3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.green3"));
                                     }
                                green3.setItemMeta(green3m);
                                inv.setItem(7,green3);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==10){
                                // Slot 10 applies §c in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§c"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //red1
                                ItemStack red1 = new ItemStack(Material.INK_SACK);
                                ItemMeta red1m  = red1.getItemMeta();
                                red1.setDurability((short)1);
                                red1m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§c")){
                                            red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                                 }
                                 else{
                                red1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red1"));
                                     }
                                red1.setItemMeta(red1m);
                                inv.setItem(10,red1);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==11){
                                // Slot 11 applies §6 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§6"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                                    { //red2
                                        ItemStack red2 = new ItemStack(Material.INK_SACK);
                                        ItemMeta red2m  = red2.getItemMeta();
                                        red2.setDurability((short)14);
                                        red2m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§6")){
                                                    red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                                         }
                                         else{
                                        red2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red2"));
                                             }
                                        red2.setItemMeta(red2m);
                                        inv.setItem(11,red2);
                                    }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==12){
                                // Slot 12 applies §e in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§e"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //red3
                                        ItemStack red3 = new ItemStack(Material.INK_SACK);
                                        ItemMeta red3m  = red3.getItemMeta();
                                        red3.setDurability((short)11);
                                        red3m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§e")){
                                                    red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                                         }
                                         else{
                                        red3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.red3"));
                                             }
                                        red3.setItemMeta(red3m);
                                        inv.setItem(12,red3);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==14){
                                // Slot 14 applies §4. Its label is rebuilt on a redstone item, as
                                // in the menu.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§4"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                                { //purple1
                                    ItemStack purple1 = new ItemStack(Material.REDSTONE);
                                    ItemMeta purple1m  = purple1.getItemMeta();
                                    purple1.setDurability((short)00);
                                    purple1m.setDisplayName(error04);
                                     if(p.getDisplayName().contains("§4")){
                                                purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                                     }
                                     else{
                                    purple1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple1"));
                                         }
                                    purple1.setItemMeta(purple1m);
                                    inv.setItem(14,purple1);
                                }
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==15){
                                // Slot 15 applies §5 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§5"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //purple2
                                        ItemStack purple2 = new ItemStack(Material.INK_SACK);
                                        ItemMeta purple2m  = purple2.getItemMeta();
                                        purple2.setDurability((short)13);
                                        purple2m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§5")){
                                                    purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                                         }
                                         else{
                                        purple2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple2"));
                                             }
                                        purple2.setItemMeta(purple2m);
                                        inv.setItem(15,purple2);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==16){
                                // Slot 16 applies §d in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§d"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //purple3
                                        ItemStack purple3 = new ItemStack(Material.INK_SACK);
                                        ItemMeta purple3m  = purple3.getItemMeta();
                                        purple3.setDurability((short)9);
                                        purple3m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§d")){
                                                    purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                                         }
                                         else{
                                        purple3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.purple3"));
                                             }
                                        purple3.setItemMeta(purple3m);
                                        inv.setItem(16,purple3);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==21){
                                // Slot 21 applies §0 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§0"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                { //gray1
                                    ItemStack gray1 = new ItemStack(Material.INK_SACK);
                                    ItemMeta gray1m  = gray1.getItemMeta();
                                    gray1.setDurability((short)00);
                                    gray1m.setDisplayName(error04);
                                     if(p.getDisplayName().contains("§0")){
                                                gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                                     }
                                     else{
                                    gray1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray1"));
                                         }
                                    gray1.setItemMeta(gray1m);
                                    inv.setItem(21,gray1);
                                }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==22){
                                // Slot 22 applies §8 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§8"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                    { //gray2
                                        ItemStack gray2 = new ItemStack(Material.INK_SACK);
                                        ItemMeta gray2m  = gray2.getItemMeta();
                                        gray2.setDurability((short)8);
                                        gray2m.setDisplayName(error04);
                                         if(p.getDisplayName().contains("§8")){
                                                    gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                                         }
                                         else{
                                        gray2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray2"));
                                             }
                                        gray2.setItemMeta(gray2m);
                                        inv.setItem(22,gray2);
                                    }
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==23){
                                // Slot 23 applies §7 in the same way.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                String name = ChatColor.stripColor(p.getDisplayName());
                                String newname = "§7"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                            //Erstellung von Items
                            Inventory inv = e.getInventory();
                            ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                            meta.setDisplayName(p.getDisplayName());
                            inv.getItem(40).setItemMeta(meta);

                            { //gray3
                                ItemStack gray3 = new ItemStack(Material.INK_SACK);
                                ItemMeta gray3m  = gray3.getItemMeta();
                                gray3.setDurability((short)7);
                                gray3m.setDisplayName(error04);
                                 if(p.getDisplayName().contains("§7")){
                                            gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                                 }
                                 else{
                                gray3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.gray3"));
                                     }
                                gray3.setItemMeta(gray3m);
                                inv.setItem(23,gray3);
                            }
                            p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==27){
                                // Slot 27 adds bold only when §l is missing. A second click on a
                                // bold name changes only the labels, so formats are removed by
                                // slot 35 or by choosing a colour.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                if(!p.getDisplayName().contains("§l")){

                                        // The stripped text is the name without any codes. The
                                        // prefix worked out below puts the leading codes back.
                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // keep the existing colour codes in front of the name
                                        int count = p.getDisplayName().length() - p.getDisplayName().replaceFirst("^(§.)*", "").length();
                                                                // The prefix is the run of codes, two characters
                                                                // each, before the first letter of the name:
                                                                // "§1Steve§f" gives prefix "§1", new name
                                                                // "§1§lSteve§f"; "§1§lSteve§f" gives "§1§l", and a
                                                                // name with no code in front gives "".
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        // Bold goes after the leading codes, followed by the
                                        // stripped name and §f.
                                        String newname = prefix +"§l"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();
                                ItemStack formatL1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects"))); //Ein neues Item wird erzeugt
                                ItemMeta formatL1m  = formatL1aktiv.getItemMeta();
                                formatL1aktiv.setDurability((short) 0 ); //Die Item Seriennummer wird festgelegt
                                formatL1m.setDisplayName(error04);

                                // The label is chosen after the rename, so it shows as selected
                                // once bold is present.
                                if (p.getDisplayName().contains("§l")){
                                    formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                                }
                                else{
                                formatL1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL1"));
                                }

                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatL1aktiv.setItemMeta(formatL1m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(27,formatL1aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==28){
                                // Slot 28 adds italic §o in the same way when it is missing.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                if(!p.getDisplayName().contains("§o")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // Same prefix rule as the bold slot: the codes in front of
                                        // the name stay. For example, "§aSteve§f" keeps "§a" before
                                        // the new "§o".
                                        int count = p.getDisplayName().length() - p.getDisplayName().replaceFirst("^(§.)*", "").length();
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§o"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatL2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatL2m  = formatL2aktiv.getItemMeta();
                                formatL2aktiv.setDurability((short) 0 );
                                formatL2m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§o")){
                                    formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                                }
                                else{
                                formatL2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL2"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatL2aktiv.setItemMeta(formatL2m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(28,formatL2aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==29){
                                // Slot 29 adds §k in the same way when it is missing.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                if(!p.getDisplayName().contains("§k")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // count is the length of the run of two-character codes at
                                        // the start, so "§aMax§f" gives 2 and "§kMax§f" is never
                                        // reached because §k is already present.
                                        int count = p.getDisplayName().length() - p.getDisplayName().replaceFirst("^(§.)*", "").length();
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§k"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatL3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatL3m  = formatL3aktiv.getItemMeta();
                                formatL3aktiv.setDurability((short) 0 );
                                formatL3m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§k")){
                                    formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                                }
                                else{
                                formatL3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatL3"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatL3aktiv.setItemMeta(formatL3m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(29,formatL3aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==33){
                                // Slot 33 adds §m in the same way when it is missing.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                if(!p.getDisplayName().contains("§m")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // Same prefix rule as the bold slot; "§c§lSteve§f" keeps
                                        // "§c§l" before the new "§m".
                                        int count = p.getDisplayName().length() - p.getDisplayName().replaceFirst("^(§.)*", "").length();
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§m"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatR1aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatR1m  = formatR1aktiv.getItemMeta();
                                formatR1aktiv.setDurability((short) 0 );
                                formatR1m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§m")){
                                    formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                                }
                                else{
                                formatR1m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR1"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatR1aktiv.setItemMeta(formatR1m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(33,formatR1aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==34){
                                // Slot 34 adds §n in the same way when it is missing.
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                if(!p.getDisplayName().contains("§n")){

                                        String name = ChatColor.stripColor(p.getDisplayName());

                                        // The same prefix rule as the other format slots; a plain
                                        // "Max" gives an empty prefix and the new name "§nMax§f".
                                        int count = p.getDisplayName().length() - p.getDisplayName().replaceFirst("^(§.)*", "").length();
                                                                String prefix = p.getDisplayName().substring(0, count);

                                        String newname = prefix +"§n"+ name +"§f";
                                        ChangeName.newName(p, newname);
                                        getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                        saveConfig();
                                }

                                //Erstellung von Items
                                Inventory inv = e.getInventory();

                                ItemStack formatR2aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatR2m  = formatR2aktiv.getItemMeta();
                                formatR2aktiv.setDurability((short) 0 );
                                formatR2m.setDisplayName(error04);

                                if (p.getDisplayName().contains("§n")){
                                    formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorSelected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                                }
                                else{
                                formatR2m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.ColorDeselected")+getConfig().getString("nick.GUIChangeColor.Items.formatR2"));
                                }
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);

                                formatR2aktiv.setItemMeta(formatR2m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(34,formatR2aktiv); //Das neue Item wird in das Inventar geschrieben
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                }

                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==35){
                                e.setCancelled(true); //Klick im Ober wird ignoriert

                                // Reset drops all colour and format codes and writes the name back
                                // as white, "§fSteve§f", and saves it like every other slot.
                                String name = ChatColor.stripColor(p.getDisplayName());

                                String newname = "§f"+ name +"§f";
                                ChangeName.newName(p, newname);
                                getConfig().set("nick."+p.getUniqueId().toString()+".name", p.getDisplayName()); //Der Spieler Name wird erneuert und in die Save geschrieben
                                saveConfig();

                                Inventory inv = e.getInventory();

                                // The reset item is rebuilt with its fixed label.
                                ItemStack formatR3aktiv = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUIChangeColor.Items.ItemTypeEffects")));
                                ItemMeta formatR3m  = formatR3aktiv.getItemMeta();
                                formatR3aktiv.setDurability((short) 0 );
                                formatR3m.setDisplayName(error04);

                                formatR3m.setDisplayName(getConfig().getString("nick.GUIChangeColor.Items.formatR3Color")+getConfig().getString("nick.GUIChangeColor.Items.formatR3"));

                                formatR3aktiv.setItemMeta(formatR3m); //Der Itemmeta wird auf das neue Item generiert
                                inv.setItem(35,formatR3aktiv); //Das neue Item wird in das Inventar geschrieben

                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen

                                // The preview at slot 40 shows the white name after the reset.
                                ItemMeta meta = e.getInventory().getItem(40).getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                inv.getItem(40).setItemMeta(meta);
                }

                // Slot 40, the name preview, closes the menu.
                if(e.getInventory().getTitle().equalsIgnoreCase(getConfig().getString("nick.GUIChangeColor.DisplayName")) && e.getSlot()==40){
                                e.setCancelled(true); //Klick im Ober wird ignoriert
                                p.getItemOnCursor().setType(Material.AIR); //setzt das Item auf dem Cursor um es zu loeschen
                                p.closeInventory();
                }
		}
}catch (Exception e1){}

	}

  /**
   * Colours the stored name letter by letter with the list at nick.Design.Rainbow.Colors, wrapping
   * to the first colour after the last. Unlike custom designs, a space uses up a colour here. With
   * the colours §c, §6 and §e, "Maxi" becomes "§cM§6a§ex§ci§f".
   */
  public void setRainbow(Player p) {
    List<String> colors = (List<String>) getConfig().getList("nick.Design.Rainbow.Colors");
    // getName prefers the stored name, and stripColor removes earlier colours so they are not
    // layered under the new ones.
    String name = ChatColor.stripColor(this.getName(p));
    char[] chars = name.toCharArray();
    int colorIndex = 0;
    String newname = "";
    for (char c : chars) {
      newname = newname + colors.get(colorIndex) + c;
      colorIndex++;
      if (colorIndex >= colors.size()) {
        colorIndex = 0;
      }
    }
    // The closing §f makes text after the name white again.
    newname = newname + "§f";
    // setName applies the name and stores the string built here.
    this.setName(p, newname);

    // getName now returns the new stored name, so the message shows it with its colours.
    p.sendMessage(designChanged.replace("<name>", this.getName(p)).replace("<design>", "rainbow"));
  }

  /**
   * Same as setRainbow, but with the list at nick.Design.Black&White.Colors. The & is part of the
   * path key.
   */
  public void setBlackAndWhite(Player p) {
    List<String> colors = (List<String>) getConfig().getList("nick.Design.Black&White.Colors");
    String name = ChatColor.stripColor(this.getName(p));
    char[] chars = name.toCharArray();
    int colorIndex = 0;
    String newname = "";
    for (char c : chars) {
      newname = newname + colors.get(colorIndex) + c;
      colorIndex++;
      if (colorIndex >= colors.size()) {
        colorIndex = 0;
      }
    }
    newname = newname + "§f";
    this.setName(p, newname);

    p.sendMessage(designChanged.replace("<name>", this.getName(p)).replace("<design>", "Black And White"));
  }

  /**
   * Applies the name through ChangeName.newName and stores the given string, not getDisplayName,
   * under nick.<uuid>.name, then saves. The design methods use it; the menus and commands write
   * the config themselves.
   */
  public void setName(Player p, String name) {
    ChangeName.newName(p, name);
    getConfig().set("nick." + p.getUniqueId().toString() + ".name", name );
    saveConfig();
  }

  /**
   * Applies a design saved by design create. A missing or empty list logs error07 and sends it to
   * the player, and the name stays as it is.
   */
  public void setCustomDesign(Player p, String design) {
    List<?> designColors = this.getConfig().getList("nick.Design.Custom." + design);
    if (designColors != null && !designColors.isEmpty()) {
      List<String> colors = (List<String>) getConfig().getList("nick.Design.Custom." + design);
      String name = ChatColor.stripColor(this.getName(p));
      char[] chars = name.toCharArray();
      int colorIndex = 0;
      String newname = "";
      for (char c : chars) {
        // <c> is removed from each entry before use, so an entry made from the word char adds
        // nothing in front of its letter.
        newname = newname + colors.get(colorIndex).replace("<c>", "") + c;
        colorIndex++;
        // whitespace does not use up a color
        if (Character.isWhitespace(c)) {
          colorIndex--;
        }
        // Wraps to the first entry after the last. With three entries, the fourth letter that is
        // not a space gets entry 0 again.
        if (colorIndex >= colors.size()) {
          colorIndex = 0;
        }
      }
      newname = newname + "§f";
      this.setName(p, newname);
      // The design name is shown in white.
      p.sendMessage(designChanged.replace("<name>", this.getName(p)).replace("<design>", ChatColor.WHITE + design));
    } else {
      getLogger().info(error07);
      p.sendMessage(error07);
    }
  }

  /**
   * Returns the stored nickname, or the current display name when nick.<uuid>.name is absent. The
   * design methods start from it.
   */
  public String getName(Player p) {
    return getConfig().getString("nick." + p.getUniqueId().toString() + ".name", p.getDisplayName());
  }


    /**
     * Rebuilds all saved-names pages for p from names. It first removes the old pages, then splits
     * names into pages of 45 and stores each under "uuid;<page>". The entries are used as strings.
     */
    public void FillNameInvs(Player p, List names) {
      // The number of old pages to remove comes from maxsavednames: toClear stops at the first
      // count whose 45-name pages cover the limit. A limit of 45 gives 1, so keys ;1 and ;0 are
      // removed; 100 gives 3, removing ;3 down to ;0.
      int maxInvs = getConfig().getInt("nick." + p.getUniqueId().toString() + ".maxsavednames");
      int toClear =0;
      while (toClear * 9 * 5 < maxInvs) {
        toClear++;
      }
      while (toClear >= 0) {
        invens.remove(p.getUniqueId().toString() + ";" + toClear);
        toClear--;
      }
        // 45 names (5 rows) per page
        int needInvs = 0;
          // needInvs is the page count, rounded up: 50 names give 2, 45 give 1, and an empty list
          // gives 0, so no page is built.
          while (needInvs * 9 * 5 < names.size()) {
          needInvs++;
        }
          int totalNames = names.size();
            for (int j=0; j < needInvs; j++) {
              List<String> currnames = new ArrayList<>();
              // Full pages take 45 names each, and the last page takes what remains. With 50
              // names, page 0 gets entries 0 to 44 and page 1 gets entries 45 to 49.
              if (totalNames > (9 * 5)) {
              currnames.addAll(names.subList(j * 9 * 5, (9 * 5) * (j + 1)));
              totalNames = totalNames - (9 * 5);
              } else {
              currnames.addAll(names.subList( j * 9 * 5, names.size()));
              totalNames = totalNames - (9 * 5);
              }
              int slots = currnames.size();
              int rows = 0;
              // rows is rounded up to whole rows of nine, then one row is added for the buttons.
              // 45 names give 54 slots and 5 names give 18.
              while (slots > rows * 9) {
               rows++;
              }
              // one extra row for the navigation items
              rows = rows * 9;
              rows = rows + 9;
              // The title is the configured title plus "§a " and the page number, which is why the
              // click handlers test titles with contains.
              Inventory inv = Bukkit.createInventory(null, rows,
                  getConfig().getString("nick.GUISavenames.DisplayName") + "§a " + j);

              int curslot = 0;
              for (String x : currnames) {
                ItemStack sm = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Names.ItemType")));
                ItemMeta smm = sm.getItemMeta();
                sm.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Names.Damage")));
                sm.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Names.Count")));
                smm.setDisplayName(x);
                sm.setItemMeta(smm);

                // Names fill the slots from 0 in list order.
                inv.setItem(curslot, sm);
                curslot++;
              }

              ItemStack exit = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Exit.ItemType")));
              ItemMeta exitm = exit.getItemMeta();
              exit.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Exit.Damage")));
              exitm.setDisplayName(getConfig().getString("nick.GUISavenames.Items.Exit.DisplayName"));
              exit.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Exit.Count")));
              exit.setItemMeta(exitm);
              // Exit takes the last slot, forward the third slot and back the first slot of the
              // bottom row. On an 18-slot page those are 17, 11 and 9.
              inv.setItem(inv.getSize() - 1, exit);

              ItemStack Forward = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Forward.ItemType")));
              ItemMeta Forwardm = Forward.getItemMeta();
              Forward.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Forward.Damage")));
              Forwardm.setDisplayName(getConfig().getString("nick.GUISavenames.Items.Forward.DisplayName"));
              Forward.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Forward.Count")));
              Forward.setItemMeta(Forwardm);
              inv.setItem(inv.getSize() - 7, Forward);

              ItemStack Back = new ItemStack(Material.getMaterial(getConfig().getString("nick.GUISavenames.Items.Back.ItemType")));
              ItemMeta Backm = Back.getItemMeta();
              Back.setDurability(Short.valueOf(getConfig().getString("nick.GUISavenames.Items.Back.Damage")));
              Backm.setDisplayName(getConfig().getString("nick.GUISavenames.Items.Back.DisplayName"));
              Back.setAmount(Integer.valueOf(getConfig().getString("nick.GUISavenames.Items.Back.Count")));
              Back.setItemMeta(Backm);
              inv.setItem(inv.getSize() - 9, Back);

              // The page replaces any page stored under the same key.
              invens.put(p.getUniqueId().toString() + ";" + j, inv);
            }
          }

    /**
     * Removes p's pages from invens with the same page count rule as FillNameInvs, so a limit of
     * 45 removes keys ;0 and ;1. It is called when the saved-names exit button is pressed.
     */
    public void ClearNameMap(Player p) {
    int maxInvs = getConfig().getInt("nick." + p.getUniqueId().toString() + ".maxsavednames");
    int toClear =0;
    while (toClear * 9 * 5 < maxInvs) {
        toClear++;
      }
      while (toClear > -1) {
        invens.remove(p.getUniqueId().toString() + ";" + toClear);
        toClear--;
      }
    }
}
