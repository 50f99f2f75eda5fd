/*
 * Four independent listeners, each gated by its own config flag. While a player rides a vehicle,
 * movement ejects them when the vehicle's chunk object differs from theirs or the vehicle is no
 * longer valid. It kicks a player who is no longer valid, and each of these cases is logged to the
 * console. Teleports caused by a command are cancelled and replaced by a two-step move: first to a
 * random point at height 18000, then two ticks later to the original target. Non-player entities
 * are stopped from using end gateways and portals.
 */
package xyz.ee20.sticore.patches;

import com.destroystokyo.paper.event.entity.EntityTeleportEndGatewayEvent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.entity.Vehicle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class PlayerMove implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(!Main.getPlugin().getConfigBoolean("GodModeEngelle")) return;
		if (e.getPlayer().isInsideVehicle()) {
			Player p = e.getPlayer();
			// The two chunk objects are compared by identity; when they differ the vehicle ejects
			// the player.
			Vehicle boat = (Vehicle) p.getVehicle();
			if (p.getChunk() != boat.getChunk()) {
				System.out.println(ChatColor.translateAlternateColorCodes('&',
						Utils.getPrefix() + p.getName() + " isimli oyuncunun godmode geçmesi engellendi."));
				boat.eject();
			}
			// Checks isInsideVehicle again because the eject above may already have dismounted the
			// player.
			if (e.getPlayer().isInsideVehicle() && !e.getPlayer().getVehicle().isValid()) {
				e.getPlayer().getVehicle().eject();
				System.out.println(ChatColor.translateAlternateColorCodes('&',
						Utils.getPrefix() + p.getName() + " isimli oyuncunun godmode geçmesi engellendi."));
			}
			if (!(e.getPlayer().isValid())) {
				e.getPlayer().kickPlayer(org.bukkit.ChatColor.GOLD + "You have lost connection to the server");
				System.out.println(ChatColor.translateAlternateColorCodes('&',
						Utils.getPrefix() + p.getName() + " isimli oyuncunun godmode geçmesi engellendi."));
			}
		}

	}
	
	@EventHandler
	public void onPTeleport(PlayerTeleportEvent e) {
			// Reads the flag through Main.plugin and treats a missing key as false.
			if(Main.plugin.getConfig().getBoolean("TPAExploitEngelle", false)) {
				Player p = e.getPlayer();
				if(e.getCause() == PlayerTeleportEvent.TeleportCause.COMMAND) {
					e.setCancelled(true);
					 // The target is captured before the intermediate teleport; only its block
					 // coordinates and world are passed on two ticks later, so fractional position
					 // is dropped.
					 Location l = e.getTo(); 
					// Move the player far away first, then to the real target shortly after
					Utils.teleportPlayer(p,Utils.getRandom(7500),18000,Utils.getRandom(7500),p.getWorld());
					new BukkitRunnable() {

						@Override
						public void run() {
				Utils.teleportPlayer(p,l.getBlockX(),l.getBlockY(),l.getBlockZ(),l.getWorld());
						}
						
					}.runTaskLater(Main.getPlugin(),2);
				}
		}
	}
	@EventHandler
    public void onEntityEndPortal(EntityTeleportEndGatewayEvent event) {
        if (!Main.getPlugin().getConfigBoolean("EndPortalEntityEngelle"))
            return;
        // Players pass through; every other entity's gateway teleport is cancelled.
        if (!(event.getEntity() instanceof Player))
            event.setCancelled(true);
    }

    @EventHandler
    public void onEntityPortal(EntityPortalEvent event) {
        if (!Main.getPlugin().getConfigBoolean("NetherPortalEntityEngelle"))
            return;
        // Same rule as the end gateway handler, applied to portal travel by non-player entities.
        if (!(event.getEntity() instanceof Player))
            event.setCancelled(true);
    }
}
