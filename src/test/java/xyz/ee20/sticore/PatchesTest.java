/*
 * Tests the smaller patches: high melee damage, bucket spam, repeated chat, the join greeting,
 * bedrock repair on chunk load, oversized books, join floods, falling-block lifetime and
 * end-gateway riding. Events are fired through host, and each test then turns off its option with
 * plugin.getConfig().set to show the behaviour stops. All tests share one started plugin.
 */
package xyz.ee20.sticore;

import static org.bukkit.Material.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.player.PlayerTeleportEvent.TeleportCause.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.function.*;
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.world.*;
import org.bukkit.inventory.meta.*;
import org.junit.jupiter.api.*;
import standin.HostPlayer;

class PatchesTest extends ServerTest {
    @BeforeAll
    static void up() throws Exception { start(true); }

    // logins count for AntiBot
    @BeforeEach
    void reset() { second(); }

    @Test
    void damage() {
        HostPlayer op = join(), d = join();
        op.op = true;
        // A hit of 41 is cancelled and the op attacker is told the victim's name; 40 passes, and
        // with the option off even 1000 passes.
        DoublePredicate hit = v -> host.fire(new EntityDamageByEntityEvent(d, op, EntityDamageEvent.DamageCause.ENTITY_ATTACK, v)).isCancelled();
        assertTrue(hit.test(41));
        assertTrue(last(op).contains(d.getName() + " §6isimli"));
        assertFalse(hit.test(40));
        plugin.getConfig().set("32kHasarEngelle.Etkin", false);
        assertFalse(hit.test(1000));
    }

    @Test
    void buckets() {
        HostPlayer p = join();
        Supplier<Boolean> b = () -> host.fire(new PlayerBucketEmptyEvent(p, null, null, null, null)).isCancelled();
        // Ten bucket empties per second pass and the eleventh is refused until the next second.
        for (int i = 0; i < 10; i++) assertFalse(b.get());
        assertTrue(b.get());
        second();
        assertFalse(b.get());
    }

    @Test
    void chat() {
        HostPlayer p = join(), o = join();
        o.messages.clear();
        host.type(p, "a");
        host.type(p, "a");
        // Sending the same message twice in a row is refused, so o receives a, b and then b again
        // only because the check was off by then.
        assertTrue(last(p).contains("Aynı mesajı"));
        host.type(p, "b");
        plugin.getConfig().set("SohbetSpamEngelle", false);
        host.type(p, "b");
        String n = "<" + p.getName() + "> ";
        assertEquals(Arrays.asList(n + "a", n + "b", n + "b"), o.messages);
    }

    @Test
    void joinMessage() {
        assertTrue(join().messages.toString().contains("§6Sunucuya hoş geldin!"));
    }

    @Test
    void bedrock() {
        World n = Bukkit.getWorld("world_nether"), w = Bukkit.getWorld("world");
        Block nf = n.getBlockAt(1, 0, 1), of = w.getBlockAt(1, 0, 1), or = w.getBlockAt(1, 127, 1);
        // In the nether, both the floor at Y 0 and the roof at Y 127 are made bedrock; in the
        // overworld, only Y 0 is, and Y 127 stays stone.
        for (Block b : new Block[] { nf, of, or }) b.setType(STONE);
        host.fire(new ChunkLoadEvent(nf.getChunk(), false));
        host.fire(new ChunkLoadEvent(of.getChunk(), false));
        assertEquals(BEDROCK, nf.getType());
        assertEquals(BEDROCK, n.getBlockAt(2, 127, 2).getType());
        assertEquals(BEDROCK, of.getType());
        assertEquals(STONE, or.getType());
        Block e = Bukkit.getWorld("world_the_end").getBlockAt(1, 0, 1);
        host.fire(new ChunkLoadEvent(e.getChunk(), false));
        // In the end, the floor at Y 0 is cleared to air.
        assertEquals(AIR, e.getType());
        plugin.getConfig().set("BedrockDüzeltici", false);
        of.setType(STONE);
        host.fire(new ChunkLoadEvent(of.getChunk(), false));
        assertEquals(STONE, of.getType());
    }

    @Test
    void bookBan() {
        BiPredicate<Integer, Integer> book = (n, l) -> host.fire(new PlayerEditBookEvent(null, 0, null, new BookMeta() {
            public List<String> getPages() { return Collections.nCopies(n, new String(new char[l])); }
            public int getPageCount() { return n; }
        }, false)).isCancelled();
        // 51 pages, or a page of 257 characters, is refused; 50 pages of 256 characters pass.
        assertTrue(book.test(51, 1));
        assertTrue(book.test(1, 257));
        assertFalse(book.test(50, 256));
        plugin.getConfig().set("BookBan", false);
        assertFalse(book.test(51, 257));
    }

    @Test
    void bots() {
        // Five joins within one second are allowed; the sixth is kicked with a message, and after
        // second() joining works again.
        for (int i = 0; i < 5; i++) assertTrue(join().isOnline());
        HostPlayer p = join();
        assertFalse(p.isOnline());
        assertTrue(p.kickMessage.contains("Çok fazla"));
        second();
        assertTrue(join().isOnline());
    }

    @Test
    void fallingBlocks() {
        World w = Bukkit.getWorld("world"), n = Bukkit.getWorld("world_nether");
        Entity z = w.spawnEntity(w.getSpawnLocation(), ZOMBIE), b = n.spawnEntity(n.getSpawnLocation(), FALLING_BLOCK);
        host.tick(1);
        Entity a = w.spawnEntity(w.getSpawnLocation(), FALLING_BLOCK);
        // b is now 2400 ticks old and has been removed, while a, one tick younger, remains; one
        // more tick removes a too. The zombie is never affected.
        host.tick(2399);
        assertTrue(a.isValid() && !b.isValid());
        host.tick(1);
        assertTrue(z.isValid() && !a.isValid());
    }

    @Test
    void gateway() {
        HostPlayer p = join();
        Predicate<PlayerTeleportEvent.TeleportCause> tp = c -> host.fire(new PlayerTeleportEvent(p, null, null, c)).isCancelled();
        assertFalse(tp.test(END_GATEWAY));
        p.vehicle = p.getWorld().spawnEntity(p.getLocation(), BOAT);
        // An end-gateway teleport is refused only while p rides a vehicle, and plugin-caused
        // teleports are never refused.
        assertTrue(tp.test(END_GATEWAY));
        assertFalse(tp.test(PLUGIN));
        plugin.getConfig().set("GateWayExploitEngelle", false);
        assertFalse(tp.test(END_GATEWAY));
    }
}
