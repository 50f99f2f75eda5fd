// Paper 1.12.2 API stand-in
package com.destroystokyo.paper.event.entity;

import org.bukkit.Location;
import org.bukkit.block.EndGateway;
import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;
import org.bukkit.event.entity.EntityTeleportEvent;

public class EntityTeleportEndGatewayEvent extends EntityTeleportEvent {
    /**
     * Drops the gateway, which Paper's event keeps and returns.
     */
    public EntityTeleportEndGatewayEvent(Entity what, Location from, Location to, EndGateway gateway) { super(what, from, to); }
    public HandlerList getHandlers() { return new HandlerList(); }
}
