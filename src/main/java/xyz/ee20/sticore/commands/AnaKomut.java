/*
 * Handles the plugin's base command and its tab completion, choosing a sub-command by the first
 * argument, matched case-insensitively: "yenile" reloads the configuration, "versiyon" prints the
 * plugin version from its description, and "yardim" lists the plugin's commands. With no argument
 * the sender is pointed to the help sub-command, an unrecognised argument gets no reply, and a
 * sender without the base permission gets only a credits line with the version.
 */
package xyz.ee20.sticore.commands;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.event.Listener;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.antilag.IsikGuncellemesiLagi;
import xyz.ee20.sticore.util.Utils;

public class AnaKomut implements TabExecutor, Listener {

	Main plugin;
	
	public AnaKomut(Main plugin) {
		this.plugin = plugin;
	}
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("sticore.base")) {
			if(args.length > 0) {
				if(args[0].equalsIgnoreCase("yenile")) {
					// The path is relative to the server's working directory, so this check
					// assumes the server runs from its own root folder.
					File c = new File("plugins/STICore/config.yml");
					if(!c.exists()) {
						Utils.sendMessage(sender, Utils.getPrefix() + "&aYapılandırma dosyası bulunamadı! Yeniden oluşturuluyor...");
						// Writes the bundled default config.yml; it comes before reloadConfig so
						// the reload reads the newly created file rather than failing to find one.
						Main.getPlugin().saveDefaultConfig();
					}
					plugin.reloadConfig();
					// Runs after reloadConfig, so anything this module reads from the
					// configuration reflects the reloaded values.
					IsikGuncellemesiLagi.reload();
					Utils.sendMessage(sender, Utils.getPrefix() + "&aYapılandırma dosyası başarıyla yeniden yüklendi.");
				}
				else if(args[0].equalsIgnoreCase("versiyon")) {
					Utils.sendMessage(sender, Utils.getPrefix() + "&6Versiyon &r&c" + plugin.getDescription().getVersion());
				}
				else if(args[0].equalsIgnoreCase("yardim")) {
					Utils.sendMessage(sender, Utils.getPrefix() + "&1---&r " + Utils.getPrefix() + "&r&4 sampleauthor tarafından yapıldı&r&6 Yardım &r&1---");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /sti yenile |&r&e Yapılandırma dosyasını yeniden yükler.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /sti versiyon |&r&e Plugin sürümünü gösterir.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /sti yardim |&r&e Bu sayfayı gösterir.");			
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /world <end | dünya | nether> |&r&e Dünyalar arasında geçiş yapmanızı sağlar.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /envanter <ec | inv> |&r&e Oyuncuların ender sandıklarını ve envanterlerini görüntülemenizi sağlar.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /uuid <oyuncuİsmi> | &r&e Belirttiğiniz oyuncu adının uuid'sini verir.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /bed veya /yatak |&r&e Bir yatağa yatıp yatmadığınızı söyler.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /hiz <0-1.0> |&r&e Uçma hızınızı ayarlar. 0.32 ayarlamanız tavsiye edilir.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /uptime |&r&e Sunucunun ne kadar süredir açık olduğunu gösterir.");
					Utils.sendMessage(sender, Utils.getPrefix() + "&6 /baglantimesajlari |&r&e Bağlantı mesajlarını açıp kapatmanızı sağlar.");
				}
			}
			else {
				Utils.sendMessage(sender, Utils.getPrefix() + "&6Lütfen yardım almak için &r&c/sti yardim&r&6 komutunu kullanın.");
			}
		} else {
			Utils.sendMessage(sender, Utils.getPrefix() + "&6Bu sunucu&r "+ Utils.getPrefix() +"&4by sampleauthor &6Versiyon&r&c " + plugin.getDescription().getVersion() + "&r&6 kullanıyor. https://github.com/sampleauthor/STICore");
		}
		// Always returning true tells Bukkit the command was handled, so it never prints the usage
		// text from plugin.yml, even for unknown sub-commands.
		return true;
	}
	@Override
	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if (args.length > 0) {
			// The same three sub-commands are offered at every argument position and are not
			// filtered by what the player has already typed.
			return Arrays.asList("yenile", "versiyon", "yardim");
		}
		// Returning null lets Bukkit fall back to its default completion, which suggests online
		// player names.
		return null;
	}

}
