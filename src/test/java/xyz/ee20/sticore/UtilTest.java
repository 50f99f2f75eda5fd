/*
 * Checks the uptime command's Turkish duration text and a disable and re-enable cycle with
 * ProtocolLib present: only Fortress.dat is deleted, another plug-in's task still runs, and the
 * service ends up shut down.
 */
package xyz.ee20.sticore;

import static com.comphenix.protocol.PacketType.Play.Client.AUTO_RECIPE;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.*;
import standin.HostPlayer;

class UtilTest extends ServerTest {
    @BeforeAll
    static void up() throws Exception { start(true); }

    @Test
    void uptime() {
        // 93784000 ms is 86400000 (1 day) + 7200000 (2 h) + 180000 (3 min) + 4000 (4 s), which
        // gives the text asserted below.
        Main.startTime = System.currentTimeMillis() - 93784000L;
        host.dispatch(host.console, "uptime");
        String m = host.console.messages.get(host.console.messages.size() - 1);
        assertTrue(m.contains("1 gün 2 saat 3 dakika 4 saniye"));
        assertTrue(m.contains("süredir açık"));
    }

    @Test
    void disable() throws Exception {
        File d = new File("world/data"), f = new File(d, "Fortress.dat"), o = new File(d, "Village.dat");
        d.mkdirs();
        f.createNewFile();
        o.createNewFile();
        plugin.getConfig().set("DeleteFortressDat", true);
        int[] ran = {0};
        // ProtocolLib's task, due in one tick, must survive this plug-in's disable, so after
        // tick(1) it has run exactly once.
        host.runTaskLater(host.getPlugin("ProtocolLib"), () -> ran[0]++, 1);
        HostPlayer p = join();
        host.receive(p, AUTO_RECIPE);
        host.disable(plugin);
        host.tick(1);
        assertEquals(1, ran[0]);
        assertFalse(f.exists());
        assertTrue(o.exists());
        host.enable(plugin);
        assertFalse(host.receive(p, AUTO_RECIPE));
        host.disable(plugin);
        assertTrue(plugin.service.isShutdown());
    }
}
