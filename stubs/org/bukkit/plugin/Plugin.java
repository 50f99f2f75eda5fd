// Paper 1.12.2 API stand-in
package org.bukkit.plugin;

import java.util.logging.Logger;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    String getName();
    Logger getLogger();
    FileConfiguration getConfig();
    void onEnable();
    void onDisable();
}
