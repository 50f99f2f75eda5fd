// ProtocolLib stand-in
package com.comphenix.protocol.events;

import org.bukkit.plugin.Plugin;

import com.comphenix.protocol.PacketType;

public abstract class PacketAdapter implements PacketListener {
    protected Plugin plugin;
    private final ListeningWhitelist receivingWhitelist;
    public PacketAdapter(Plugin plugin, ListenerPriority listenerPriority, PacketType... types) {
        this.plugin = plugin;
        // Every type goes to the receiving whitelist; ProtocolLib splits types by side.
        receivingWhitelist = new ListeningWhitelist(listenerPriority, types);
    }
    public void onPacketReceiving(PacketEvent event) {}
    public ListeningWhitelist getReceivingWhitelist() { return receivingWhitelist; }
    public Plugin getPlugin() { return plugin; }
}
