// Paper 1.12.2 API stand-in
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntityTeleportEvent extends EntityEvent implements Cancellable {
    /**
     * Drops from and to, which Bukkit keeps.
     */
    public EntityTeleportEvent(Entity what, Location from, Location to) { super(what); }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
