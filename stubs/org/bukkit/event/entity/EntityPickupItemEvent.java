// Paper 1.12.2 API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.*;
import org.bukkit.event.*;

public class EntityPickupItemEvent extends EntityEvent implements Cancellable {
    private final Item item;
    /**
     * Drops remaining, which Bukkit returns from getRemaining.
     */
    public EntityPickupItemEvent(LivingEntity entity, Item item, int remaining) { super(entity); this.item = item; }
    public Item getItem() { return item; }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
