/*
 * Throttles block physics for each chunk. Every physics event adds one to its chunk's counter.
 * Once the count passes the configured maximum, later physics events there are cancelled. A
 * SecondPassEvent resets all counters.
 */
package xyz.ee20.sticore.antilag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Chunk;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPhysicsEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.SecondPassEvent;

/**
 * Cancels block physics past BlokFizikleri.Saniyede-Maksimum in a chunk within a second.
 */
public class BlokFizikleri implements Listener {

    Main plugin;
    /**
     * One count per chunk. It is only added to while BlokFizikleri.Etkin is on, and it is emptied
     * by onSecond.
     */
    Map<Chunk, Integer> sayac = new ConcurrentHashMap<>();

    public BlokFizikleri(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPhysics(BlockPhysicsEvent event) {
        // Example: with a maximum of 100, merge returns 101 on the 101st event in a chunk, and
        // that event and later ones are cancelled until the reset.
        if (plugin.getConfigBoolean("BlokFizikleri.Etkin")
                && sayac.merge(event.getBlock().getChunk(), 1, Integer::sum) > plugin.getConfig().getInt("BlokFizikleri.Saniyede-Maksimum"))
            event.setCancelled(true);
    }

    @EventHandler
    public void onSecond(SecondPassEvent event) {
        sayac.clear();
    }
}
