/*
 * Reacts to three typed commands, matched after lowercasing and only as the whole word or followed
 * by a space: "/dupe" kills the player, sends a message and cancels the command, while "/kurallar"
 * and "/rules" kick the player with a reason text.
 */
package xyz.ee20.sticore.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import xyz.ee20.sticore.Main;

public class TrollKomutlar implements Listener {

    Main plugin;

    @EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = true)
    public void onPlayerCommandPreprocess(PlayerCommandPreprocessEvent evt) {
        String msg = evt.getMessage().toLowerCase();
        // Requiring a trailing space or an exact match keeps commands such as "/dupes" from
        // matching.
        if (msg.startsWith("/dupe ") || msg.equals("/dupe")) {
            Player player = evt.getPlayer();
            if (player != null) {
                // Health 0 kills the player outright; the cancel below stops the command from
                // reaching any executor.
                player.setHealth(0.0D);
                player.sendMessage(ChatColor.GOLD + "enayiiiiiiiii");
                evt.setCancelled(true);
            }
        }

        if (msg.startsWith("/kurallar ") || msg.equals("/kurallar")) {
            Player player = evt.getPlayer();
            if (player != null) {
                // The event is not cancelled here, unlike the dupe case, so the command continues
                // through processing after the kick.
                player.kickPlayer("Ulan dalyarak, senin sorunun ne? Burası bir anarşi sunucusu. KURAL YOK!");
            }
        }

        if (msg.startsWith("/rules ") || msg.equals("/rules")) {
            Player player = evt.getPlayer();
            if (player != null) {
                player.kickPlayer("There are no rules. Are you some kind of retard?");
            }
        }
    }
}
