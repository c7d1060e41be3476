// Stand-in (stubs/) for the Bukkit API: the chat colours the plug-in names.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	GREEN('a'), AQUA('b'), RED('c'), WHITE('f');

	private static final Pattern CODE = Pattern.compile("(?i)§[0-9A-FK-OR]");
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static String stripColor(String input) {
		return input == null ? null : CODE.matcher(input).replaceAll("");
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
