/*
 * Tests that illegal items are stripped from player, chest, hopper and loose inventories on
 * placing, chunk load, hopper moves, opening, closing, pickup and hotbar scrolling. Each case
 * fills slots 0 to 2 with fill, fires one event through host and checks with cleared that only the
 * legal stack survives. illegalRules then pins the boundaries that plugin.getItemUtils().isIllegal
 * applies.
 */
package xyz.ee20.sticore;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import standin.*;

class AntiIllegalTest extends ServerTest {
    static World w;

    @BeforeAll
    static void up() throws Exception {
        // The extra key and value turn on the Antiillegal.YığınYükleme option for the whole class.
        start(true, "Antiillegal.YığınYükleme", true);
        w = Bukkit.getWorld("world");
    }

    /**
     * Slot 0 holds bedrock and slot 1 holds two diamond swords, both of which the tests expect to
     * be removed. Slot 2 holds a full stone stack that must stay, and that stack is returned so
     * cleared can compare by identity.
     */
    static ItemStack fill(Inventory i) {
        ItemStack ok = new ItemStack(STONE, 64);
        i.setItem(0, new ItemStack(BEDROCK));
        i.setItem(1, new ItemStack(DIAMOND_SWORD, 2));
        i.setItem(2, ok);
        return ok;
    }

    /**
     * assertSame requires the legal stack to be the very object left in slot 2, so replacing it
     * with an equal copy would fail.
     */
    static void cleared(Inventory i, ItemStack ok) {
        assertNull(i.getItem(0));
        assertNull(i.getItem(1));
        assertSame(ok, i.getItem(2));
    }

    @Test
    void placeWithIllegalCancelled() {
        HostPlayer p = join();
        ItemStack ok = fill(p.getInventory());
        Block b = w.getBlockAt(5, 64, 5);
        b.setType(BEDROCK);
        // Placing while the bedrock is in hand is cancelled, and the whole inventory is swept, not
        // just the item being placed.
        assertTrue(host.fire(new BlockPlaceEvent(b, null, b, p.getInventory().getItem(0), p, true)).isCancelled());
        cleared(p.getInventory(), ok);
        assertTrue(last(p).contains("Katman kayası"));
        b.setType(STONE);
        // With only legal items left, an ordinary stone placement must not be cancelled.
        assertFalse(host.fire(new BlockPlaceEvent(b, null, b, ok, p, true)).isCancelled());
    }

    @Test
    void chunkLoadClearsContainers() {
        // Both blocks lie in chunk 6 (100 >> 4 and 101 >> 4), so one ChunkLoadEvent has to sweep
        // both containers.
        Block a = w.getBlockAt(100, 64, 100), b = w.getBlockAt(101, 64, 100);
        a.setType(CHEST);
        b.setType(HOPPER);
        Inventory x = ((InventoryHolder) a.getState()).getInventory(), y = ((InventoryHolder) b.getState()).getInventory();
        ItemStack ok = fill(x), ok2 = fill(y);
        host.fire(new ChunkLoadEvent(a.getChunk(), false));
        cleared(x, ok);
        cleared(y, ok2);
    }

    @Test
    void hopperMoveOfIllegalCancelled() {
        Inventory s = new HostInventory(5);
        ItemStack ok = fill(s);
        // The moved stack is illegal, so the move is cancelled and the source inventory is swept
        // as well.
        assertTrue(host.fire(new InventoryMoveItemEvent(s, s.getItem(0), null, true)).isCancelled());
        cleared(s, ok);
        assertFalse(host.fire(new InventoryMoveItemEvent(s, ok, null, true)).isCancelled());
    }

    @Test
    void openAndCloseClearInventories() {
        HostPlayer p = join();
        Inventory c = new HostInventory(27);
        ItemStack ok = fill(c);
        // Opening sweeps the opened inventory; closing sweeps both the top inventory and the
        // player's own.
        p.openInventory(c);
        cleared(c, ok);
        ok = fill(c);
        ItemStack own = fill(p.getInventory());
        p.closeInventory();
        cleared(c, ok);
        cleared(p.getInventory(), own);
    }

    @Test
    void pickupOfIllegalCancelled() {
        HostPlayer p = join();
        // Seventeen ender pearls exceed the limit of 16, so that pickup is cancelled and the
        // dropped entity is removed from the world, while the 16-pearl entity stays.
        Item bad = w.dropItem(p.getLocation(), new ItemStack(ENDER_PEARL, 17)), ok = w.dropItem(p.getLocation(), new ItemStack(ENDER_PEARL, 16));
        assertTrue(host.fire(new EntityPickupItemEvent(p, bad, 0)).isCancelled());
        assertFalse(host.fire(new EntityPickupItemEvent(p, ok, 0)).isCancelled());
        assertFalse(w.getEntities().contains(bad));
        assertTrue(w.getEntities().contains(ok));
    }

    @Test
    void scrollClearsInventory() {
        HostPlayer p = join();
        ItemStack ok = fill(p.getInventory());
        host.fire(new PlayerItemHeldEvent(p, 0, 1));
        cleared(p.getInventory(), ok);
    }

    @Test
    void illegalRules() {
        ItemStack sharp = new ItemStack(DIAMOND_SWORD), five = new ItemStack(DIAMOND_SWORD);
        sharp.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 6);
        five.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
        // Each material is illegal in any amount; the material name is passed as the failure
        // message.
        for (Material m : new Material[] {BEDROCK, ENDER_PORTAL_FRAME, BARRIER, MOB_SPAWNER, MONSTER_EGG})
            assertTrue(plugin.getItemUtils().isIllegal(new ItemStack(m)), m.name());
        assertTrue(plugin.getItemUtils().isIllegal(new ItemStack(ENDER_PEARL, 17)));
        assertTrue(plugin.getItemUtils().isIllegal(sharp));
        // Sharpness 5 is allowed and 6 is not, just as 16 ender pearls are allowed and 17 are not;
        // a null stack never counts as illegal.
        assertFalse(plugin.getItemUtils().isIllegal(five));
        assertFalse(plugin.getItemUtils().isIllegal(new ItemStack(ENDER_PEARL, 16)));
        assertFalse(plugin.getItemUtils().isIllegal(new ItemStack(STONE, 64)));
        assertFalse(plugin.getItemUtils().isIllegal(null));
    }
}
