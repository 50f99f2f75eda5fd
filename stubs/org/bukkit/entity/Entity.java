// Paper 1.12.2 API stand-in
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    EntityType getType();
    UUID getUniqueId();
    Location getLocation();
    World getWorld();
    Chunk getChunk();
    boolean teleport(Location location);
    void remove();
    boolean isValid();
    boolean eject();
    Entity getVehicle();
    boolean isInsideVehicle();
}
