/*
 * Reads plugin settings by reloading config.yml from disk on every call, so edits to the file
 * apply without a restart. Single-argument getters fall back to the bundled defaults, then to
 * false or 0; two-argument getters skip the bundled defaults and return the caller's value
 * instead.
 */
package xyz.ee20.sticore.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import org.bukkit.configuration.file.YamlConfiguration;

import xyz.ee20.sticore.Main;

public class CH {
    static File configFile = new File("plugins/STICore/config.yml");

    /**
     * Loaded once, on first use of the class, from the config.yml packaged in the plugin jar; it
     * backs only the single-argument getters.
     */
    static YamlConfiguration defaultConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(Main.getPlugin().getResource("config.yml")));

    public static void enable() throws IOException {
        Main.getPlugin().saveDefaultConfig();
    }
    public static boolean getBoolean(String key) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        if (key == null) return false;
        // A key in the on-disk file wins over the bundled default: file false, default true gives
        // false.
        if (config.contains(key)) return config.getBoolean(key);
        if (defaultConfig.contains(key)) return defaultConfig.getBoolean(key);
        return false;
    }

    public static boolean getBoolean(String key, Boolean defaultValue) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        if (key == null || defaultValue == null) return defaultValue;
        if (config.contains(key)) return config.getBoolean(key);
        return defaultValue;
    }

    public static int getInt(String key) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        if (key == null) return 0;
        if (config.contains(key)) return config.getInt(key);
        if (defaultConfig.contains(key)) return defaultConfig.getInt(key);
        return 0;
    }

    public static int getInt(String key, int defaultValue) {
        YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        if (key == null) return defaultValue;
        if (config.contains(key)) return config.getInt(key);
        return defaultValue;
    }
}
