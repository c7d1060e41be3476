// Stand-in (stubs/) for the Bukkit API: a team with prefix, suffix, name-tag visibility and members.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final Set<Player> players = new HashSet<Player>();
	private String prefix = "";
	private String suffix = "";
	private NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setNameTagVisibility(NameTagVisibility visibility) {
		this.nameTagVisibility = visibility;
	}

	/**
	 * Bukkit also takes the player out of any previous team on the board; this stub only adds.
	 */
	public void addPlayer(Player player) {
		players.add(player);
	}
}
