/*
 * Looks up an online player by exact name and sends that player's UUID to any sender. There is no
 * permission check.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ee20.sticore.util.Utils;

/**
 * /uuid <oyuncu>: sends an online player's UUID.
 */
public class UuidKomutu implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only args[0] is used; any further arguments are ignored.
		if (args.length < 1) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&6Kullanım: &c/uuid <oyuncu>");
			return true;
		}
		// Offline names aren't found here and get the not-online message instead.
		Player target = Bukkit.getPlayerExact(args[0]);
		if (target == null)
			Utils.sendMessage(sender, Utils.getPrefix() + "&c" + args[0] + " &6isimli oyuncu çevrimiçi değil.");
		else
			Utils.sendMessage(sender, Utils.getPrefix() + "&c" + target.getName() + " &6isimli oyuncunun uuid'si: &c" + target.getUniqueId());
		return true;
	}
}
