// Paper 1.12.2 API stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.InventoryView;

public class InventoryOpenEvent extends InventoryEvent implements Cancellable {
    public InventoryOpenEvent(InventoryView transaction) { super(transaction); }
    public final HumanEntity getPlayer() { return transaction.getPlayer(); }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    /**
     * A new list on each call, unlike Bukkit's one static list per event.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
