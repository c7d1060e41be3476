package me.Pelmefen.NickNamePlus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.Pelmefen.NickNamePlus.Utils.ChangeName;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	static Main instance;
	public static HashMap<Player, String> names = new HashMap<Player, String>();

	@Override
	public void onEnable() {
		instance = this;
		getLogger().info("NickNamePlus Version [" + Bukkit.getPluginManager().getPlugin("NickNamePlus").getDescription().getVersion() + "] gestartet");
		loadConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}

	public static Main getInstance() {
		return instance;
	}

	@Override
	public void onDisable() {
		getLogger().info("NickNamePlus Version [" + Bukkit.getPluginManager().getPlugin("NickNamePlus").getDescription().getVersion() + "] beendet");
	}

	public void loadConfig() {
		this.getConfig().options().configuration();
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	public boolean usePrefix = getConfig().getBoolean("config.usePrefix");
	public boolean useSuffix = getConfig().getBoolean("config.useSuffix");
	public String nnu = getConfig().getString("nick.Design.DesignChanged");
	public String error01 = getConfig().getString("errors.error01").replace("\\&", "§");
	public String error02 = getConfig().getString("errors.error02").replace("\\&", "§");
	public String error03 = getConfig().getString("errors.error03").replace("\\&", "§");
	public String error04 = getConfig().getString("errors.error04").replace("\\&", "§");
	public String error05 = getConfig().getString("errors.error05").replace("\\&", "§");
	public String error06 = getConfig().getString("errors.error06").replace("\\&", "§");
	public String error07 = getConfig().getString("errors.error07").replace("\\&", "§");
	public String error08 = getConfig().getString("errors.error08").replace("\\&", "§");
	public String prefixbt = getConfig().getString("config.prefixfu").replace("\\&", "§");
	public String changename = getConfig().getString("config.namechange");
	public String dcr = getConfig().getString("nick.Design.DesignRemoved");
	Map<String, Inventory> invens = new HashMap<String, Inventory>();
	Map<String, Integer> PlayerInventSite = new HashMap<String, Integer>();

	@SuppressWarnings({ "unchecked" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = null;
		if (sender instanceof Player) {
			p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("storenames")) {
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("save")) {
						p.sendMessage("Storing...");
						List<String> name = (List<String>) getConfig().getList("nick." + p.getUniqueId().toString() + ".savednames");
						FillNameInvs(p, name);
						p.sendMessage("Stored");
					} else {
						p.sendMessage(error01);
					}
				} else if (args.length == 2) {
					if (args[0].equalsIgnoreCase("get")) {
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
						setCustomDesign(p, args[1]);
					} else if (args[0].equalsIgnoreCase("delete")) {
						getConfig().set("nick.Design.Custom." + args[1], null);
						saveConfig();
						p.sendMessage(dcr.replace("<design>", args[1]));
					}
				} else if (args.length == 3) {
					if (args[0].equalsIgnoreCase("create")) {
						List<String> design = new ArrayList<String>();
						String input = args[2].replace("\\&", "§").replace("\\_", " ").replace("dark_red", "§4").replace("red", "§c").replace("gold", "§6").replace("yellow", "§e").replace("dark_green", "§2").replace("green", "§a").replace("aqua", "§b").replace("dark_aqua", "§3").replace("dark_blue", "§1").replace("blue", "§9").replace("light_purple", "§d").replace("dark_purple", "§5").replace("white", "§f").replace("dark_gray", "§8").replace("gray", "§7").replace("black", "§0").replace("char", "<c>");
						String[] inputSnips = input.split(";");
						for (String x : inputSnips) {
							design.add(x);
						}
						getConfig().addDefault("nick.Design.Custom." + args[1], design);
						saveConfig();
						List<String> rcs = (List<String>) getConfig().getList("nick.Design.Custom." + args[1]);
						String name = ChatColor.stripColor(getName(p));
						char[] chars = name.toCharArray();
						int rcIndex = 0;
						String nn = "";
						for (char c : chars) {
							nn = nn + rcs.get(rcIndex).replace("<c>", "") + c;
							rcIndex++;
							if (Character.isWhitespace(c)) {
								rcIndex--;
							}
							if (rcIndex >= rcs.size()) {
								rcIndex = 0;
							}

						}
						nn += "§f";
						p.sendMessage("Design " + args[1] + " : " + nn);
					}
				} else {
					p.sendMessage(error01);
				}
			}
			if (cmd.getName().equalsIgnoreCase("nick")) {
				if (p.hasPermission("NNP.nick")) {
					if (args.length > 0 && args.length < 6) {
						if (args[0].equalsIgnoreCase("set")) {
							if (args.length == 2) {
								if (p.hasPermission("NNP.nick.set")) {
									ChangeName.newName(p, args[1]);
									p.sendMessage(prefixbt + "§aDu wirst nun als " + "§f" + p.getDisplayName() + " §aangezeigt");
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
								if (p.hasPermission("NNP.nick.other") && p.hasPermission("NNP.nick.set")) {
									Player tp = Bukkit.getPlayer(args[2]);
									ChangeName.newName(tp, args[1]);
									if (getConfig().contains("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name")) {
										getConfig().set("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
										saveConfig();
									} else {
										getConfig().addDefault("nick." + Bukkit.getPlayer(args[2]).getUniqueId().toString() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
										saveConfig();
									}
									p.sendMessage(prefixbt + "§b" + args[2] + " wird nun als " + "§b" + tp.getDisplayName() + " §bangezeigt");
									tp.sendMessage(prefixbt + "§b" + "Du wirst nun als " + tp.getDisplayName() + " §bangezeigt");
								} else {
									p.sendMessage(error02);
								}
							} else {
								p.sendMessage(error01);
							}
						} else if (args[0].equalsIgnoreCase("color")) {
							if (p.hasPermission("NNP.nickcolor")) {
								if (args.length == 2) {
									String name = ChatColor.stripColor(p.getDisplayName());
									String color = args[1].replaceAll("\\&", "§");
									ChangeName.newName(p, color + name + "§f");
									p.sendMessage(prefixbt + "§aDu wirst nun als " + "§b" + p.getDisplayName() + " §aangezeigt");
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
									if (p.hasPermission("NNP.nick.other") && p.hasPermission("NNP.nick.color")) {
										Player tp = Bukkit.getPlayer(args[2]);
										String name = ChatColor.stripColor(tp.getDisplayName());
										String color = args[1].replaceAll("\\&", "§");
										ChangeName.newName(tp, color + name + "§f");
										if (getConfig().contains("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name")) {
											getConfig().set("nick." + Bukkit.getPlayer(args[2]).getUniqueId() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
											saveConfig();
										} else {
											getConfig().addDefault("nick." + Bukkit.getPlayer(args[2]).getUniqueId().toString() + ".name", Bukkit.getPlayer(args[2]).getDisplayName());
											saveConfig();
										}
										p.sendMessage(prefixbt + "§b" + args[2] + " wird nun als " + "§b" + tp.getDisplayName() + " §bangezeigt");
										tp.sendMessage(prefixbt + "§b" + "Du wirst nun als " + tp.getDisplayName() + " §bangezeigt");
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
								if (args.length >= 3 && args[1].equalsIgnoreCase("autonick")) {
									if (args[2].equalsIgnoreCase("true") || args[2].equalsIgnoreCase("false")) {
										if (args.length == 3) {
											if (p.hasPermission("NNP.nick.option.autonick")) {
												if (args[2].equalsIgnoreCase("true")) {
													if (getConfig().contains("nick." + p.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + p.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													} else {
														getConfig().addDefault("nick." + p.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													}
												} else if (args[2].equalsIgnoreCase("false")) {
													if (getConfig().contains("nick." + p.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + p.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
													} else {
														getConfig().addDefault("nick." + p.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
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
												if (args[2].equalsIgnoreCase("true")) {
													if (getConfig().contains("nick." + tp.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + tp.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " aktiviert");
														tp.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													} else {
														getConfig().addDefault("nick." + tp.getUniqueId() + ".autonick", "true");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " aktiviert");
														tp.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde aktiviert");
													}
												} else if (args[2].equalsIgnoreCase("false")) {
													if (getConfig().contains("nick." + tp.getUniqueId() + ".autonick")) {
														getConfig().set("nick." + tp.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " deaktiviert");
														tp.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
													} else {
														getConfig().addDefault("nick." + tp.getUniqueId() + ".autonick", "false");
														saveConfig();
														p.sendMessage(prefixbt + ChatColor.AQUA + "Die Option Autonick wurde für " + args[3] + ChatColor.AQUA + " deaktiviert");
														tp.sendMessage(prefixbt + ChatColor.AQUA + "Die option Autonick wurde deaktiviert");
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
			if (cmd.getName().equalsIgnoreCase("readconfig")) {
				if (p.isOp() && p.hasPermission("NNP.nick.readconfig")) {
					if (args.length == 1) {
						String prefu = getConfig().getString("config.prefixfu").replace("\\&", "§");
						String msg = getConfig().getString(args[0]);
						p.sendMessage(prefu + msg);
					} else {
						p.sendMessage(ChatColor.RED + "Zu Wenig oder viele Argumente");
					}
				}
			}
			if (cmd.getName().equalsIgnoreCase("setconfig")) {
				if (p.isOp() && p.hasPermission("NNP.nick.setconfig")) {
					if (args.length == 2) {
						String prefu = getConfig().getString("config.prefixfu").replace("\\&", "§");
						String confp = args[0];
						String conf = args[1].replace("\\_", " ").replace("\\&", "§");
						getConfig().set(confp, conf);
						saveConfig();
						p.sendMessage(prefu + ChatColor.AQUA + "Der Pfad " + ChatColor.GREEN + confp + ChatColor.AQUA + " wurde auf den Wert " + ChatColor.GREEN + conf + ChatColor.AQUA + " gesetzt");
					} else {
						p.sendMessage(ChatColor.RED + "Zu Wenig oder viele Argumente");
					}
				}
			}
			if (cmd.getName().equalsIgnoreCase("addconfig")) {
				if (p.isOp() && p.hasPermission("NNP.nick.addconfig")) {
					if (args.length == 2) {
						String prefu = getConfig().getString("config.prefixfu").replace("\\&", "§");
						String confp = args[0];
						String conf = args[1].replace("\\_", " ").replace("\\&", "§");
						getConfig().addDefault(confp, conf);
						saveConfig();
						p.sendMessage(prefu + ChatColor.AQUA + "Der Pfad " + ChatColor.GREEN + confp + ChatColor.AQUA + " mit dem Wert " + ChatColor.GREEN + conf + ChatColor.AQUA + " wurde erfolgreich erstellt");
					} else {
						p.sendMessage(ChatColor.RED + "Zu Wenig oder viele Argumente");
					}
				}
			}
		}
		return false;
	}

}
