// Paper 1.12.2 API stand-in
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();
    BukkitScheduler getScheduler();
    Collection<? extends Player> getOnlinePlayers();
    int broadcastMessage(String message);
    ConsoleCommandSender getConsoleSender();
    List<World> getWorlds();
    World getWorld(String name);
    Player getPlayerExact(String name);
    PluginCommand getPluginCommand(String name);
}
