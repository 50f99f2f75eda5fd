/*
 * Tests the anti-lag limits, each driven by config keys changed through set: redstone and physics
 * updates, elytra speed, light updates, item drops, off-hand swaps, wide-character books,
 * minecarts and withers. Each test exceeds a limit, checks the refusal, and then disables the
 * feature to show the same action passes. The world and player q are static and shared, so counts
 * of entities spawned in one test carry into the others.
 */
package xyz.ee20.sticore;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.junit.jupiter.api.*;
import standin.HostPlayer;
import xyz.ee20.sticore.antilag.IsikGuncellemesiLagi;

class AntiLagTest extends ServerTest {
    static World w;
    static HostPlayer q;

    @BeforeAll
    static void up() throws Exception {
        start(true);
        w = Bukkit.getWorld("world");
        q = join();
    }

    /**
     * Fires a redstone change from 0 to 15 and returns the current the plugin left; 0 means the
     * update was suppressed.
     */
    static int rs(Block b) { return host.fire(new BlockRedstoneEvent(b, 0, 15)).getNewCurrent(); }

    @Test
    void redstone() {
        set("Redstone.Saniyede-Maksimum", 1);
        Block b = w.getBlockAt(16, 64, 0);
        assertEquals(15, rs(b));
        assertEquals(0, rs(b));
        // x 32 is in chunk 2, while the limited block at x 16 is in chunk 1; the full current here
        // shows the count is not global.
        assertEquals(15, rs(w.getBlockAt(32, 64, 0)));
        // second() starts a new counting period, so the same block gets its full current again.
        second();
        assertEquals(15, rs(b));
        set("Redstone.Etkin", false);
        assertEquals(15, rs(b));
    }

    @Test
    void physics() {
        set("BlokFizikleri.Saniyede-Maksimum", 1);
        // Same pattern as redstone: x 48 is in chunk 3 and x 64 in chunk 4, so the latter has its
        // own count.
        Block b = w.getBlockAt(48, 64, 0);
        assertFalse(no(new BlockPhysicsEvent(b, 0)));
        assertTrue(no(new BlockPhysicsEvent(b, 0)));
        assertFalse(no(new BlockPhysicsEvent(w.getBlockAt(64, 64, 0), 0)));
        set("BlokFizikleri.Etkin", false);
        assertFalse(no(new BlockPhysicsEvent(b, 0)));
    }

    static boolean move(HostPlayer p, int x, int y, int z) {
        return no(new PlayerMoveEvent(p, w.getSpawnLocation(), new Location(w, x, y, z)));
    }

    @Test
    void elytra() {
        HostPlayer p = join();
        // Without gliding no speed check applies; once gliding, the move to (4, 99, 0) passes but
        // the one to (3, 64, 3) is refused with a message.
        assertFalse(move(p, 5, 64, 0));
        p.gliding = true;
        assertFalse(move(p, 4, 99, 0));
        assertTrue(move(p, 3, 64, 3));
        assertTrue(last(p).contains("Elitra ile çok hızlı"));
        set("Elitra.Etkin", false);
        assertFalse(move(p, 5, 64, 0));
    }

    static boolean light(Material m, boolean place) {
        // Every call reuses one block, changing its type and then firing a place or break event
        // with player q.
        Block b = w.getBlockAt(80, 64, 0);
        b.setType(m);
        return no(place ? new BlockPlaceEvent(b, null, b, null, q, true) : new BlockBreakEvent(b, q));
    }

    @Test
    void light() {
        set("IşıkLagı.Saniyede-Maksimum", 1);
        // reload follows each change of the limit so the new value takes effect before the next
        // event.
        IsikGuncellemesiLagi.reload();
        assertFalse(light(TORCH, true));
        // With a limit of 1, the torch used the budget, so breaking glowstone is refused; placing
        // stone passes.
        assertTrue(light(GLOWSTONE, false));
        assertFalse(light(STONE, true));
        // Twenty ticks later the budget is free again.
        host.tick(20);
        assertFalse(light(SEA_LANTERN, false));
        set("IşıkLagı.Saniyede-Maksimum", 2);
        IsikGuncellemesiLagi.reload();
        assertFalse(light(TORCH, true));
        set("IşıkLagı.Etkin", false);
        IsikGuncellemesiLagi.reload();
        assertFalse(light(TORCH, true));
    }

    static boolean drop(HostPlayer p) {
        return no(new PlayerDropItemEvent(p, w.dropItem(p.getLocation(), new ItemStack(STONE))));
    }

    @Test
    void drops() {
        // Together with the item spawned inside drop, 299 loose items make the first drop the
        // 300th item on the ground, which passes; the next, the 301st, is refused.
        for (int i = 1; i < 300; i++) w.dropItem(q.getLocation(), new ItemStack(STONE));
        assertFalse(drop(q));
        assertTrue(drop(q));
        set("LagYaptiranAciklar.Etkin", false);
        assertFalse(drop(q));
    }

    static boolean swap(HostPlayer p) { return no(new PlayerSwapHandItemsEvent(p, null, null)); }

    @Test
    void offhand() {
        set("Offhand.Saniyede-Maksimum", 1);
        // The limit is per player, so a freshly joined player's first swap passes even after p is
        // refused.
        HostPlayer p = join();
        assertFalse(swap(p));
        assertTrue(swap(p));
        assertFalse(swap(join()));
        set("Offhand.Etkin", false);
        assertFalse(swap(p));
    }

    static boolean book(String s) {
        return no(new PlayerEditBookEvent(q, 0, null, new BookMeta() {
            public List<String> getPages() { return Arrays.asList(s); }
            public int getPageCount() { return 1; }
        }, false));
    }

    @Test
    void unicodeBook() {
        // Every character up to U+07FF passes, including the Turkish letters; U+0800, the first
        // character that needs three bytes in UTF-8, makes the edit refused.
        assertFalse(book("ğüşıöçİ\u07ff"));
        assertTrue(book("\u0800"));
        set("UnicodeKitapSilici", false);
        assertFalse(book("\u0800"));
    }

    static boolean cart(Action a) {
        return no(new PlayerInteractEvent(q, a, new ItemStack(MINECART), null, null));
    }

    @Test
    void minecarts() {
        // 49 minecarts plus q's right-click on a block passes; a 50th minecart makes the same
        // click refused, while clicking air is never refused.
        for (int i = 1; i < 50; i++) w.spawnEntity(q.getLocation(), EntityType.MINECART);
        assertFalse(cart(Action.RIGHT_CLICK_BLOCK));
        w.spawnEntity(q.getLocation(), EntityType.MINECART);
        assertTrue(cart(Action.RIGHT_CLICK_BLOCK));
        assertFalse(cart(Action.RIGHT_CLICK_AIR));
        set("VagonLagi.Etkin", false);
        assertFalse(cart(Action.RIGHT_CLICK_BLOCK));
    }

    /**
     * Spawns the entity first, then fires its spawn event, so the new entity already counts toward
     * the per-world total.
     */
    static boolean spawn(EntityType t) { return no(new EntitySpawnEvent(w.spawnEntity(w.getSpawnLocation(), t))); }

    @Test
    void withers() {
        set("WitherSpawn.Dünya-Başına-Maksimum", 1);
        // With a per-world limit of 1, the second wither is refused; zombies are not counted.
        assertFalse(spawn(EntityType.WITHER));
        assertTrue(spawn(EntityType.WITHER));
        assertFalse(spawn(EntityType.ZOMBIE));
        set("WitherSpawn.Etkin", false);
        assertFalse(spawn(EntityType.WITHER));
    }
}
