/*
 * Stops an illegal item from moving between inventories, as hoppers do. It then clears every
 * illegal item from the source inventory, the one the item was leaving.
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryMoveItemEvent;

import xyz.ee20.sticore.Main;

public class HopperTransfer implements Listener {

    Main plugin;

    public HopperTransfer(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMove(InventoryMoveItemEvent event) {
        if (plugin.getItemUtils().isIllegal(event.getItem())) {
            event.setCancelled(true);
            plugin.getItemUtils().deleteIllegals(event.getSource());
        }
    }
}
