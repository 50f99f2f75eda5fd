/*
 * Stops any entity from picking up an illegal dropped item. It also removes that item from the
 * world.
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPickupItemEvent;

import xyz.ee20.sticore.Main;

public class ItemAlma implements Listener {

    Main plugin;

    public ItemAlma(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPickup(EntityPickupItemEvent event) {
        if (plugin.getItemUtils().isIllegal(event.getItem().getItemStack())) {
            event.setCancelled(true);
            // Cancelling alone would leave the item on the ground; remove() deletes the item
            // entity itself.
            event.getItem().remove();
        }
    }
}
