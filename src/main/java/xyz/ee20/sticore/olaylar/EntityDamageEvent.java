/*
 * Checks every damage event where one entity hits another. When the amount exceeds the configured
 * maximum, the hit is cancelled and ops are told who dealt it and how much. Other damage causes,
 * and servers with 32kHasarEngelle.Etkin off, return at once.
 */
package xyz.ee20.sticore.olaylar;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

/**
 * Cancels entity attacks above 32kHasarEngelle.Maksimum-Hasar and tells the ops who dealt them.
 */
public class EntityDamageEvent implements Listener {

    Main plugin;

    public EntityDamageEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onDamage(org.bukkit.event.entity.EntityDamageEvent event) {
        if (!(event instanceof EntityDamageByEntityEvent) || !plugin.getConfigBoolean("32kHasarEngelle.Etkin"))
            return;
        // Example: with a maximum of 30, a hit of 32767 is cancelled, while 30 itself passes.
        if (event.getDamage() > plugin.getConfig().getDouble("32kHasarEngelle.Maksimum-Hasar")) {
            event.setCancelled(true);
            Utils.sendOpMessage(Utils.getPrefix() + ((EntityDamageByEntityEvent) event).getDamager().getName() + " &6isimli oyuncu, &c" + event.getDamage() + " &6hasar vermeye çalıştı!");
        }
    }
}
