/*
 * Replaces /say for holders of "sticore.admin": the "SayFormatı" text is prefixed, each argument
 * is appended followed by one space, and & colour codes become § before the line is broadcast to
 * everyone.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class OzelSayKomutu implements CommandExecutor {

	Main plugin;

	public OzelSayKomutu(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("say") && args.length > 0 && sender.hasPermission("sticore.admin")) {
			String msg = plugin.getConfig().getString("SayFormatı");
			for(int i = 0; i < args.length; i++) {
				msg += args[i];
				msg+= " ";
			}
			// Converts & followed by any letter or digit, so "&aHi" becomes "§aHi"; the trailing
			// space from the loop stays in the broadcast.
			msg = msg.replaceAll("&([a-zA-Z0-9])", "§$1");
			plugin.getServer().broadcastMessage(msg);
		} else if (cmd.getName().equalsIgnoreCase("say") && args.length == 0 && sender.hasPermission("sticore.admin")) {
			sender.sendMessage(Utils.getPrefix() + ChatColor.GOLD + "Bir mesaj girmelisiniz.");
		} else {
			// Reached both when permission is missing and when the executor is run for a command
			// name other than "say".
			sender.sendMessage(Utils.getPrefix() + ChatColor.RED + "İzniniz yok.");
		}
		return true;
	}

}
