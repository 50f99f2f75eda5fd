/*
 * Limits bucket emptying per player. Each empty adds one to the player's counter. Empties past the
 * configured maximum are cancelled until a SecondPassEvent clears the counters.
 */
package xyz.ee20.sticore.olaylar;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBucketEmptyEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.SecondPassEvent;

/**
 * Cancels bucket emptying past KovaKullanma.Saniyede-Maksimum within a second.
 */
public class KovaKullanmaOlayi implements Listener {

    Main plugin;
    // Cleared from Main's own thread, so it is a concurrent map.
    Map<Player, Integer> sayac = new ConcurrentHashMap<>();

    public KovaKullanmaOlayi(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBucketEmpty(PlayerBucketEmptyEvent event) {
        // Example: with a maximum of 2, merge returns 3 on the third empty in the window, and that
        // empty is cancelled. Nothing is counted while KovaKullanma.Etkin is off.
        if (plugin.getConfigBoolean("KovaKullanma.Etkin")
                && sayac.merge(event.getPlayer(), 1, Integer::sum) > plugin.getConfig().getInt("KovaKullanma.Saniyede-Maksimum"))
            event.setCancelled(true);
    }

    @EventHandler
    public void onSecond(SecondPassEvent event) {
        sayac.clear();
    }
}
