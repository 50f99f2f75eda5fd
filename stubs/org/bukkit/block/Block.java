// Paper 1.12.2 API stand-in
package org.bukkit.block;

import org.bukkit.*;

public interface Block {
    Material getType();
    void setType(Material type);
    Location getLocation();
    Chunk getChunk();
    BlockState getState();
}
