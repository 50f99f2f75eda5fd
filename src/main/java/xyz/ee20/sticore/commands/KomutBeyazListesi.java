/*
 * Enforces a command whitelist: each command a player sends is lowercased, and its first token,
 * slash included, is looked up in the "KullanılabilirKomutlar" list. When "KomutBeyazListesi" is
 * enabled and the token is not listed, the player gets the "EngelliKomutMesajı" text and the
 * command is cancelled; when "YetkililerBypassEdebilsinMi" is on, operators are exempt.
 * Separately, the latest chat line of each player is kept in a map until they quit.
 */
package xyz.ee20.sticore.commands;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import xyz.ee20.sticore.Main;

public class KomutBeyazListesi implements Listener {

	Main plugin;

	public KomutBeyazListesi(Main plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Holds at most one entry per player, since each chat line replaces the previous one; it is
	 * concurrent because chat events arrive on async threads.
	 */
	Map<Player, String> messages = new ConcurrentHashMap<>();

    /**
     * HIGHEST priority runs this after most other listeners, and ignoreCancelled skips commands
     * they have already cancelled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onCommandPreprocess(PlayerCommandPreprocessEvent evt) {
        String msg = evt.getMessage().toLowerCase();
		if (plugin.getConfigBoolean("YetkililerBypassEdebilsinMi")) {
			// The lookup is an exact equals, so list entries must be lowercase and include the
			// slash: "/Spawn here" is checked as "/spawn".
			if (!plugin.getConfig().getList("KullanılabilirKomutlar").contains(msg.split(" ")[0]) && plugin.getConfigBoolean("KomutBeyazListesi")) {
				if(!evt.getPlayer().isOp()) {
					evt.getPlayer().sendMessage(plugin.getConfig().getString("EngelliKomutMesajı"));
					evt.setCancelled(true);
				}
			}
		} else {
			if (!plugin.getConfig().getList("KullanılabilirKomutlar").contains(msg.split(" ")[0]) && plugin.getConfigBoolean("KomutBeyazListesi")) {
				evt.getPlayer().sendMessage(plugin.getConfig().getString("EngelliKomutMesajı"));
				evt.setCancelled(true);
			}
		}
    }

    @EventHandler
    private void onChat(AsyncPlayerChatEvent evt){
        messages.put(evt.getPlayer(), evt.getMessage());
    }

    @EventHandler
    private void onQuit(PlayerQuitEvent evt){
        messages.remove(evt.getPlayer());
    }
}
