// Paper 1.12.2 API stand-in
package org.bukkit.scheduler;

public interface BukkitTask {}
