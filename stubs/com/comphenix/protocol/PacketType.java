// ProtocolLib stand-in
package com.comphenix.protocol;

public class PacketType {
    public static class Play {
        public static class Client {
            /**
             * Bare objects with no packet id, unlike ProtocolLib.
             */
            public static final PacketType AUTO_RECIPE = new PacketType(), TELEPORT_ACCEPT = new PacketType(),
                    USE_ENTITY = new PacketType(), SET_CREATIVE_SLOT = new PacketType(), POSITION = new PacketType(),
                    POSITION_LOOK = new PacketType(), WINDOW_CLICK = new PacketType();
        }
    }
}
