// Stand-in (stubs/) for the Bukkit API: when a team's name tags show.
package org.bukkit.scoreboard;

public enum NameTagVisibility {
	ALWAYS
}
