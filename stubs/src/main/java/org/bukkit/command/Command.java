// Stand-in (stubs/) for the Bukkit API: a command that a plugin.yml declares.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
