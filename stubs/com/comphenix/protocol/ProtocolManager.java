// ProtocolLib stand-in
package com.comphenix.protocol;

import com.comphenix.protocol.events.PacketListener;

public interface ProtocolManager {
    void addPacketListener(PacketListener listener);
}
