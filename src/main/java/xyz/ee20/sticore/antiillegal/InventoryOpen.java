/*
 * Clears illegal items from any inventory as it opens, before the player works with its contents.
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;

import xyz.ee20.sticore.Main;

public class InventoryOpen implements Listener {

    Main plugin;

    public InventoryOpen(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onOpen(InventoryOpenEvent event) {
        plugin.getItemUtils().deleteIllegals(event.getInventory());
    }
}
