/*
 * Tests the plugin's player commands: viewing another player's inventories, looking up UUIDs, fly
 * speed, help pages, switching worlds, /kill, and toggling join and quit messages. Commands are
 * typed through host as a player or dispatched from the console, and each test reads the reply
 * with last. The refusals test covers the permission, console and argument errors.
 */
package xyz.ee20.sticore;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Bukkit;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.junit.jupiter.api.*;
import standin.HostPlayer;

class CommandsTest extends ServerTest {
    /**
     * First line of every help reply, compared exactly with its colour codes.
     */
    static final String HEAD = "§1--- §6Yardım §1---";

    @BeforeAll
    static void up() throws Exception { start(true, "AntiBot.Etkin", false); }

    @Test
    void envanter() {
        HostPlayer a = join(), b = join();
        a.op = true;
        host.type(a, "/envanter ec " + b.getName());
        // assertSame shows the viewer gets the target's live ender chest and inventory, not a
        // copy.
        assertSame(b.getEnderChest(), a.getOpenInventory().getTopInventory());
        host.type(a, "/envanter inv " + b.getName());
        assertSame(b.getInventory(), a.getOpenInventory().getTopInventory());
    }

    @Test
    void uuid() {
        HostPlayer a = join(), b = join();
        host.type(a, "/uuid " + b.getName());
        assertTrue(last(a).endsWith(b.getUniqueId().toString()));
        host.type(a, "/uuid yok");
        assertTrue(last(a).contains("yok §6isimli oyuncu çevrimiçi değil"));
    }

    @Test
    void hiz() {
        HostPlayer p = join();
        host.type(p, "/hiz 0.32");
        assertEquals(0.32f, p.flySpeed);
        assertTrue(last(p).contains("§c0.32"));
    }

    @Test
    void question() {
        HostPlayer p = join();
        p.messages.clear();
        host.type(p, "/?");
        assertEquals(HEAD, p.messages.get(0));
        // The reply has one message per line of the Yardım config list; tab completion after "? "
        // offers nothing.
        assertEquals(plugin.getConfig().getStringList("Yardım").size(), p.messages.size());
        assertTrue(host.complete(p, "? h").isEmpty());
    }

    @Test
    void world() {
        HostPlayer p = join();
        p.op = true;
        host.type(p, "/world nether");
        assertSame(Bukkit.getWorld("world_nether"), p.getWorld());
        host.type(p, "/world end");
        assertSame(Bukkit.getWorld("world_the_end"), p.getWorld());
        host.type(p, "/world dünya");
        assertSame(Bukkit.getWorld("world"), p.getWorld());
        // Switching back to the overworld also puts the player at Y 64.
        assertEquals(64, p.getLocation().getY());
    }

    @Test
    void help() {
        HostPlayer p = join();
        p.messages.clear();
        host.type(p, "/help");
        assertEquals(plugin.getConfig().getStringList("Yardım").size(), p.messages.size());
        assertEquals(HEAD, p.messages.get(0));
        assertEquals("§6/kill §e| Kendinizi öldürür.", last(p));
    }

    @Test
    void kill() {
        HostPlayer p = join(), o = join();
        host.type(p, "/kill");
        assertEquals(0, p.health);
        p.health = 20;
        // Even with another player's name and in upper case, the command is cancelled and kills
        // only the sender, leaving the other player at 20 health.
        assertTrue(host.fire(new PlayerCommandPreprocessEvent(p, "/KILL " + o.getName())).isCancelled());
        assertEquals(0, p.health);
        assertEquals(20, o.health);
    }

    @Test
    void baglanti() {
        HostPlayer a = join(), b = join();
        assertTrue(a.messages.contains("§7" + b.getName() + " sunucuya katıldı"));
        // The command toggles join and quit messages for the sender only: a stops seeing c's join
        // while b still sees it, and a second use turns them back on.
        host.type(a, "/baglantimesajlari");
        assertTrue(last(a).contains("kapatıldı"));
        HostPlayer c = join();
        String in = "§7" + c.getName() + " sunucuya katıldı";
        assertTrue(b.messages.contains(in));
        assertFalse(a.messages.contains(in));
        host.type(a, "/baglantimesajlari");
        assertTrue(last(a).contains("açıldı"));
        host.quit(c);
        assertEquals("§7" + c.getName() + " sunucudan ayrıldı", last(a));
        // The plugin's own join and quit lines replace the default ones containing "the game".
        assertFalse(a.messages.stream().anyMatch(m -> m.contains("the game")));
    }

    @Test
    void refusals() {
        HostPlayer p = join(), q = join();
        host.type(p, "/envanter ec " + q.getName());
        assertTrue(last(p).contains("İzniniz yok"));
        assertSame(p.getInventory(), p.getOpenInventory().getTopInventory());
        q.op = true;
        // q is op but has sticore.admin set to false, and is still refused, so the check uses the
        // permission rather than op status.
        q.permissions.put("sticore.admin", false);
        host.type(q, "/world end");
        assertTrue(last(q).contains("İzniniz yok"));
        assertSame(Bukkit.getWorld("world"), q.getWorld());
        q.permissions.clear();
        for (String c : new String[] {"envanter ec " + p.getName(), "hiz 0.5", "world end"}) {
            // Each command needs a player, so the console gets either the players-only reply or a
            // usage line.
            host.dispatch(host.console, c);
            assertTrue(host.console.messages.get(host.console.messages.size() - 1).matches(".*(sadece oyuncular|Kullanım).*"));
        }
        // A missing value, a non-number, 1.5, -0.1 and NaN are all rejected with the range
        // message, so the fly speed stays at its 0.1 starting value.
        for (String c : new String[] {"/hiz", "/hiz x", "/hiz 1.5", "/hiz -0.1", "/hiz NaN"}) {
            host.type(q, c);
            assertTrue(last(q).contains("arasında"));
        }
        assertEquals(0.1f, q.flySpeed);
        host.type(q, "/world mars");
        assertTrue(last(q).contains("Kullanım"));
        assertSame(Bukkit.getWorld("world"), q.getWorld());
        host.type(q, "/envanter inv yok");
        assertTrue(last(q).contains("yok §6isimli oyuncu çevrimiçi değil"));
    }
}
