/*
 * Handles the sneak command for players. "toggle" flips the player's state and "state" reports it.
 * Both decide from whether the player's name is in SneakBoard's list.
 */
package sneak.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import sneak.board.SneakBoard;
import sneak.enums.SneakMessage;
import sneak.main.Sneak;

public class SneakCommand implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Console senders and other command names return false. Any player input returns true, so
		// that wrong arguments get the configured usage message rather than Bukkit's own.
		if (cmd.getName().equalsIgnoreCase("sneak") && sender instanceof Player) {
			Player p = (Player) sender;
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("toggle")) {
					toggle(p);
				} else if (args[0].equalsIgnoreCase("state")) {
					state(p);
				} else {
					p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_COMMAND_WRONG_USAGE, "%usage", cmd.getUsage()));
				}
			} else {
				p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_COMMAND_WRONG_USAGE, "%usage", cmd.getUsage()));
			}
			return true;
		}
		
		return false;
	}
	
	
	private void toggle(Player p) {
		// For example, a player already in the list is turned off, removed from the team and told
		// sneaking is disabled.
		if (SneakBoard.sneak_player.contains(p.getName())) SneakBoard.setSneaked(p, false);
		else SneakBoard.setSneaked(p, true);
	}
	
	
	private void state(Player p) {
		if (SneakBoard.sneak_player.contains(p.getName())) p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_STATE_ENABLED));
		else p.sendMessage(Sneak.getMessage(SneakMessage.SNEAK_STATE_DISABLED));
	}
	
	
}
