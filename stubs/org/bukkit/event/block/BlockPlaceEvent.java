// Paper 1.12.2 API stand-in
package org.bukkit.event.block;

import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private final ItemStack itemInHand;
    private final Player player;
    public BlockPlaceEvent(Block placedBlock, BlockState replacedBlockState, Block placedAgainst, ItemStack itemInHand, Player thePlayer, boolean canBuild) {
        // Drops replacedBlockState, placedAgainst and canBuild, which Bukkit's event keeps.
        super(placedBlock);
        this.itemInHand = itemInHand;
        player = thePlayer;
    }
    public Player getPlayer() { return player; }
    public ItemStack getItemInHand() { return itemInHand; }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
