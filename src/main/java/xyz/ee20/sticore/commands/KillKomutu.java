/*
 * Catches /kill before the command is dispatched. The typing player is set to 0 health and the
 * command is cancelled.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * /kill, bare or with arguments, only ever kills the player who typed it.
 */
public class KillKomutu implements Listener {

    @EventHandler
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent evt) {
        String msg = evt.getMessage().toLowerCase();
        // Matching on a trailing space or the exact word keeps longer commands such as /killall
        // from being caught. The lowercased copy also catches /KILL.
        if (msg.startsWith("/kill ") || msg.equals("/kill")) {
            evt.getPlayer().setHealth(0.0D);
            evt.setCancelled(true);
        }
    }
}
