// Paper 1.12.2 API stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.*;

public class BlockPhysicsEvent extends BlockEvent implements Cancellable {
    /**
     * Drops the changed id, which Bukkit's event keeps.
     */
    public BlockPhysicsEvent(Block block, int changed) { super(block); }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
