/*
 * Shows the plugin still enables when ProtocolLib is absent: it logs a warning and leaves
 * protocolManager null.
 */
package xyz.ee20.sticore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import java.util.logging.*;
import org.junit.jupiter.api.Test;
import standin.Host;

class NoProtocolLibTest extends ServerTest {
    @Test
    void enablesWithoutPacketLimits() throws Exception {
        host = new Host(false);
        plugin = (Main) host.load();
        List<String> warnings = new ArrayList<>();
        // The handler is attached before enable, so warnings logged during enabling are captured.
        plugin.getLogger().addHandler(new Handler() {
            public void publish(LogRecord r) {
                if (r.getLevel() == Level.WARNING) warnings.add(r.getMessage());
            }
            public void flush() {}
            public void close() {}
        });
        host.enable(plugin);
        // Stops the plugin's executor so its thread does not outlive the test.
        plugin.service.shutdownNow();
        assertTrue(warnings.toString().contains("ProtocolLib plugini bulunamadı"));
        assertNull(plugin.protocolManager);
    }
}
