// Paper 1.12.2 API stand-in
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.HandlerList;

public class EntityPortalEvent extends EntityTeleportEvent {
    public EntityPortalEvent(Entity entity, Location from, Location to) { super(entity, from, to); }
    /**
     * Fresh list per call, unlike Bukkit.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
