// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerTeleportEvent extends PlayerMoveEvent {
    private final TeleportCause cause;
    public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) { super(player, from, to); this.cause = cause; }
    public TeleportCause getCause() { return cause; }
    /**
     * Three causes only; Bukkit also has ENDER_PEARL, NETHER_PORTAL and others.
     */
    public enum TeleportCause { COMMAND, PLUGIN, END_GATEWAY }
    public HandlerList getHandlers() { return new HandlerList(); }
}
