/*
 * Walks every entity in every loaded world and removes the falling blocks, including ones still in
 * mid-fall.
 */
package xyz.ee20.sticore.patches;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/**
 * Removes every falling block entity from every world. Main runs it every 2400 ticks.
 */
public class FallingBlock implements Runnable {

    @Override
    public void run() {
        for (World world : Bukkit.getWorlds())
            for (Entity entity : world.getEntities())
                if (entity.getType() == EntityType.FALLING_BLOCK)
                    entity.remove();
    }
}
