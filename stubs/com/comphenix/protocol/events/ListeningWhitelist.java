// ProtocolLib stand-in
package com.comphenix.protocol.events;

import java.util.*;

import com.comphenix.protocol.PacketType;

public class ListeningWhitelist {
    private final ListenerPriority priority;
    private final Set<PacketType> types;
    public ListeningWhitelist(ListenerPriority priority, PacketType... types) {
        this.priority = priority;
        this.types = new HashSet<>(Arrays.asList(types));
    }
    public ListenerPriority getPriority() { return priority; }
    public Set<PacketType> getTypes() { return types; }
}
