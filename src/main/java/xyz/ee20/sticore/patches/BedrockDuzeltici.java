/*
 * On each chunk load, rewrites the bottom layer, and in the nether also the roof layer, so that
 * every block there is bedrock. Chunks in End worlds return before any block is read. Nothing is
 * done while BedrockDüzeltici is off.
 */
package xyz.ee20.sticore.patches;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;

import xyz.ee20.sticore.Main;

/**
 * Turns a loaded chunk's floor (y 0), and in the nether its roof (y 127), back into bedrock. The End
 * has no bedrock floor, so its chunks are left alone.
 */
public class BedrockDuzeltici implements Listener {

    Main plugin;

    public BedrockDuzeltici(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event) {
        if (!plugin.getConfigBoolean("BedrockDüzeltici"))
            return;
        Chunk chunk = event.getChunk();
        if (chunk.getWorld().getEnvironment() == World.Environment.THE_END)
            return;
        boolean nether = chunk.getWorld().getEnvironment() == World.Environment.NETHER;
        // The 16 by 16 loop covers every column of the chunk. The overworld gets only its y 0
        // layer.
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                duzelt(chunk.getBlock(x, 0, z));
                if (nether)
                    duzelt(chunk.getBlock(x, 127, z));
            }
        }
    }

    private void duzelt(Block block) {
        // Blocks that are already bedrock are skipped, so setType runs only where a block actually
        // changes.
        if (block.getType() != Material.BEDROCK)
            block.setType(Material.BEDROCK);
    }
}
