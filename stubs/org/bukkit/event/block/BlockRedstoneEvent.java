// Paper 1.12.2 API stand-in
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.HandlerList;

public class BlockRedstoneEvent extends BlockEvent {
    private int newCurrent;
    /**
     * Drops oldCurrent, which Bukkit returns from getOldCurrent.
     */
    public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) { super(block); this.newCurrent = newCurrent; }
    public int getNewCurrent() { return newCurrent; }
    public void setNewCurrent(int newCurrent) { this.newCurrent = newCurrent; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
