/*
 * Counts the dropped item entities in the dropping player's chunk. It cancels the drop once the
 * count reaches the configured maximum. The chunk is the player's, not the one where the item may
 * land.
 */
package xyz.ee20.sticore.antilag;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

import xyz.ee20.sticore.Main;

/**
 * Cancels dropping an item into a chunk that already holds
 * LagYaptiranAciklar.Yığın-Başına-Maksimum-Eşya dropped items.
 */
public class LagYaptiranAciklar implements Listener {

    Main plugin;

    public LagYaptiranAciklar(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        if (!plugin.getConfigBoolean("LagYaptiranAciklar.Etkin"))
            return;
        int esyalar = 0;
        for (Entity entity : event.getPlayer().getChunk().getEntities())
            if (entity instanceof Item && entity != event.getItemDrop())
                esyalar++;
        // The test is at or above: with a maximum of 10 and 10 items already present, the drop is
        // cancelled.
        if (esyalar >= plugin.getConfig().getInt("LagYaptiranAciklar.Yığın-Başına-Maksimum-Eşya"))
            event.setCancelled(true);
    }
}
