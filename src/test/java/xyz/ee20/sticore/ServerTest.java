/*
 * Base for the plug-in's tests. start() boots a fresh Host with Main, and the helpers join
 * numbered players, change settings, fire cancellable events and read a sender's last message. All
 * state is static, so each test class calls start() once and its tests share one host and plugin.
 */
package xyz.ee20.sticore;

import java.io.File;

import org.bukkit.event.*;
import standin.Host;
import standin.HostPlayer;
import xyz.ee20.sticore.util.SecondPassEvent;

/** Starts the stand-in server with the plug-in, as a server loads and enables it, once per test class. */
abstract class ServerTest {
    static Host host;
    static Main plugin;
    private static int players;

    /** Settings, as path and value pairs, apply before onEnable, as if the owner had written them. */
    static void start(boolean protocolLib, Object... settings) throws Exception {
        // Removes a config.yml saved by an earlier start, so the plug-in sees only its defaults
        // and the settings passed here.
        new File("plugins/STICore/config.yml").delete();
        host = new Host(protocolLib);
        plugin = (Main) host.load();
        // Settings alternate key, value: start(true, "A", 1, "B", false) sets A to 1 and B to
        // false; an odd count throws on the last key.
        for (int i = 0; i < settings.length; i += 2)
            plugin.getConfig().set((String) settings[i], settings[i + 1]);
        host.enable(plugin);
        // The tests fire SecondPassEvent themselves, so no count resets under them.
        plugin.service.shutdownNow();
    }

    static HostPlayer join() {
        // The static counter never resets, so names run oyuncu1, oyuncu2 and so on, unique across
        // every test class in the run.
        return host.join("oyuncu" + ++players);
    }

    static void set(String k, Object v) { plugin.getConfig().set(k, v); }

    static <T extends Event & Cancellable> boolean no(T e) { return host.fire(e).isCancelled(); }

    static void second() { host.fire(new SecondPassEvent(null, plugin)); }

    static String last(HostPlayer player) {
        // null when the player has not been sent any message yet.
        return player.messages.isEmpty() ? null : player.messages.get(player.messages.size() - 1);
    }
}
