/*
 * Checks the horizontal distance of each move by a gliding player. A move longer than the
 * configured limit is cancelled and the player is told to slow down. Players who aren't gliding,
 * and servers with Elitra.Etkin off, are skipped before any distance is computed.
 */
package xyz.ee20.sticore.antilag;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

/**
 * Cancels a gliding move that covers more horizontal distance than Elitra.Maksimum-Hız.
 */
public class Elytra implements Listener {

    Main plugin;

    public Elytra(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        if (!plugin.getConfigBoolean("Elitra.Etkin") || !event.getPlayer().isGliding())
            return;
        // Only X and Z are measured, so vertical movement never adds to the distance. A move from
        // (0, 0) to (3, 4) gives 5, which a limit of 4 cancels.
        double mesafe = Math.hypot(event.getTo().getX() - event.getFrom().getX(), event.getTo().getZ() - event.getFrom().getZ());
        if (mesafe > plugin.getConfig().getDouble("Elitra.Maksimum-Hız")) {
            event.setCancelled(true);
            Utils.sendMessage(event.getPlayer(), Utils.getPrefix() + "&6Elitra ile çok hızlı uçuyorsunuz, lütfen yavaşlayın.");
        }
    }
}
