package xyz.ee20.sticore.patches;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.SecondPassEvent;
import xyz.ee20.sticore.util.Utils;

/**
 * Cancels right-clicks with map items once a player's interaction count reaches the threshold
 * (default 7) within a second.
 */
public class HaritaDoldurma implements Listener {
	HashMap<Player, Integer> ihlal = new HashMap<>();
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteractEvent(PlayerInteractEvent e) {
			// The count rises on every interact event of any kind, before the item and action
			// filters, keyed by the Player object, and is cleared once a second.
			Player p = e.getPlayer();
			if (ihlal.containsKey(p)) {
				ihlal.replace(p, ihlal.get(p)+1);
			} else {
				ihlal.put(p, 1);
			}
			if (e.getItem() == null) return;
			
			Action action = e.getAction();

			// Empty branch: nothing happens unless this is a right click with a map-named item and
			// the feature is enabled (default true).
			if ((!(action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK)) ||
					e.getItem() == null ||
					!(e.getItem().getType().toString().toLowerCase().contains("map")) ||
					Main.getPlugin().getConfig().getBoolean("HaritaSpamPatcher.Etkin", true) == false) {
			} else {
				int esik = Main.getPlugin().getConfig().getInt("HaritaSpamPatcher.Harita-Spam-Eşiği", 7);
				if (ihlal.get(p) >= esik) {
					e.setCancelled(true);
					Utils.sendMessage(p, Utils.getPrefix() + "&cÇok fazla harita doldurdunuz! Lütfen daha sonra tekrar deneyin..");
				}
				
			}
	}

	@EventHandler
	public void onSecond(SecondPassEvent e) {
		// SecondPassEvent fires off the server thread, so the clear runs on the server.
		Bukkit.getScheduler().runTask(Main.getPlugin(), ihlal::clear);
	}
}
