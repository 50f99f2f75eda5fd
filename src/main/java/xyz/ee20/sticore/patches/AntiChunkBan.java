/*
 * Guards chunks against overload by cancelling block placements and item-frame right-clicks when
 * the target chunk already holds more tile entities, skulls or item frames than the configured
 * maximums. Each blocked attempt adds one violation to a shared static ViolationUtils tally. It
 * also schedules a task 100 ticks later that lowers or clears that tally. At ten or more
 * violations the player gets a warning message as well, and at exactly twenty they are kicked and
 * their tally reset. Every check is skipped unless AntiChunkBan.Etkin is on, and
 * sticore.chunkban.bypass exempts players from the placement checks only.
 */
package xyz.ee20.sticore.patches;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;
import xyz.ee20.sticore.util.ViolationUtils;

public class AntiChunkBan implements Listener {
	Main plugin;
	public AntiChunkBan(Main plugin) { this.plugin = plugin;}
	 /**
	  * Static, so one violation tally is shared by every instance of this listener and by begin().
	  */
	 static ViolationUtils breakMan = new ViolationUtils();
    /**
     * Forwards to the shared counter's begin(); being static, it can be called without a listener
     * instance.
     */
    public static void begin() {
        breakMan.begin();
    }

    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
    	// Built on every placement, before the enabled check, though it is only used when the
    	// tally reaches 20.
    	final String kick = Utils.getPrefix()
		+
		plugin.getConfig().getString("AntiChunkBan.Kick-Mesajı");
    	if (plugin.getConfigBoolean("AntiChunkBan.Etkin")) {
    	Block b = e.getBlock();
    	Player p = e.getPlayer();
    	// Only types listed in isChecked are limited, but the count covers all tile entities in
    	// the chunk, not just those of the placed type. With a maximum of 100, placing a chest
    	// while the chunk reports 101 is blocked, while placing stone is never blocked here.
    	if (!p.hasPermission("sticore.chunkban.bypass") && isChecked(b) && e.getBlock().getChunk().getTileEntities().length > plugin.getConfig().getInt("AntiChunkBan.TileEntity-Maksimum")) {
    		 e.setCancelled(true);
             // One violation per blocked placement.
             breakMan.addVls(p, 1);
             p.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Engelleme-Mesajı")));
             // Decay the violation level after a delay
             new BukkitRunnable() {
                 @Override
                 public void run() {
                     // Runs 100 ticks later. An online player with more than one violation drops
                     // one, and a result below two resets the entry, so 3 becomes 2 and stays,
                     // while 2 becomes 1 and is then reset. An offline player is reset outright.
                     if (p.isOnline()) {
                         if (breakMan.vlMapContainsPlayer(p)) {
                             if (breakMan.getVls(p) > 1)
                                 breakMan.removeVL(p);
                             if (breakMan.getVls(p) < 2)
                                 breakMan.resetVls(p);
                         }
                     } else
                         breakMan.resetVls(p);
                 }
             }.runTaskLater(Main.getPlugin(), 2 * 50L);

             // The decay task hasn't run yet, so this reads the tally just raised; the event is
             // already cancelled above, so this branch adds only the warning.
             if (breakMan.getVls(p) >= 10) {
                 p.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Uyarı-Mesajı")));
                 e.setCancelled(true);
             }
             // Exact equality works because each blocked placement adds one and decay runs later,
             // so the tally passes through 20 on its way up; the kick then resets it.
             if (breakMan.getVls(p) == 20) {
                 Utils.kickPlayer(p, kick);
                 breakMan.resetVls(p);
             }
    		
    	}
    	// Skulls are not in isChecked: the chunk's skull count alone is compared with their own
    	// maximum.
    	if (!p.hasPermission("sticore.chunkban.bypass") && (b.getType() == Material.SKULL || b.getType() == Material.SKULL_ITEM) && Arrays.stream(b.getChunk().getTileEntities()).filter(t -> t.getType() == Material.SKULL).count() > plugin.getConfig().getInt("AntiChunkBan.KafaSayısı-Maksimum")) {
   		 // Because SKULL is absent from isChecked, a skull placement can trip only this check, so
   		 // one placement adds at most one violation.
   		 e.setCancelled(true);
            breakMan.addVls(p, 1);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Engelleme-Mesajı")));
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (p.isOnline()) {
                        if (breakMan.vlMapContainsPlayer(p)) {
                            if (breakMan.getVls(p) > 1)
                                breakMan.removeVL(p);
                            if (breakMan.getVls(p) < 2)
                                breakMan.resetVls(p);
                        }
                    } else
                        breakMan.resetVls(p);
                }
            }.runTaskLater(Main.getPlugin(), 2 * 50L);

            if (breakMan.getVls(p) >= 10) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Uyarı-Mesajı")));
                e.setCancelled(true);
            }
            if (breakMan.getVls(p) == 20) {
                Utils.kickPlayer(p, kick);
                breakMan.resetVls(p);
            }
   		
   	}
    	}
    	
    }
    @EventHandler
    public void onSpawn(PlayerInteractEvent e) {
    	// Built before the enabled check and the item filter, so it exists even when nothing is
    	// blocked.
    	String kick = Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Kick-Mesajı");
    	Player p = e.getPlayer();
    	if (plugin.getConfigBoolean("AntiChunkBan.Etkin")) {
    	// Only right-clicks on a block while holding an item frame go on; everything else returns
    	// at once, and there is no bypass-permission check on this path.
    	if (e.getAction() != Action.RIGHT_CLICK_BLOCK || e.getItem() == null || e.getItem().getType() != Material.ITEM_FRAME) return;
    	int size = 0;
        // Counts item frames in the clicked block's chunk against the same maximum used for
        // tile-entity blocks.
        for (Entity entity : e.getClickedBlock().getChunk().getEntities())
            if (entity instanceof ItemFrame)
                size++;
        // Example: with a maximum of 100, a chunk holding 101 item frames blocks the click; the
        // chunk's tile-entity count plays no part here.
        if (size > plugin.getConfig().getInt("AntiChunkBan.TileEntity-Maksimum")) {
            e.setCancelled(true);
            breakMan.addVls(p, 1);
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Engelleme-Mesajı")));
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (p.isOnline()) {
                        if (breakMan.vlMapContainsPlayer(p)) {
                            if (breakMan.getVls(p) > 1)
                                breakMan.removeVL(p);
                            if (breakMan.getVls(p) < 2)
                                breakMan.resetVls(p);
                        }
                    } else
                        breakMan.resetVls(p);
                }
            }.runTaskLater(Main.getPlugin(), 2 * 50L);

            if (breakMan.getVls(p) >= 10) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', Utils.getPrefix() + plugin.getConfig().getString("AntiChunkBan.Uyarı-Mesajı")));
                e.setCancelled(true);
            }
            if (breakMan.getVls(p) == 20) {
                Utils.kickPlayer(p, kick);
                breakMan.resetVls(p);
            }
        }
    	}
    }
    
    /**
     * True for the block types whose placement onPlace measures against the chunk's tile-entity
     * total; any other type, skulls included, gives false.
     */
    private boolean isChecked(Block b) {
        switch (b.getType()) {

            case FURNACE:         // Furnace
            case ARMOR_STAND:           // Armorstand
            case ANVIL:            // Anvils
            case CHEST:            // Chest
            case TRAPPED_CHEST:            // Trapped Chest
            case ENCHANTMENT_TABLE:// Enchantment table
            case WALL_BANNER:           // Wall Banner
            case WALL_SIGN:             // Sign
            case HOPPER:          // Hopper
            case DROPPER:          // Dropper
            case DISPENSER:        // Dispenser
            case BREWING_STAND:            // Brewing Stand
            case BEACON:                // Beacon
            case SIGN_POST:             // Sign
            case ENDER_CHEST:            // Ender chest
            case FLOWER_POT:             // Flower Pot
            case BANNER:           // Banner
                return true;
            default:
                return false;

        }
    }

}
