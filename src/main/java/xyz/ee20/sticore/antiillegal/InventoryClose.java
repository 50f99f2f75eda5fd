/*
 * When any inventory closes, illegal items are cleared from both the closed inventory and the
 * player's own.
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import xyz.ee20.sticore.Main;

public class InventoryClose implements Listener {

    Main plugin;

    public InventoryClose(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClose(InventoryCloseEvent event) {
        plugin.getItemUtils().deleteIllegals(event.getInventory());
        // The player is swept too, which catches illegal items taken out of the container before
        // it closed.
        plugin.getItemUtils().deleteIllegals(event.getPlayer().getInventory());
    }
}
