// Paper 1.12.2 API stand-in
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Logger;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import standin.Host;

/** Built by the stand-in server, which hands over the description that it read from plugin.yml. */
public abstract class JavaPlugin implements Plugin {
    private final Server server = Bukkit.getServer();
    private final PluginDescriptionFile description = Host.loading;
    private final File dataFolder = new File("plugins", description.getName());
    /**
     * A plain logger, so records lack the "[Name]" prefix that Bukkit's PluginLogger adds.
     */
    private final Logger logger = Logger.getLogger(description.getName());
    private FileConfiguration newConfig;
    public final Server getServer() { return server; }
    public final PluginDescriptionFile getDescription() { return description; }
    public final File getDataFolder() { return dataFolder; }
    public final Logger getLogger() { return logger; }
    public final String getName() { return description.getName(); }
    public final boolean isEnabled() { return server.getPluginManager().isPluginEnabled(this); }
    public InputStream getResource(String filename) { return getClass().getClassLoader().getResourceAsStream(filename); }
    /**
     * Returns whichever plug-in owns the name; Bukkit gives back only this plug-in's own command.
     */
    public PluginCommand getCommand(String name) { return server.getPluginCommand(name); }
    public void onEnable() {}
    public void onDisable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public FileConfiguration getConfig() {
        if (newConfig == null)
            reloadConfig();
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        // With no bundled config.yml the reader gets null and this throws, where Bukkit just skips
        // the defaults.
        newConfig.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8)));
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            try (InputStream in = getResource("config.yml")) {
                dataFolder.mkdirs();
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin plugin : Bukkit.getServer().getPluginManager().getPlugins())
            if (clazz.isInstance(plugin))
                return clazz.cast(plugin);
        throw new IllegalStateException(clazz + " is not loaded");
    }
}
