/*
 * Limits hand swaps per player. Each swap adds one to the player's counter. Swaps past the
 * configured maximum are cancelled until a SecondPassEvent empties the counters.
 */
package xyz.ee20.sticore.antilag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.SecondPassEvent;

/**
 * Cancels swapping hands more than Offhand.Saniyede-Maksimum times within a second.
 */
public class Offhand implements Listener {

    Main plugin;
    Map<Player, Integer> sayac = new ConcurrentHashMap<>();

    public Offhand(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onSwap(PlayerSwapHandItemsEvent event) {
        // Example: with a maximum of 4, merge returns 5 on the fifth swap in the window, and that
        // swap is cancelled. Nothing is counted while Offhand.Etkin is off.
        if (plugin.getConfigBoolean("Offhand.Etkin")
                && sayac.merge(event.getPlayer(), 1, Integer::sum) > plugin.getConfig().getInt("Offhand.Saniyede-Maksimum"))
            event.setCancelled(true);
    }

    @EventHandler
    public void onSecond(SecondPassEvent event) {
        sayac.clear();
    }
}
