// Stand-in (stubs/) for the Bukkit API: the base of a plug-in's main class, with its config and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private static CraftServer loadingServer;
	private static PluginDescriptionFile loadingDescription;
	private static URL loadingDefaults;

	private final CraftServer server;
	private final PluginDescriptionFile description;
	private final File dataFolder;
	private final URL defaults;
	private final Logger logger;
	private FileConfiguration config;

	/** What the server tells the next plug-in it creates: the field initialisers of Main already read the config. */
	public static void prepare(CraftServer server, PluginDescriptionFile description, URL defaults) {
		loadingServer = server;
		loadingDescription = description;
		loadingDefaults = defaults;
	}

	/**
	 * Bukkit's JavaPlugin gets its server and description from its PluginClassLoader; this stub
	 * takes them from the static fields prepare set beforehand.
	 */
	public JavaPlugin() {
		server = loadingServer;
		description = loadingDescription;
		defaults = loadingDefaults;
		dataFolder = new File(server.getRoot(), "plugins/" + description.getName());
		logger = Logger.getLogger(description.getName());
		// Bukkit's PluginLogger passes records to the server's logger; this stub prints them
		// through server.print instead.
		logger.setUseParentHandlers(false);
		for (Handler handler : logger.getHandlers()) {
			logger.removeHandler(handler);
		}
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				server.print("[" + record.getLevel() + "] [" + description.getName() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	@Override
	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	/** plugins/NAME/config.yml, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = FileConfiguration.load(new File(dataFolder, "config.yml"), defaults);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}
}
