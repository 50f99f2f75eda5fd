// ProtocolLib stand-in
package com.comphenix.protocol;

import standin.HostPackets;

public class ProtocolLibrary {
    private static final ProtocolManager manager = new HostPackets();
    public static ProtocolManager getProtocolManager() { return manager; }
}
