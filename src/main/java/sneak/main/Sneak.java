/*
 * Plugin entry point. On enable it registers the sneak executor, rebuilds SneakBoard's name list
 * from an existing team, and makes sure the message file exists. Every message lookup reloads that
 * file from disk, so edited texts apply on the next message. Lookups add the prefix message unless
 * the clean form is used, then turn '&' colour codes into chat colours.
 */
package sneak.main;

import java.io.File;
import java.io.IOException;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import sneak.board.SneakBoard;
import sneak.command.SneakCommand;
import sneak.enums.SneakMessage;

public class Sneak extends JavaPlugin {
	
	
	@Override
	public void onEnable() {
		Bukkit.getPluginCommand("sneak").setExecutor(new SneakCommand());
		assignSneakStatus();
		getDataFolder().mkdir();
		customConfiguration();
	}
	
	
	@SuppressWarnings("deprecation")
	private void assignSneakStatus() {
		Scoreboard scoreboard = Bukkit.getScoreboardManager().getMainScoreboard();
		Team sneaked = scoreboard.getTeam("sneak_players");
		if (sneaked != null) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				// Both online and offline players are checked, so team members who are not online
				// are restored too. Names already in the list are skipped.
				if (sneaked.getPlayers().contains(p)) {
					if (!SneakBoard.sneak_player.contains(p.getName())) SneakBoard.sneak_player.add(p.getName());
				}
			}
			for (OfflinePlayer p : Bukkit.getOfflinePlayers()) {
				if (sneaked.getPlayers().contains(p)) {
					if (!SneakBoard.sneak_player.contains(p.getName())) SneakBoard.sneak_player.add(p.getName());
				}
			}
		}
	}
	
	
	private static FileConfiguration customConfiguration() {
		// The file is named "config" with no extension. It sits in the data folder that onEnable
		// creates beforehand.
		File file = new File(getPlugin(Sneak.class).getDataFolder() + "/config");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// Defaults are written only when the file is new. An existing file missing a key makes
			// getString return null, which is joined into the text as "null".
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);
			for (SneakMessage message : SneakMessage.values()) {
				config.set(message.getPath(), message.getText());
			}
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return YamlConfiguration.loadConfiguration(file);
	}
	
	
	public static String getMessage(SneakMessage message) {
		FileConfiguration config = customConfiguration();
		return ChatColor.translateAlternateColorCodes('&', config.getString(SneakMessage.SNEAK_PREFIX.getPath()) + config.getString(message.getPath()));
	}
	
	
	public static String getMessage(SneakMessage message, String parameter, String replacement) {
		FileConfiguration config = customConfiguration();
		String msg = ChatColor.translateAlternateColorCodes('&', config.getString(SneakMessage.SNEAK_PREFIX.getPath()) + config.getString(message.getPath()));
		// replaceAll reads the parameter as a regular expression and gives '$' and '\' special
		// meaning in the replacement. For example, prefix "&eSneak> " plus "&7%usage" with usage
		// "/sneak toggle" gives the coloured "Sneak> /sneak toggle".
		return msg.replaceAll(parameter, replacement);
	}
	
	
	/**
	 * Same lookup and colour translation as getMessage, but without the prefix.
	 */
	public static String getCleanMessage(SneakMessage message) {
		FileConfiguration config = customConfiguration();
		return ChatColor.translateAlternateColorCodes('&', config.getString(message.getPath()));
	}
	
	
}
