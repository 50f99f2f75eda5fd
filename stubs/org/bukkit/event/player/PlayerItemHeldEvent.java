// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class PlayerItemHeldEvent extends PlayerEvent implements Cancellable {
    /**
     * Drops both slots, which Bukkit keeps for getPreviousSlot and getNewSlot.
     */
    public PlayerItemHeldEvent(Player player, int previous, int current) { super(player); }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
