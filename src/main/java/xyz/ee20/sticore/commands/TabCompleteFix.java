/*
 * Maps /? to the plugin's help output and returns no tab completions. This keeps command and
 * plugin names from being listed through it.
 */
package xyz.ee20.sticore.commands;

import java.util.Collections;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;

import xyz.ee20.sticore.Main;

/**
 * /? shows the plugin's own /help instead of the server's list of commands and plugins, and
 * completes nothing.
 */
public class TabCompleteFix implements TabExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A fresh YardimKomutu is built on every call, so /? sends the same Yardım lines as /help.
		return new YardimKomutu(Main.getPlugin()).onCommand(sender, cmd, label, args);
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		// An empty list means the client is offered no completions.
		return Collections.emptyList();
	}
}
