package xyz.ee20.sticore.util;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

import xyz.ee20.sticore.Main;

/**
 * Counts violation levels per player. Levels only decay after removeVL has activated that player's
 * timer.
 */
public class ViolationUtils implements Listener {

    HashMap < Player, Integer > vlMap = new HashMap < > (); // player and VL
    HashMap < Player, Boolean > vlActive = new HashMap < > (); // player and is VL timer active
    /**
     * Adds VLs to a player
     */
    public void addVls(Player player, int vls) {
        if (!vlMap.containsKey(player)) {
            vlMap.put(player, vls);
        } else {
            // Vls unboxes directly, which works here because the key is known to exist.
            vlMap.replace(player, Vls(player) + vls);
        }
    }

    /**
     * Begins count downs the vl for all players who have vl and active timers
     */
    public void begin() {
        // Delay and period are in server ticks, and each call schedules another repeating task.
        Bukkit.getScheduler().runTaskTimer(Main.getPlugin(), () -> {
            for (Player p: Bukkit.getOnlinePlayers()) {
                if (!vlMap.containsKey(p) || !vlActive.containsKey(p)) {
                    continue;
                }

                // Drops one level per run, so a player at 3 is cleared on the fourth run (3 to 2,
                // 1, 0, then removed).
                if (getVls(p) > 0) {
                    vlMap.replace(p, getVls(p) - 1);
                    continue;
                }
                vlMap.remove(p);
                vlActive.remove(p);
            }
        }, Main.getPlugin().getConfig().getLong("vlremovedelaystartupby"), Main.getPlugin().getConfig().getLong("vlremovedelay"));
    }

    /**
     * Same as begin(), with the configured delay multiplied by speed
     */
    public void begin(int speed) {
        // Period is vlremovedelay times speed. For example, 20 ticks with speed 3 gives a run
        // every 60 ticks.
        Bukkit.getScheduler().runTaskTimer(Main.getPlugin(), () -> {
            for (Player p: Bukkit.getOnlinePlayers()) {
                if (!vlMap.containsKey(p) || !vlActive.containsKey(p)) {
                    continue;
                }

                if (getVls(p) > 0) {
                    vlMap.replace(p, getVls(p) - 1);
                    continue;
                }
                vlMap.remove(p);
                vlActive.remove(p);
            }
        }, Main.getPlugin().getConfig().getLong("vlremovedelaystartupby"), Main.getPlugin().getConfig().getLong("vlremovedelay") * speed);
    }

    /**
     *
     * @param player the player
     * @return vl for a player, 0 if none
     */
    public int getVls(Player player) {
        int vls = 0;
        if (vlMap.containsKey(player)) {
            vls = vlMap.get(player);
        }
        return vls;
    }

    /**
     * Activates the timer for count down vl
     */
    public void removeVL(Player player) {
        if (vlActive.containsKey(player)) {
            vlActive.replace(player, true);
        } else {
            vlActive.put(player, true);
        }
    }

    /**
     * Removes keys from vl maps in order to reset values of the player
     */
    public void resetVls(Player player) {
        vlMap.remove(player);
        vlActive.remove(player);
    }

    /**
     *
     * @return whether the vl map has the player
     */
    public boolean vlMapContainsPlayer(Player player) {
        return vlMap.containsKey(player);
    }

    public int Vls(Player p) {
        // Callers must ensure the player has an entry, since unboxing a missing value throws
        // NullPointerException.
        return vlMap.get(p);
    }
}
