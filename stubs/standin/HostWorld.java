// Stand-in server: a world of blocks, block states and entities, with one Chunk object per chunk.
package standin;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;
import static org.bukkit.Material.*;

public class HostWorld implements World {
    private static final Set<Material> CONTAINERS = EnumSet.of(CHEST, TRAPPED_CHEST, FURNACE, HOPPER, DROPPER, DISPENSER, BREWING_STAND);
    private static final Set<Material> TILE_ENTITIES = EnumSet.of(BEACON, ENCHANTMENT_TABLE, ENDER_CHEST, SIGN_POST, WALL_SIGN, SKULL,
            FLOWER_POT, BANNER, WALL_BANNER, MOB_SPAWNER, ENDER_PORTAL);

    final Host host;
    private final Environment environment;
    private final Map<List<Integer>, Material> blocks = new ConcurrentHashMap<>();
    private final Map<List<Integer>, Inventory> inventories = new ConcurrentHashMap<>();
    private final Map<List<Integer>, Chunk> chunks = new ConcurrentHashMap<>();

    HostWorld(Host host, Environment environment) {
        this.host = host;
        this.environment = environment;
    }

    public Environment getEnvironment() { return environment; }
    /**
     * Fixed at 0, 64, 0 here, unlike Bukkit, which returns the world's stored spawn.
     */
    public Location getSpawnLocation() { return new Location(this, 0, 64, 0); }
    public Block getBlockAt(int x, int y, int z) { return new HostBlock(Arrays.asList(x, y, z)); }

    public List<Entity> getEntities() {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : host.entities)
            if (entity.getWorld() == this)
                list.add(entity);
        return list;
    }

    public Entity spawnEntity(Location location, EntityType type) {
        // Only boats, minecarts and item frames get a subtype, and no spawn event fires, unlike
        // Bukkit.
        HostEntity entity = type == EntityType.BOAT || type == EntityType.MINECART ? new HostEntity.Ride(type, location)
                : type == EntityType.ITEM_FRAME ? new HostEntity.Frame(location) : new HostEntity(type, location);
        host.entities.add(entity);
        return entity;
    }

    public Item dropItem(Location location, ItemStack item) {
        HostEntity.Drop drop = new HostEntity.Drop(location, item);
        host.entities.add(drop);
        return drop;
    }

    Chunk chunkAt(int x, int z) {
        return chunks.computeIfAbsent(Arrays.asList(x, z), key -> new HostChunk(x, z));
    }

    private final class HostChunk implements Chunk {
        private final int x, z;

        HostChunk(int x, int z) {
            this.x = x;
            this.z = z;
        }

        public World getWorld() { return HostWorld.this; }
        public Block getBlock(int x, int y, int z) { return getBlockAt(this.x * 16 + x, y, this.z * 16 + z); }

        public Entity[] getEntities() {
            return HostWorld.this.getEntities().stream().filter(entity -> entity.getChunk() == this).toArray(Entity[]::new);
        }

        /**
         * Blocks outside these two sets, such as a jukebox or command block, are left out, though
         * Bukkit lists them.
         */
        public BlockState[] getTileEntities() {
            List<BlockState> states = new ArrayList<>();
            blocks.forEach((key, type) -> {
                if (key.get(0) >> 4 == x && key.get(2) >> 4 == z && (CONTAINERS.contains(type) || TILE_ENTITIES.contains(type)))
                    states.add(new HostBlock(key).getState());
            });
            return states.toArray(new BlockState[0]);
        }
    }

    private final class HostBlock implements Block {
        private final List<Integer> key;

        HostBlock(List<Integer> key) { this.key = key; }

        public Material getType() { return blocks.getOrDefault(key, AIR); }
        public Location getLocation() { return new Location(HostWorld.this, key.get(0), key.get(1), key.get(2)); }
        public Chunk getChunk() { return chunkAt(key.get(0) >> 4, key.get(2) >> 4); }

        public void setType(Material type) {
            inventories.remove(key);
            if (type == AIR)
                blocks.remove(key);
            else
                blocks.put(key, type);
        }

        public BlockState getState() {
            Material type = getType();
            if (!CONTAINERS.contains(type))
                return () -> type;
            return new Container() {
                public Material getType() { return type; }
                // Every container gets 27 slots here, while in Bukkit a furnace has 3 and a hopper
                // 5.
                public Inventory getInventory() { return inventories.computeIfAbsent(key, k -> new HostInventory(27)); }
            };
        }
    }

    private interface Container extends BlockState, InventoryHolder {}
}
