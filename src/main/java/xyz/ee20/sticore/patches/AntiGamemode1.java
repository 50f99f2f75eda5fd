/*
 * Strips operator status from players whose UUID is not listed under BeyazListe, checked whenever
 * they run a command or click in an inventory, and only while GamemodeVeOPKontrolEt is on. With
 * Gamemode0VeDeOPZorla also on, the command path punishes any unlisted op and the click path
 * punishes any unlisted creative player: inventory cleared, survival mode set, kick, inventory
 * closed and health set to zero.
 */
package xyz.ee20.sticore.patches;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class AntiGamemode1 implements Listener {
	Main plugin;

	public AntiGamemode1(Main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event) {
		Player player = event.getPlayer();
		int acilsin = 0;
		if (plugin.getConfig().getBoolean("GamemodeVeOPKontrolEt")) {
			for (String liste : plugin.getConfig().getStringList("BeyazListe")) {
				// A match on any entry sets the flag; the loop does not stop early.
				if (liste.equals(player.getUniqueId().toString())) {
					acilsin = 1;
				}
			}
			if (player.isOp() && acilsin == 0
					&& plugin.getConfigBoolean("Gamemode0VeDeOPZorla")) {
				player.setOp(false);
				player.getInventory().clear();
				player.setGameMode(GameMode.SURVIVAL);
				Utils.kickPlayer(player, Utils.getPrefix() + "&6AntiBackdoor by ExampleDev :)");
				player.closeInventory();
				player.setHealth(0);
			}
		}
	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		if (plugin.getConfig().getBoolean("GamemodeVeOPKontrolEt")) {
			int acilsin = 0;
			for (String liste : plugin.getConfig().getStringList("BeyazListe")) {
				if (liste.equals(e.getWhoClicked().getUniqueId().toString())) {
					acilsin = 1;
				}
			}
			// Unlike the command path, de-opping here does not depend on Gamemode0VeDeOPZorla.
			if (player.isOp() && acilsin == 0) {
				player.setOp(false);
			}
			if (acilsin == 0 && player.getGameMode() == GameMode.CREATIVE
					&& plugin.getConfigBoolean("Gamemode0VeDeOPZorla")) {
				player.getInventory().clear();
				player.setGameMode(GameMode.SURVIVAL);
				Utils.kickPlayer(player, Utils.getPrefix() + "&6AntiBackdoor by ExampleDev :)");
				player.closeInventory();
				player.setHealth(0);
				if (player.isOp()) {
					player.setOp(false);
				}

			}
		}
	}

}
