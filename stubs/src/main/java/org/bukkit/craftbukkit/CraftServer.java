// Stand-in (stubs/) for the Minecraft server: loads plug-ins from their plugin.yml, joins players of
// its version (v1_8_R3 or v1_9_R1), runs their commands and prints all it shows them.
package org.bukkit.craftbukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.entity.BasePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;

public class CraftServer implements Server {

	private final File root;
	private final String version;
	private final PluginManager pluginManager = new PluginManager(this);
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<BasePlayer> players = new CopyOnWriteArrayList<BasePlayer>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final Map<String, JavaPlugin> commands = new HashMap<String, JavaPlugin>();
	private final List<String> printed = Collections.synchronizedList(new ArrayList<String>());
	private int nextEntityId = 1;

	/** root is the working folder, which holds plugins/; version is v1_8_R3 or v1_9_R1. */
	public CraftServer(File root, String version) {
		this.root = root;
		this.version = version;
		Bukkit.setServer(this);
	}

	public File getRoot() {
		return root;
	}

	/** Reads plugin.yml from the jar (or class folder), creates its main class and enables it. */
	public JavaPlugin loadPlugin(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin.prepare(this, description, loader.findResource("config.yml"));
		JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
		pluginManager.addPlugin(plugin);
		plugins.add(plugin);
		for (String command : description.getCommands()) {
			commands.put(command.toLowerCase(), plugin);
		}
		plugin.onEnable();
		return plugin;
	}

	/** A CraftPlayer of the server's version joins; its join message shows after the event. */
	public BasePlayer join(String name, boolean op) {
		BasePlayer player = "v1_9_R1".equals(version)
				? new org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer(this, name, op, nextEntityId++)
				: new org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer(this, name, op, nextEntityId++);
		players.add(player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		if (event.getJoinMessage() != null) {
			for (BasePlayer online : players) {
				online.sendMessage(event.getJoinMessage());
			}
		}
		return player;
	}

	public void quit(BasePlayer player) {
		players.remove(player);
		player.setOnline(false);
		print(player.getName() + " left the game");
	}

	/** "/label args" typed by the player reaches the plug-in that declares the command. */
	public void dispatch(BasePlayer sender, String line) {
		String[] words = line.trim().substring(1).split(" +");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable t) {
			print("[SEVERE] Unhandled exception executing command '" + words[0] + "' in plugin " + plugin.getDescription().getName() + ": " + t);
			t.printStackTrace(System.out);
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		for (BasePlayer player : players) {
			player.setOnline(false);
		}
		players.clear();
	}

	/** Prints a line to standard output and keeps it, so tests can read what was shown. */
	public void print(String line) {
		synchronized (printed) {
			System.out.println(line);
			printed.add(line);
		}
	}

	public List<String> getPrinted() {
		synchronized (printed) {
			return new ArrayList<String>(printed);
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public BasePlayer getPlayer(String name) {
		for (BasePlayer player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}
}
