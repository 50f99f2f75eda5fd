/*
 * Counts all logins server-wide with an atomic counter and refuses logins past the configured
 * maximum. A SecondPassEvent sets the counter back to 0.
 */
package xyz.ee20.sticore.patches;

import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.SecondPassEvent;
import xyz.ee20.sticore.util.Utils;

/**
 * Refuses logins past AntiBot.Saniyede-Maksimum-Giriş within one second.
 */
public class Botlar implements Listener {

    Main plugin;
    // Reset from Main's own thread.
    AtomicInteger girisler = new AtomicInteger();

    public Botlar(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onLogin(PlayerLoginEvent event) {
        // One counter covers all players: with a maximum of 5, the sixth login in the same window
        // is refused. Refused logins still count, because incrementAndGet runs before the
        // comparison.
        if (plugin.getConfigBoolean("AntiBot.Etkin")
                && girisler.incrementAndGet() > plugin.getConfig().getInt("AntiBot.Saniyede-Maksimum-Giriş"))
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, Utils.getPrefix() + ChatColor.GOLD + "Çok fazla oyuncu aynı anda giriş yapıyor, lütfen biraz sonra tekrar deneyin.");
    }

    @EventHandler
    public void onSecond(SecondPassEvent event) {
        girisler.set(0);
    }
}
