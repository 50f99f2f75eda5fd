// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerJoinEvent extends PlayerEvent {
    private String joinMessage;
    public PlayerJoinEvent(Player player, String joinMessage) { super(player); this.joinMessage = joinMessage; }
    public String getJoinMessage() { return joinMessage; }
    public void setJoinMessage(String joinMessage) { this.joinMessage = joinMessage; }
    /**
     * A new list on each call, unlike Bukkit's one static list.
     */
    public HandlerList getHandlers() { return new HandlerList(); }
}
