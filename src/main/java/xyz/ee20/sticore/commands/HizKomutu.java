/*
 * Parses the first argument as a float, checks that it lies in the range 0 to 1, and applies it as
 * the player's fly speed. Console senders and out-of-range or unreadable values get a message
 * instead.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ee20.sticore.util.Utils;

/**
 * /hiz <0-1.0>: sets the sender's fly speed.
 */
public class HizKomutu implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&cBu komutu sadece oyuncular kullanabilir.");
			return true;
		}
		float hiz;
		try {
			hiz = Float.parseFloat(args[0]);
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			// -1 marks a missing or unparsable argument, so the range test below rejects it with
			// the hint.
			hiz = -1;
		}
		// The negated range test also refuses NaN.
		if (!(hiz >= 0 && hiz <= 1)) {
			Utils.sendMessage(sender, Utils.getPrefix() + "&6Lütfen &c0 &6ile &c1.0 &6arasında bir hız girin. &e(Tavsiye: 0.32)");
			return true;
		}
		((Player) sender).setFlySpeed(hiz);
		Utils.sendMessage(sender, Utils.getPrefix() + "&6Uçma hızınız &c" + hiz + " &6olarak ayarlandı.");
		return true;
	}
}
