// Paper 1.12.2 API stand-in
package org.bukkit;

import java.util.List;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public interface World {
    Environment getEnvironment();
    List<Entity> getEntities();
    Location getSpawnLocation();
    Block getBlockAt(int x, int y, int z);
    Entity spawnEntity(Location location, EntityType type);
    Item dropItem(Location location, ItemStack item);
    enum Environment { NORMAL, NETHER, THE_END }
}
