// ProtocolLib stand-in
package com.comphenix.protocol.events;

/**
 * Receiving side only; ProtocolLib's PacketListener also declares sending methods and getPlugin.
 */
public interface PacketListener {
    void onPacketReceiving(PacketEvent event);
    ListeningWhitelist getReceivingWhitelist();
}
