/*
 * Sweeps illegal items out of every block in a loading chunk that holds an inventory, using the
 * shared item checks from plugin.getItemUtils().
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.block.BlockState;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.InventoryHolder;

import xyz.ee20.sticore.Main;

public class ChunkLoad implements Listener {

    Main plugin;

    public ChunkLoad(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        // Only tile entities are scanned, and of those only the ones that are InventoryHolders,
        // such as chests or hoppers, reach the sweep.
        for (BlockState state : event.getChunk().getTileEntities())
            if (state instanceof InventoryHolder)
                plugin.getItemUtils().deleteIllegals(((InventoryHolder) state).getInventory());
    }
}
