/*
 * Sends the configured KatılmaMesajı text only to the player who just joined, through
 * Utils.sendMessage.
 */
package xyz.ee20.sticore.olaylar;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class SunucuyaKatilmaOlayi implements Listener {

    Main plugin;

    public SunucuyaKatilmaOlayi(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Utils.sendMessage(event.getPlayer(), plugin.getConfig().getString("KatılmaMesajı"));
    }
}
