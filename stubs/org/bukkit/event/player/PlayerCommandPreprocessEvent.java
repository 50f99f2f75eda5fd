// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    /**
     * Final with no setMessage, unlike Bukkit, where handlers may rewrite the command.
     */
    private final String message;
    public PlayerCommandPreprocessEvent(Player player, String message) { super(player); this.message = message; }
    public String getMessage() { return message; }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
