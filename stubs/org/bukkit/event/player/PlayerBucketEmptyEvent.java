// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.inventory.ItemStack;

public class PlayerBucketEmptyEvent extends PlayerEvent implements Cancellable {
    /**
     * Keeps only the player; Bukkit also keeps the block, face, bucket and item.
     */
    public PlayerBucketEmptyEvent(Player who, Block blockClicked, BlockFace blockFace, Material bucket, ItemStack itemInHand) { super(who); }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
