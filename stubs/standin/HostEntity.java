// Stand-in server: an entity of a world, with its location, vehicle and removal.
package standin;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.ItemStack;

public class HostEntity implements Entity {
    private final EntityType type;
    private final UUID id;
    private Location location;
    private boolean removed;
    /** What this entity rides; set it to seat the entity. */
    public Entity vehicle;

    HostEntity(EntityType type, UUID id, Location location) {
        this.type = type;
        this.id = id;
        this.location = location;
    }

    HostEntity(EntityType type, Location location) { this(type, UUID.randomUUID(), location); }

    Host host() { return ((HostWorld) getWorld()).host; }

    public EntityType getType() { return type; }
    public UUID getUniqueId() { return id; }
    /**
     * Yaw and pitch are dropped and read as zero here, unlike Bukkit, whose copy keeps the
     * entity's facing.
     */
    public Location getLocation() { return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ()); }
    public World getWorld() { return location.getWorld(); }
    public Chunk getChunk() { return ((HostWorld) getWorld()).chunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4); }
    public Entity getVehicle() { return vehicle; }
    public boolean isInsideVehicle() { return vehicle != null; }
    public boolean isValid() { return !removed; }
    public String getName() { return type.name(); }
    public void sendMessage(String message) {}
    public boolean hasPermission(String name) { return isOp(); }
    public boolean isOp() { return false; }
    public void setOp(boolean value) {}

    /**
     * Unlike Bukkit, which dismounts a riding entity before moving it, this stub keeps the vehicle
     * set and always returns true.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public void remove() {
        eject();
        removed = true;
        host().entities.remove(this);
    }

    public boolean eject() {
        boolean ejected = false;
        for (HostEntity passenger : host().entities) {
            if (passenger.vehicle == this) {
                passenger.vehicle = null;
                ejected = true;
            }
        }
        return ejected;
    }

    static final class Ride extends HostEntity implements Vehicle {
        Ride(EntityType type, Location location) { super(type, location); }
    }

    static final class Frame extends HostEntity implements ItemFrame {
        Frame(Location location) { super(EntityType.ITEM_FRAME, location); }
    }

    static final class Drop extends HostEntity implements Item {
        private final ItemStack item;

        Drop(Location location, ItemStack item) {
            super(EntityType.DROPPED_ITEM, location);
            this.item = item;
        }

        public ItemStack getItemStack() { return item; }
    }
}
