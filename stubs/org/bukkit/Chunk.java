// Paper 1.12.2 API stand-in
package org.bukkit;

import org.bukkit.block.*;
import org.bukkit.entity.Entity;

public interface Chunk {
    World getWorld();
    Block getBlock(int x, int y, int z);
    Entity[] getEntities();
    BlockState[] getTileEntities();
}
