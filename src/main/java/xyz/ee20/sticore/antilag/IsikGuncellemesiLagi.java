/*
 * Throttles placing and breaking light-emitting blocks in each chunk. The settings are cached in
 * static fields. begin() must run once: it loads the settings through reload() and starts a
 * repeating task that empties the counts. reload() only re-reads the two config keys, so config
 * changes take effect once it is called.
 */
package xyz.ee20.sticore.antilag;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

import xyz.ee20.sticore.Main;

/**
 * Cancels placing or breaking light sources past IşıkLagı.Saniyede-Maksimum in a chunk within a
 * second.
 */
public class IsikGuncellemesiLagi implements Listener {

    /**
     * These stay false and 0 until reload() runs, so kontrol returns at once until begin() has
     * been called.
     */
    static boolean etkin;
    static int maksimum;
    // Only touched on the server thread: the clearing timer runs there too.
    static Map<Chunk, Integer> sayac = new HashMap<>();

    public static void begin() {
        reload();
        // The first clear comes after 20 ticks and then every 20 ticks. The task holds this map
        // instance, so sayac must not be reassigned.
        Bukkit.getScheduler().runTaskTimer(Main.getPlugin(), sayac::clear, 20, 20);
    }

    public static void reload() {
        etkin = Main.getPlugin().getConfig().getBoolean("IşıkLagı.Etkin");
        maksimum = Main.getPlugin().getConfig().getInt("IşıkLagı.Saniyede-Maksimum");
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        kontrol(event.getBlock(), event);
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        kontrol(event.getBlock(), event);
    }

    private void kontrol(Block block, Cancellable event) {
        if (!etkin)
            return;
        switch (block.getType()) {
            case TORCH:
            case REDSTONE_TORCH_ON:
            case REDSTONE_TORCH_OFF:
            case GLOWSTONE:
            case JACK_O_LANTERN:
            case SEA_LANTERN:
                // Placing and breaking feed the same count for each chunk. With maksimum 2, the
                // third light change in a chunk within the window is cancelled. Other block types
                // are never counted.
                if (sayac.merge(block.getChunk(), 1, Integer::sum) > maksimum)
                    event.setCancelled(true);
                break;
            default:
                break;
        }
    }
}
