/*
 * Caps minecarts in each chunk. Before a minecart item is used on a block, the minecarts in the
 * player's chunk are counted, and the use is cancelled at the configured limit.
 */
package xyz.ee20.sticore.antilag;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import xyz.ee20.sticore.Main;

/**
 * Cancels placing a minecart while the player's chunk already holds
 * VagonLagi.Yığın-Başına-Maksimum minecarts.
 */
public class VagonLagi implements Listener {

    Main plugin;

    public VagonLagi(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (!plugin.getConfigBoolean("VagonLagi.Etkin")) return;
        // Only a right click on a block while holding a plain MINECART item is checked. Other
        // actions and items return here.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getItem() == null || event.getItem().getType() != Material.MINECART) return;
        int vagonlar = 0;
        for (Entity entity : event.getPlayer().getChunk().getEntities())
            if (entity.getType() == EntityType.MINECART)
                vagonlar++;
        // The test is at or above because the new cart doesn't exist yet: with a limit of 5 and 5
        // carts present, a sixth is cancelled.
        if (vagonlar >= plugin.getConfig().getInt("VagonLagi.Yığın-Başına-Maksimum"))
            event.setCancelled(true);
    }
}
