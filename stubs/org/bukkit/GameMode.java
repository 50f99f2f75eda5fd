// Paper 1.12.2 API stand-in
package org.bukkit;

/**
 * Only two of Bukkit's four modes.
 */
public enum GameMode { CREATIVE, SURVIVAL }
