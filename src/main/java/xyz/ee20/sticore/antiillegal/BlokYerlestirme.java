/*
 * Stops an illegal item from being placed as a block, then sweeps the placer's whole inventory.
 * Cancelling alone would leave the item in hand. Both the check and the sweep come from
 * plugin.getItemUtils().
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

import xyz.ee20.sticore.Main;

public class BlokYerlestirme implements Listener {

    Main plugin;

    public BlokYerlestirme(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (plugin.getItemUtils().isIllegal(event.getItemInHand())) {
            event.setCancelled(true);
            plugin.getItemUtils().deleteIllegals(event.getPlayer().getInventory());
        }
    }
}
