// Paper 1.12.2 API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntityDamageEvent extends EntityEvent implements Cancellable {
    private final double damage;
    /**
     * Drops cause, which Bukkit returns from getCause.
     */
    public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) { super(damagee); this.damage = damage; }
    public double getDamage() { return damage; }
    public enum DamageCause { ENTITY_ATTACK }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
