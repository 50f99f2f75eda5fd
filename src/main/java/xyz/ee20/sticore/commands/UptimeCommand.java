/*
 * Reports how long the server has run by subtracting Main.startTime from the current time in
 * milliseconds and formatting the difference with Utils.getFormattedInterval; it has no permission
 * check.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class UptimeCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Utils.sendMessage(sender, "&6Bu sunucu&r&c "+ Utils.getFormattedInterval(System.currentTimeMillis() - Main.startTime) + "&r&6 süredir açık");
		return true;
	}
}
