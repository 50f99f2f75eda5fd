/*
 * Cancels a teleport caused by an end gateway when the player is inside a vehicle, while
 * GateWayExploitEngelle is on.
 */
package xyz.ee20.sticore.patches;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;

import xyz.ee20.sticore.Main;

/**
 * Stops a player who rides a vehicle through an end gateway.
 */
public class GateWay implements Listener {

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        if (Main.getPlugin().getConfigBoolean("GateWayExploitEngelle")
                && event.getCause() == PlayerTeleportEvent.TeleportCause.END_GATEWAY && event.getPlayer().isInsideVehicle())
            event.setCancelled(true);
    }
}
