/*
 * Tracks which players have sneaking on through two records updated together: membership in a
 * main-scoreboard team whose name tags are hidden, and a static list of player names. setSneaked
 * changes both records and then tells the player the new state from the configured messages.
 */
package sneak.board;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import sneak.enums.SneakMessage;
import sneak.main.Sneak;

public class SneakBoard {
	
	
	/**
	 * Adding the same name twice leaves two copies, and removing a name drops only the first copy.
	 */
	public static ArrayList<String> sneak_player = new ArrayList<String>();
	
	
	@SuppressWarnings("deprecation")
	public static void setSneaked(Player p, boolean value) {
		Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
		Team sneaked = scoreboard.getTeam("sneak_players");
		// The team is created on first use, and its name-tag visibility is set again on every
		// call.
		if (sneaked == null) sneaked = scoreboard.registerNewTeam("sneak_players");
		sneaked.setNameTagVisibility(NameTagVisibility.NEVER);
		if (value) {
			sneaked.addPlayer(p);
			sneak_player.add(p.getName());
			p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_ENABLED));
		} else {
			sneaked.removePlayer(p);
			sneak_player.remove(p.getName());
			p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_DISABLED));
		}
	}
	
	
}
