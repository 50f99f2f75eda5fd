// ProtocolLib stand-in
package com.comphenix.protocol.events;

import java.util.EventObject;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

import com.comphenix.protocol.PacketType;

/**
 * Carries no packet contents; ProtocolLib's event also wraps the packet.
 */
public class PacketEvent extends EventObject implements Cancellable {
    private final PacketType type;
    private final Player player;
    private boolean cancel;
    public PacketEvent(Object source, PacketType type, Player player) {
        super(source);
        this.type = type;
        this.player = player;
    }
    public PacketType getPacketType() { return type; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
