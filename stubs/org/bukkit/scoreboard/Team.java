/* Stand-in for the Bukkit API. */
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.OfflinePlayer;

public interface Team {
	
	NameTagVisibility getNameTagVisibility();
	
	void setNameTagVisibility(NameTagVisibility visibility);
	
	void addPlayer(OfflinePlayer player);
	
	boolean removePlayer(OfflinePlayer player);
	
	Set<OfflinePlayer> getPlayers();
	
}
