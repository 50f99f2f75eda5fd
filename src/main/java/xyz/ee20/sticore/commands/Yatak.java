/*
 * Tells a player where their bed spawn is, using block coordinates, or that none is set. Messages
 * are in Turkish when the client locale starts with "tr" and in English otherwise, and the Turkish
 * reply adds a joke line. Console senders get an error, since only a Player has a bed spawn.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ee20.sticore.util.Utils;

public class Yatak implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player player = (Player) sender;
			// Read once up front; the null test below decides whether this value is used for the
			// coordinates.
			Location bedLocation = player.getBedSpawnLocation();
			if (Bukkit.getOnlinePlayers().contains(player)) {
				if (player.getBedSpawnLocation() == null) {
					// Locale strings such as "tr_tr" select Turkish; every other locale falls
					// through to English.
					if (player.getLocale().startsWith("tr")) {
						Utils.sendMessage(player, "&4Yatak spawnpoint'iniz bulunmuyor.");
					} else {
						Utils.sendMessage(player, "&4You don't have any bed set.");
					}
				} else {
					if (player.getLocale().startsWith("tr")) {
						Utils.sendMessage(player, "&6Bir yatağa yatmışsınız!");
						// Block coordinates are whole numbers, so a bed at x=10.7 is shown as 10.
						Utils.sendMessage(player, "&6Koordinatları (XYZ) : "
								+ ChatColor.AQUA.toString() + bedLocation.getBlockX() + " / "
								+ bedLocation.getBlockY() + " / " + bedLocation.getBlockZ());
						Utils.sendMessage(player, "&6Aman bedtrap yemeyin ha :D");
					} else {
						Utils.sendMessage(player, "&6Found a bed set!");
						Utils.sendMessage(player, "&6Coordinates (XYZ) : "
								+ ChatColor.AQUA.toString() + bedLocation.getBlockX() + " / "
								+ bedLocation.getBlockY() + " / " + bedLocation.getBlockZ());
					}
				}
			}
		} else {
			sender.sendMessage(ChatColor.RED + "Konsolun nereye yattığına bakamazsın :D");
		}
		return true;
	}

}
