/*
 * Enforces block and item limits on a Bukkit server through event handlers that share one plugin
 * reference for config toggles, messages and item cleanup. Block placement is cancelled for
 * dispensers near the world's top or bottom and for a fixed set of blocks, and each blocked
 * placement also empties the main hand. Breaking bedrock, portal frames or portals is always
 * cancelled and reported to operators. Spawn eggs are blocked when right-clicked on blocks and
 * removed from powered dispensers or droppers, and every item drop triggers an inventory sweep.
 */
package xyz.ee20.sticore.olaylar;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

import xyz.ee20.sticore.Main;
import xyz.ee20.sticore.util.Utils;

public class BlokYerlestirme implements Listener {

    /**
     * Read by every handler for config values and the item utilities; set once by the constructor.
     */
    Main plugin;

    public BlokYerlestirme(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        final Player player = event.getPlayer();
        if (plugin.getConfigBoolean("DispenserCrashEngelle")) {
            // Only Y values strictly outside 5..250 count, so a dispenser at Y 251 or Y 3 is
            // blocked, while one at Y 5 or Y 250 is allowed.
            if (event.getBlock().getLocation().getBlockY() > 250 || event.getBlock().getLocation().getBlockY() < 5) {
                if (event.getBlock().getType() == Material.DISPENSER) {
                    event.setCancelled(true);
                    Utils.sendMessage(player, Utils.getPrefix() + "&6Bu exploit bu sunucuda yamalıdır.");
                }
            }

        }
        //ANTI ILLEGAL PLACE
        if (plugin.getConfigBoolean("IllegalBlok-Koyma.Etkin")) {
            // Block types without a case fall through untouched, so only these four are ever
            // blocked by this switch.
            switch (event.getBlock().getType()) {
                case BEDROCK:
                    event.setCancelled(true);
                    Utils.sendMessage(player, plugin.getConfig().getString("IllegalBlok-Koyma.KatmanKayası"));
                    Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, yere katman kayası koymaya çalıştı!");
                    // The placement is cancelled and the main-hand item is turned to air, so the
                    // player loses the whole held stack, not just one block.
                    event.getPlayer().getInventory().getItemInMainHand().setType(Material.AIR);
                    break;
                case ENDER_PORTAL_FRAME:
                    // Holding an eye of ender in either hand counts as a normal frame interaction,
                    // and setCancelled(false) also clears a cancellation set by any earlier
                    // listener.
                    if (player.getInventory().getItemInMainHand().getType() == Material.EYE_OF_ENDER || player.getInventory().getItemInOffHand().getType() == Material.EYE_OF_ENDER) {
                        event.setCancelled(false);
                    } else {
                        event.setCancelled(true);
                        Utils.sendMessage(event.getPlayer(), plugin.getConfig().getString("IllegalBlok-Koyma.End_Portal"));
                        Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, yere end portalı çerçevesi koymaya çalıştı!");
                        event.getPlayer().getInventory().getItemInMainHand().setType(Material.AIR);
                    }
                    break;
                case BARRIER:
                    event.setCancelled(true);
                    Utils.sendMessage(event.getPlayer(), plugin.getConfig().getString("IllegalBlok-Koyma.Bariyer"));
                    Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, yere bariyer koymaya çalıştı!");
                    event.getPlayer().getInventory().getItemInMainHand().setType(Material.AIR);
                    break;
                case MOB_SPAWNER:
                    event.setCancelled(true);
                    Utils.sendMessage(event.getPlayer(), plugin.getConfig().getString("IllegalBlok-Koyma.Mob_Spawner"));
                    Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, yere spawner koymaya çalıştı!");
                    event.getPlayer().getInventory().getItemInMainHand().setType(Material.AIR);
                    break;
            }
        }
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        final Player player = event.getPlayer();
        // These break checks ignore every config toggle and send nothing to the breaking player;
        // only operators are told.
        if (event.getBlock().getType() == Material.BEDROCK) {
            event.setCancelled(true);
            Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, bir katman kayasını kırmaya çalıştı!");
        }
        if (event.getBlock().getType() == Material.ENDER_PORTAL_FRAME) {
            event.setCancelled(true);
            Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, bir end portalı çerçevesini kırmaya çalıştı!");
        }
        if (event.getBlock().getType() == Material.ENDER_PORTAL) {
            Utils.sendOpMessage(Utils.getPrefix() + player.getName() + " &6isimli oyuncu, bir end portalını kırmaya çalıştı!");
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void monsterEggs(PlayerInteractEvent event) {
        if (plugin.getConfigBoolean("IllegalBlok-Koyma.SpawnEggKapat")) {
            // Only right-clicks on a block are checked, so using an egg while aiming at air is not
            // blocked here.
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (event.getMaterial() == Material.MONSTER_EGG) {
                    Utils.sendMessage(event.getPlayer(), plugin.getConfig().getString("IllegalBlok-Koyma.SpawnEgg"));
                    event.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void eggDispenser(BlockRedstoneEvent event) {
        if (event.getBlock().getType() == Material.DISPENSER || event.getBlock().getType() == Material.DROPPER) {
            // Both dispensers and droppers hold an inventory
            InventoryHolder dispenser = (InventoryHolder) event.getBlock().getState();
            // Empty slots come back as null, which the check below skips before reading the type.
            for (ItemStack i : dispenser.getInventory().getContents()) {
                if (i != null && (i.getType() == Material.MONSTER_EGG || i.getType() == Material.MONSTER_EGGS)) {
                    // For each egg stack found while the toggle is on, the stack is emptied, the
                    // redstone signal is cut to 0 and the block becomes air, so one egg is enough
                    // to remove the whole dispenser.
                    if (plugin.getConfigBoolean("IllegalBlok-Koyma.SpawnEggKapat")) {
                        i.setAmount(0);
                        event.setNewCurrent(0);
                        event.getBlock().setType(Material.AIR);
                    }
                }
            }
        }
    }

    @EventHandler
    public void itemDrop(final PlayerDropItemEvent e) {
        // The drop itself is never cancelled; the player's whole inventory is swept each time any
        // item is dropped.
        plugin.getItemUtils().deleteIllegals(e.getPlayer().getInventory());
    }

}
