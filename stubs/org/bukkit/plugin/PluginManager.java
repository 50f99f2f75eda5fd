// Paper 1.12.2 API stand-in
package org.bukkit.plugin;

import org.bukkit.event.*;

public interface PluginManager {
    void registerEvents(Listener listener, Plugin plugin);
    void callEvent(Event event);
    Plugin getPlugin(String name);
    Plugin[] getPlugins();
    boolean isPluginEnabled(Plugin plugin);
}
