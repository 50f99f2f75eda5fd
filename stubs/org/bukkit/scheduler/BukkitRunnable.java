// Paper 1.12.2 API stand-in
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * No check against scheduling twice, which Bukkit refuses with IllegalStateException.
     */
    public BukkitTask runTaskLater(Plugin plugin, long delay) { return Bukkit.getScheduler().runTaskLater(plugin, this, delay); }
}
