/*
 * Caps withers in each world. When a wither spawns, the other withers in its world are counted,
 * and the spawn is cancelled at the configured limit. Spawns of other entity types return at once.
 */
package xyz.ee20.sticore.antilag;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntitySpawnEvent;

import xyz.ee20.sticore.Main;

/**
 * Cancels a wither spawning into a world that already holds WitherSpawn.Dünya-Başına-Maksimum
 * withers.
 */
public class WitherSpawn implements Listener {

    @EventHandler
    public void onSpawn(EntitySpawnEvent event) {
        if (!Main.getPlugin().getConfigBoolean("WitherSpawn.Etkin") || event.getEntityType() != EntityType.WITHER)
            return;
        int witherlar = 0;
        for (Entity entity : event.getEntity().getWorld().getEntities())
            if (entity.getType() == EntityType.WITHER && entity != event.getEntity())
                witherlar++;
        if (witherlar >= Main.getPlugin().getConfig().getInt("WitherSpawn.Dünya-Başına-Maksimum"))
            event.setCancelled(true);
    }
}
