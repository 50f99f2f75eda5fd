/*
 * Remembers each player's last chat message. When SohbetSpamEngelle is on, it cancels a message
 * that exactly equals the previous one and warns the player.
 */
package xyz.ee20.sticore.olaylar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

/**
 * Cancels a chat message equal to the same player's previous one while SohbetSpamEngelle is on.
 */
public class OyuncuSohbet implements Listener {

    Main plugin;
    /**
     * Concurrent because AsyncPlayerChatEvent can fire off the server thread.
     */
    Map<Player, String> sonMesaj = new ConcurrentHashMap<>();

    public OyuncuSohbet(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        // put returns the previous message, so storing and comparing happen in one step. A first
        // message is compared with null and passes. When SohbetSpamEngelle is off, put isn't
        // reached and nothing is stored.
        if (plugin.getConfigBoolean("SohbetSpamEngelle") && event.getMessage().equals(sonMesaj.put(event.getPlayer(), event.getMessage()))) {
            event.setCancelled(true);
            Utils.sendMessage(event.getPlayer(), Utils.getPrefix() + "&cAynı mesajı tekrar gönderemezsiniz!");
        }
    }
}
