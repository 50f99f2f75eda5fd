// Paper 1.12.2 API stand-in
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(InventoryView transaction) { super(transaction); }
    public final HumanEntity getPlayer() { return transaction.getPlayer(); }
    /**
     * A new list on each call, unlike Bukkit's one static list per event.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
