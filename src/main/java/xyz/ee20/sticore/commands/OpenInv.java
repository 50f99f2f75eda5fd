/*
 * Opens another online player's ender chest or inventory for an admin player. The checks run in
 * order: permission, then a player sender, then two arguments whose first is ec or inv. Only the
 * first failure is reported. The command always returns true, so the server never prints its own
 * usage.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ee20.sticore.util.Utils;

/**
 * /envanter <ec | inv> <oyuncu>: opens an online player's ender chest or inventory for the sender.
 */
public class OpenInv implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("sticore.admin")) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&cİzniniz yok.");
		} else if (!(sender instanceof Player)) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&cBu komutu sadece oyuncular kullanabilir.");
		} else if (args.length < 2 || !(args[0].equalsIgnoreCase("ec") || args[0].equalsIgnoreCase("inv"))) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&6Kullanım: &c/envanter <ec | inv> <oyuncu>");
		} else {
			// getPlayerExact needs the full name rather than a prefix, and it finds only online
			// players.
			Player target = Bukkit.getPlayerExact(args[1]);
			if (target == null)
				Utils.sendMessage(sender, Utils.getPrefix() + "&c" + args[1] + " &6isimli oyuncu çevrimiçi değil.");
			else
				((Player) sender).openInventory(args[0].equalsIgnoreCase("ec") ? target.getEnderChest() : target.getInventory());
		}
		return true;
	}
}
