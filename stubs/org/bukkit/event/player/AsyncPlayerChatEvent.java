// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import java.util.Set;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    /**
     * Final, with no setMessage or format, unlike Bukkit, where handlers may rewrite both.
     */
    private final String message;
    private final Set<Player> recipients;
    public AsyncPlayerChatEvent(boolean async, Player who, String message, Set<Player> players) { super(who, async); this.message = message; recipients = players; }
    public String getMessage() { return message; }
    public Set<Player> getRecipients() { return recipients; }
    private boolean cancel;
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
    public HandlerList getHandlers() { return new HandlerList(); }
}
