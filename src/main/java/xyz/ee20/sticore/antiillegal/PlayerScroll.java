/*
 * Each time a player changes the held hotbar slot, illegal items are cleared from that player's
 * whole inventory.
 */
package xyz.ee20.sticore.antiillegal;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;

import xyz.ee20.sticore.Main;

public class PlayerScroll implements Listener {

    Main plugin;

    public PlayerScroll(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onScroll(PlayerItemHeldEvent event) {
        plugin.getItemUtils().deleteIllegals(event.getPlayer().getInventory());
    }
}
