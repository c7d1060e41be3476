// Stand-in (stubs/) for the Bukkit API: the options of a config.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private final FileConfiguration configuration;
	private boolean copyDefaults;

	FileConfigurationOptions(FileConfiguration configuration) {
		this.configuration = configuration;
	}

	public FileConfiguration configuration() {
		return configuration;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
