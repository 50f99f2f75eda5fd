/*
 * Sends the configured Yardım lines to the sender. TabCompleteFix also calls it for /?.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

/**
 * /help: sends each line of the Yardım list.
 */
public class YardimKomutu implements CommandExecutor {

	Main plugin;

	public YardimKomutu(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Each line is sent through Utils.sendMessage on its own. A missing or empty Yardım list
		// sends nothing.
		for (String line : plugin.getConfig().getStringList("Yardım"))
			Utils.sendMessage(sender, line);
		return true;
	}
}
