// Stand-in server: a player, who keeps the messages received and the kick message.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.*;

public class HostPlayer extends HostEntity implements Player {
    private final String name;
    private final HostInventory inventory = new HostInventory(41), enderChest = new HostInventory(27);
    private InventoryView view = view(inventory);
    public final List<String> messages = new CopyOnWriteArrayList<>();
    /** Permissions set for this player; any other one is granted to ops. */
    public final Map<String, Boolean> permissions = new HashMap<>();
    public String kickMessage, locale = "en_us";
    public boolean op, gliding;
    public double health = 20;
    public float flySpeed = 0.1f;
    public Location bedSpawn;
    public GameMode gameMode = GameMode.SURVIVAL;

    HostPlayer(String name, Location location) {
        super(EntityType.PLAYER, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
        this.name = name;
    }

    @Override
    public String getName() { return name; }
    @Override
    public void sendMessage(String message) { messages.add(message); }
    @Override
    public boolean hasPermission(String name) { return permissions.getOrDefault(name, op); }
    @Override
    public boolean isOp() { return op; }
    @Override
    public void setOp(boolean value) { op = value; }
    @Override
    public boolean isValid() { return isOnline(); }
    public boolean isOnline() { return host().online.contains(this); }
    public double getHealth() { return health; }
    /**
     * No range check here, unlike Bukkit, which throws IllegalArgumentException outside 0 to the
     * maximum health.
     */
    public void setHealth(double health) { this.health = health; }
    public boolean isGliding() { return gliding; }
    public void setGliding(boolean gliding) { this.gliding = gliding; }
    public GameMode getGameMode() { return gameMode; }
    /**
     * No PlayerGameModeChangeEvent is fired here, unlike Bukkit.
     */
    public void setGameMode(GameMode mode) { gameMode = mode; }
    public String getLocale() { return locale; }
    /**
     * Bukkit throws IllegalArgumentException outside -1 to 1; this stub takes any value.
     */
    public void setFlySpeed(float value) { flySpeed = value; }
    public Location getBedSpawnLocation() { return bedSpawn; }
    public PlayerInventory getInventory() { return inventory; }
    public Inventory getEnderChest() { return enderChest; }
    public InventoryView getOpenInventory() { return view; }

    /**
     * No PlayerKickEvent is fired, so nothing can cancel the kick, unlike Bukkit.
     */
    public void kickPlayer(String message) {
        kickMessage = message;
        if (isOnline())
            host().quit(this);
    }

    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        InventoryView opened = view(inventory);
        if (host().fire(new InventoryOpenEvent(opened)).isCancelled())
            return null;
        return view = opened;
    }

    public void closeInventory() {
        if (view.getTopInventory() != inventory) {
            host().fire(new InventoryCloseEvent(view));
            view = view(inventory);
        }
    }

    private InventoryView view(Inventory top) {
        return new InventoryView() {
            public Inventory getTopInventory() { return top; }
            public HumanEntity getPlayer() { return HostPlayer.this; }
        };
    }
}
