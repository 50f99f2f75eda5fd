// Paper 1.12.2 API stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class BlockBreakEvent extends BlockEvent implements Cancellable {
    private final Player player;
    public BlockBreakEvent(Block theBlock, Player player) { super(theBlock); this.player = player; }
    public Player getPlayer() { return player; }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    /**
     * New list each call, unlike Bukkit's single static list.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
