// Paper 1.12.2 API stand-in
package org.bukkit.event.player;

import java.net.InetAddress;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;

public class PlayerLoginEvent extends PlayerEvent {
    private Result result = Result.ALLOWED;
    private String message = "";
    public PlayerLoginEvent(Player player, String hostname, InetAddress address) { super(player); }
    public Result getResult() { return result; }
    public String getKickMessage() { return message; }
    public void disallow(Result result, String message) { this.result = result; this.message = message; }
    /**
     * Two values only; Bukkit also has KICK_FULL, KICK_BANNED and KICK_WHITELIST.
     */
    public enum Result { ALLOWED, KICK_OTHER }
    public HandlerList getHandlers() { return new HandlerList(); }
}
