// ProtocolLib stand-in: the manager that hands a client packet to the adapters registered for its type.
package standin;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import com.comphenix.protocol.*;
import com.comphenix.protocol.events.*;

public class HostPackets implements ProtocolManager {
    private final List<PacketListener> listeners = new CopyOnWriteArrayList<>();

    public void addPacketListener(PacketListener listener) {
        listeners.add(listener);
        listeners.sort(Comparator.comparing(adapter -> adapter.getReceivingWhitelist().getPriority()));
    }

    /** As ProtocolLib does when a plug-in is disabled. */
    void removePacketListeners(Plugin plugin) {
        listeners.removeIf(listener -> ((PacketAdapter) listener).getPlugin() == plugin);
    }

    /** Every adapter of the type sees the packet in priority order; true when it ended cancelled. */
    boolean receive(Player player, PacketType type) {
        PacketEvent event = new PacketEvent(this, type, player);
        for (PacketListener listener : listeners)
            if (listener.getReceivingWhitelist().getTypes().contains(type))
                listener.onPacketReceiving(event);
        return event.isCancelled();
    }
}
