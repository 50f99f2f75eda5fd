/*
 * Teleports an admin player to the spawn of one of three related worlds. The chosen argument picks
 * a suffix, which is added to the configured base world name. A sender without sticore.admin is
 * refused before the arguments are read.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

/**
 * /world <end | dünya | nether>: takes the sender to the spawn of World-name, World-name_nether or
 * World-name_the_end.
 */
public class DunyaDegistirici implements CommandExecutor {

	Main plugin;

	public DunyaDegistirici(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("sticore.admin")) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&cİzniniz yok.");
			return true;
		}
		String suffix = null;
		// suffix stays null for a console sender, for a wrong number of arguments or for an
		// unknown word. All of these end at the usage message.
		if (args.length == 1 && sender instanceof Player) {
			// The argument is lowercased, so END and End also match.
			switch (args[0].toLowerCase()) {
				case "end":
					suffix = "_the_end";
					break;
				case "dünya":
					suffix = "";
					break;
				case "nether":
					suffix = "_nether";
					break;
			}
		}
		if (suffix == null) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&6Kullanım: &c/world <end | dünya | nether>");
			return true;
		}
		((Player) sender).teleport(Bukkit.getWorld(plugin.getConfig().getString("World-name") + suffix).getSpawnLocation());
		return true;
	}
}
