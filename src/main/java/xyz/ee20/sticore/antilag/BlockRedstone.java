/*
 * Throttles redstone for each chunk. Every redstone change adds one to a counter keyed by its
 * chunk. Once a chunk passes the configured maximum, later changes in that window get a new
 * current of 0. onSecond empties all counters whenever a SecondPassEvent is handled.
 */
package xyz.ee20.sticore.antilag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Chunk;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.SecondPassEvent;

/**
 * Past Redstone.Saniyede-Maksimum redstone changes in a chunk within a second, the new current is 0.
 */
public class BlockRedstone implements Listener {

    Main plugin;
    // Cleared from Main's own thread, so it is a concurrent map.
    Map<Chunk, Integer> sayac = new ConcurrentHashMap<>();

    public BlockRedstone(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onRedstone(BlockRedstoneEvent event) {
        // merge stores 1 for a chunk's first change and adds 1 after that. With a maximum of 3,
        // the fourth change returns 4 and is zeroed. While Redstone.Etkin is off, merge is never
        // reached and nothing is counted.
        if (plugin.getConfigBoolean("Redstone.Etkin")
                && sayac.merge(event.getBlock().getChunk(), 1, Integer::sum) > plugin.getConfig().getInt("Redstone.Saniyede-Maksimum"))
            event.setNewCurrent(0);
    }

    @EventHandler
    public void onSecond(SecondPassEvent event) {
        sayac.clear();
    }
}
