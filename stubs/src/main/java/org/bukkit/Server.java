// Stand-in (stubs/) for the Bukkit API: what the plug-in reaches of the server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	PluginManager getPluginManager();

	Player getPlayer(String name);

	Collection<? extends Player> getOnlinePlayers();

	ScoreboardManager getScoreboardManager();
}
