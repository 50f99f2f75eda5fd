package xyz.ee20.sticore;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.*;

class UtilTest extends ServerTest {
    @BeforeAll
    static void up() throws Exception { start(false); }

    @Test
    void uptime() {
        Main.startTime = System.currentTimeMillis() - 93784000L;
        host.dispatch(host.console, "uptime");
        String m = host.console.messages.get(host.console.messages.size() - 1);
        assertTrue(m.contains("1 gün 2 saat 3 dakika 4 saniye"));
        assertTrue(m.contains("süredir açık"));
    }

    @Test
    void fortressDat() throws Exception {
        File d = new File("world/data"), f = new File(d, "Fortress.dat"), o = new File(d, "Village.dat");
        d.mkdirs();
        f.createNewFile();
        o.createNewFile();
        plugin.getConfig().set("DeleteFortressDat", true);
        host.stop();
        assertFalse(f.exists());
        assertTrue(o.exists());
    }
}
