// Paper 1.12.2 API stand-in
package org.bukkit.event.world;

import org.bukkit.Chunk;
import org.bukkit.event.*;

public class ChunkLoadEvent extends Event {
    private final Chunk chunk;
    /**
     * Drops newChunk, which Bukkit reports through isNewChunk.
     */
    public ChunkLoadEvent(Chunk chunk, boolean newChunk) { this.chunk = chunk; }
    public Chunk getChunk() { return chunk; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
