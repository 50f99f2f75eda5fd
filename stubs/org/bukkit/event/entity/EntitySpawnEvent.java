// Paper 1.12.2 API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntitySpawnEvent extends EntityEvent implements Cancellable {
    public EntitySpawnEvent(Entity spawnee) { super(spawnee); }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    /**
     * Fresh list per call, unlike Bukkit.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
